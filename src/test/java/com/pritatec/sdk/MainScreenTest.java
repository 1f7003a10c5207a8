/*
 * Robolectric tests of the launcher flow and the main screen. SplashActivity must hide navigation,
 * show its image and, after 3000 ms of main-looper time, start MyMainActivity and finish.
 * MyMainActivity must pass lifecycle events, results, the back key and game messages to the
 * middleClass stub, whose log lines serve as evidence. The nested subclasses change only
 * getPackageName, which is enough to switch the per-channel layouts and the customer-service
 * button.
 */
package com.pritatec.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pritatec.wdtks.mi.R;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	public static class HuaweiSplash extends SplashActivity {
		@Override
		public String getPackageName() {
			return "com.pritatec.wdtks.huawei";
		}
	}

	public static class GamecenterSplash extends SplashActivity {
		@Override
		public String getPackageName() {
			return "com.pritatec.wdtks.gamecenter";
		}
	}

	public static class HuaweiMain extends MyMainActivity {
		@Override
		public String getPackageName() {
			return "com.pritatec.wdtks.huawei";
		}
	}

	/**
	 * Returns only the message text for one tag, in the order it was logged.
	 */
	static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	/**
	 * Returns the first view the activity placed in its content frame: a layout root, or a bare
	 * button.
	 */
	static View content(android.app.Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void launcherShowsSplashThenMainScreen() {
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest's launcher entry, so this checks that
		// SplashActivity is the one marked to start the app.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

		// The navigation-hiding flag must be set on the decor view.
		assertNotEquals(0, splash.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		assertEquals(R.drawable.sp, shadowOf(content(splash).getBackground()).getCreatedFromResId());
		// Nothing may start before the delay runs out.
		assertNull(shadowOf(splash).getNextStartedActivity());
		// Moving the main looper's clock forward 3000 ms runs the posted start. If the splash
		// waited longer, the next assertion would find no intent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(MyMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void channelSplashesShowTheirLayouts() {
		// Each channel layout's root must have a plain color background: the cast fails if a
		// channel shows an image instead.
		int huawei = ((ColorDrawable) content(Robolectric.buildActivity(HuaweiSplash.class).setup().get()).getBackground()).getColor();
		int gamecenter = ((ColorDrawable) content(Robolectric.buildActivity(GamecenterSplash.class).setup().get()).getBackground()).getColor();
		assertEquals(0xFFC62828, huawei);
		assertEquals(0xFF2E7D32, gamecenter);
	}

	@Test
	public void mainScreenHandsLifecycleToMiddleware() {
		// setup runs create, start and resume, which produce the init and onResume entries.
		ActivityController<MyMainActivity> controller = Robolectric.buildActivity(MyMainActivity.class).setup();
		MyMainActivity main = controller.get();
		// Request code 7 and result code 1 must reach the middleware unchanged, and the null data
		// is not checked.
		main.onActivityResult(7, 1, null);
		// The back key must become otherExit, the fourth expected entry.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Stop has no middleware counterpart, so the expected list goes straight from onPause to
		// onDestroy.
		controller.pause().stop().destroy();

		// Cuts each line at its first '[' so only the method name remains: "onResume[...]" becomes
		// "onResume".
		List<String> calls = logs("middleClass").stream().map(call -> call.replaceAll("\\[.*", "")).collect(Collectors.toList());
		assertEquals(List.of("init", "onResume", "onActivityResult", "otherExit", "onPause", "onDestroy"), calls);
		// The stub formats arguments with Arrays.toString, so requestCode 7 and resultCode 1
		// appear as "[7, 1, null]".
		assertTrue(logs("middleClass").get(2).startsWith("onActivityResult[7, 1,"));
	}

	@Test
	public void customerServiceButtonOutsideMiOpensDialog() {
		// The default package name gives no button, so the content root is some other view.
		assertFalse(content(Robolectric.buildActivity(MyMainActivity.class).setup().get()) instanceof Button);

		// Under the huawei package the content root is the button itself, pinned to the
		// bottom-left corner.
		Button button = (Button) content(Robolectric.buildActivity(HuaweiMain.class).setup().get());
		assertEquals(Gravity.BOTTOM | Gravity.LEFT, ((FrameLayout.LayoutParams) button.getLayoutParams()).gravity);
		button.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("客服联系", shadowOf(dialog).getTitle());
		// A non-cancelable dialog cannot be dismissed with back or an outside tap.
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
	}

	@Test
	public void messagesFromTheGame() {
		MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
		main.callJava("Interstitial");
		main.callJava("Rewarded");
		assertEquals(List.of("Interstitial", "Rewarded"), logs("Logger"));
		// Across both messages exactly one InsertAD call with false must be logged. This filter
		// ignores any InsertAD call with true.
		assertEquals(1, logs("middleClass").stream().filter("InsertAD[false]"::equals).count());
	}
}
