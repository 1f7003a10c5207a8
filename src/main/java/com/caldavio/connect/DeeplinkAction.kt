/*
 * Calling an instance sends the link's full text, produced by Uri.toString, to OnDeeplink through
 * UnityPlayer.UnitySendMessage.
 */
package com.caldavio.connect

import android.net.Uri
import com.unity3d.player.UnityPlayer

// Forwards a deep link to the game's DiscordConnect object.
class DeeplinkAction(private val data: Uri) {
    operator fun invoke() = UnityPlayer.UnitySendMessage("DiscordConnect", "OnDeeplink", data.toString())
}
