// Stand-in for the ad and channel middleware (an ad service): it logs each call with its
// arguments and does nothing more.
package a.b.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Arrays;

public class middleClass {
	private static final middleClass instance = new middleClass();

	public static middleClass getInstance() {
		return instance;
	}

	private void log(String call, Object... args) {
		Log.d("middleClass", call + Arrays.toString(args));
	}

	public void init(Activity activity, Context context, boolean first, boolean second) {
		log("init", activity, context, first, second);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		log("onActivityResult", requestCode, resultCode, data);
	}

	public void onResume(Activity activity, MiddleOnCallBack callBack) {
		log("onResume", activity, callBack);
	}

	public void onPause(Activity activity, MiddleOnCallBack callBack) {
		log("onPause", activity, callBack);
	}

	public void onDestroy(MiddleOnCallBack callBack) {
		log("onDestroy", callBack);
	}

	public void otherExit(MiddleOnCallBack callBack) {
		log("otherExit", callBack);
	}

	public void InsertAD(boolean show) {
		log("InsertAD", show);
	}
}
