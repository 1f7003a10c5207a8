/*
 * Shows a splash view chosen by package-name suffix, hides the system bars, and after a delay
 * opens MyMainActivity and finishes. The Handler is the state the methods share: onCreate posts
 * the delayed task and onDestroy removes it.
 */
package com.pritatec.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pritatec.wdtks.mi.R;

public class SplashActivity extends Activity {
	/**
	 * The field is created while the activity is built, so the posted task runs on that same main
	 * thread.
	 */
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideNavigationBar();

		if (getPackageName().endsWith("huawei")){
			setContentView(R.layout.activity_splash1);
		}else if (getPackageName().endsWith("gamecenter")){
			setContentView(R.layout.activity_splash_oppo);
		}else {
			// Other packages get a screen-filling FrameLayout with the sp drawable, added over the
			// window instead of set as the content view.
			FrameLayout contentsView = new FrameLayout(this);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			contentsView.setBackgroundResource(R.drawable.sp);
			addContentView(contentsView,layoutParams);
		}
		// The main activity opens 3000 ms after creation, and finishing removes the splash from
		// the back stack; leaving the splash before then cancels it.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				gotoMainActivity();
			}
		}, 3000);
	}

	@Override
	protected void onDestroy() {
		// Passing null clears every pending callback and message on this handler.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void gotoMainActivity() {
		Intent intent = new Intent(this, MyMainActivity.class);
		startActivity(intent);
		finish();
	}

	public void hideNavigationBar() {
		// Hides both bars and lays content out beneath them, so the layout does not shift when the
		// bars reappear.
		int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

		// Sticky immersive mode is added only on KitKat and later, while older versions get
		// low-profile instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		} else {
			uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
		}
		getWindow().getDecorView().setSystemUiVisibility(uiOptions);
	}
}
