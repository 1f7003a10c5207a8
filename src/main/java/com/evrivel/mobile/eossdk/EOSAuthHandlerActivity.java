/*
 * Passes the URI that launched this activity to the native auth method, then brings the app's
 * launch activity back to the front and closes itself.
 */
package com.evrivel.mobile.eossdk;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class EOSAuthHandlerActivity extends AppCompatActivity {
	static {
		System.loadLibrary("EOSSDK");
	}

	public native void auth(String url);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_eos_web_auth);

		Intent intent = getIntent();
		String url = intent.getData().toString();

		auth(url);

		Intent startIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		// Together these flags reuse an existing launch activity and clear the activities above it
		// rather than stacking another copy.
		startIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(startIntent);

		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
