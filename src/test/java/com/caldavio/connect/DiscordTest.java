/*
 * Robolectric tests of the deep-link and SDK-intent code. The first test drives
 * DiscordUnityPlayerActivity with intents and reads what reached the game back from the
 * UnityPlayer stub's log. The other tests register fake resolvers in the shadowed package manager
 * and check which intent the Discord helpers build. install must run before the helper under test,
 * because the helpers can only see resolvers registered by then.
 */
package com.caldavio.connect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DiscordTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Registers a fake activity under this exact intent, so a helper finds it only by querying
	 * with the same action and data. preferredOrder is the rank that the SDK test compares.
	 */
	private void install(Intent intent, String packageName, int preferredOrder) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		// Appending .Main gives each fake activity its own class name.
		info.activityInfo.name = packageName + ".Main";
		info.preferredOrder = preferredOrder;
		shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, info);
	}

	@Test
	public void deeplinksOfViewAndSdkIntentsReachTheGame() {
		ActivityController<DiscordUnityPlayerActivity> controller = Robolectric.buildActivity(
				DiscordUnityPlayerActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://one"))).setup();
		// The first link arrives with the launching VIEW intent and the second through onNewIntent
		// with the SDK action.
		controller.newIntent(new Intent(Discord.ACTION_SDK, Uri.parse("app://two")));
		// SEND is another action and the last VIEW carries no data, so neither may reach the game:
		// the expected list below has only two entries.
		controller.newIntent(new Intent(Intent.ACTION_SEND, Uri.parse("app://three")));
		controller.newIntent(new Intent(Intent.ACTION_VIEW));

		// The stub turns each UnitySendMessage call into one log line of the form
		// GameObject.Method(message), in call order.
		List<String> sent = ShadowLog.getLogsForTag("UnityPlayer").stream().map(log -> log.msg).collect(Collectors.toList());
		assertEquals(List.of("DiscordConnect.OnDeeplink(app://one)", "DiscordConnect.OnDeeplink(app://two)"), sent);
	}

	@Test
	public void sdkIntentAimsAtPreferredInstalledApp() {
		// This URI encodes application id 42, type 1 and party p, the same values passed to the
		// helper below.
		Uri uri = Uri.parse("discord://sdk/send/activity?application_id=42&type=1&party_id=p");
		Intent sdk = new Intent(Discord.ACTION_SDK, uri);
		install(sdk, "com.caldavio.low", 1);
		install(sdk, "com.caldavio.high", 5);
		// org.other ranks highest at 9 yet must not be chosen, and between the two com.caldavio
		// packages 5 beats 1.
		install(sdk, "org.other", 9);

		Intent intent = Discord.createDiscordSdkIntent(context, 42, 1, "p");
		assertEquals(Discord.ACTION_SDK, intent.getAction());
		assertEquals(uri, intent.getData());
		assertEquals("com.caldavio.high", intent.getPackage());
		// Application id 43 yields a different URI, for which nothing is registered, so the helper
		// returns null.
		assertNull(Discord.createDiscordSdkIntent(context, 43, 1, "p"));
	}

	@Test
	public void authorizationOpensInstalledAppElseTheUrl() {
		String url = "https://example.com/oauth2/authorize?client_id=1";
		// With no resolver registered for the app form, the helper falls back to the https URL
		// itself.
		assertEquals(Uri.parse(url), Discord.openDiscordAuthorizationUrl(context, url).getData());

		Uri app = Uri.parse("discord://action/oauth2/authorize?client_id=1");
		install(new Intent(Intent.ACTION_VIEW, app), "com.caldavio.app", 0);
		Intent intent = Discord.openDiscordAuthorizationUrl(context, url);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(app, intent.getData());
	}
}
