/*
 * Robolectric tests of the EOS start-up and login flow. EosUnityPlayerActivity must log its load
 * message once set up. EOSAuthHandlerActivity, opened by a login redirect, must restart
 * SplashActivity and finish itself.
 */
package com.evrivel.mobile.eossdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.pritatec.sdk.SplashActivity;
import com.valdevik.spacemafia.EosUnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EosTest {
	@Test
	public void eosStartsAfterUnity() {
		// setup runs create, start and resume, and the first line under the activity's tag must be
		// the load message.
		Robolectric.buildActivity(EosUnityPlayerActivity.class).setup();
		assertEquals("EOS Loaded!", ShadowLog.getLogsForTag("EosUnityPlayerActivity").get(0).msg);
	}

	@Test
	public void loginRedirectBringsLauncherBack() {
		Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse("eos://auth?code=abc"));
		EOSAuthHandlerActivity handler = Robolectric.buildActivity(EOSAuthHandlerActivity.class, redirect).setup().get();
		Intent launcher = shadowOf(handler).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
		// Masking keeps other flags on the intent from failing the test. SINGLE_TOP with CLEAR_TOP
		// reuses a running SplashActivity instead of stacking a new one.
		int flags = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP;
		assertEquals(flags, launcher.getFlags() & flags);
		assertTrue(handler.isFinishing());
	}
}
