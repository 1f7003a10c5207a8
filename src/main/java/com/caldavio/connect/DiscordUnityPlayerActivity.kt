/*
 * Passes deep links to a DeeplinkAction, whether they arrive in the launch intent or later:
 * intents with a data URI and a VIEW or Discord SDK action get invoked.
 */
package com.caldavio.connect

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.unity3d.player.UnityPlayerActivity

open class DiscordUnityPlayerActivity : UnityPlayerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handles links present when the activity is first created.
        onDeeplink(intent)
    }

    // Forwards the intent's data URI only for VIEW and Discord SDK actions
    protected open fun onDeeplink(intent: Intent) {
        intent.data?.let { data ->
            Log.d("DiscordConnect", "onDeeplink: $data")
            DeeplinkAction(data).takeIf {
                when (intent.action) {
                    Intent.ACTION_VIEW -> true
                    Discord.ACTION_SDK -> true
                    else -> false
                }
            }?.invoke()
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Covers links delivered while the activity already exists, which skip onCreate.
        onDeeplink(intent)
    }
}
