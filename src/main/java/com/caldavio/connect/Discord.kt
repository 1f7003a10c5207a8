package com.caldavio.connect

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlin.jvm.JvmStatic

object Discord {

    private const val APP_SCHEME = "discord"
    private const val APP_HOST = "action"
    const val ACTION_SDK = "com.caldavio.intent.action.SDK"

    @JvmStatic
    fun createDiscordSdkIntent(
        context: Context,
        applicationId: Long,
        type: Int,
        partyId: String?
    ): Intent? {
        val uri: Uri = Uri.parse("discord://sdk").buildUpon()
            .path("/send/activity")
            .appendQueryParameter("application_id", applicationId.toString())
            .appendQueryParameter("type", type.toString())
            .appendQueryParameter("party_id", partyId)
            .build()
        val intent = Intent(ACTION_SDK, uri)
        // Returns null when no installed activity from a "com.caldavio" package handles the intent,
        // so callers must handle null.
        val packageName = context.getDiscordPackage(intent) ?: return null
        return intent.setPackage(packageName)
    }

    @JvmStatic
    fun openDiscordAuthorizationUrl(context: Context, authUrl: String): Intent {
        val uri: Uri = Uri.parse(authUrl)
        val discordAction: Intent = Intent(
            Intent.ACTION_VIEW,
            uri.buildUpon().scheme(APP_SCHEME).authority(APP_HOST).build()
        )
        val resolveInfos =
            context.packageManager.queryIntentActivities(discordAction, 0)

        // prefer discord action intent if it's available, otherwise fall back to the plain URL
        return if (resolveInfos.isEmpty()) {
            Intent(Intent.ACTION_VIEW, uri)
        } else {
            discordAction
        }
    }

    /**
     * Only packages whose name starts with "com.caldavio" count; the match with the highest
     * preferredOrder wins.
     */
    internal fun Context.getDiscordPackage(shareIntent: Intent): String? =
        packageManager.queryIntentActivities(shareIntent, 0)
            .filter { it.activityInfo.packageName.startsWith("com.caldavio") }
            .maxByOrNull { it.preferredOrder }
            ?.activityInfo
            ?.packageName
}
