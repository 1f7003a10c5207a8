/*
 * Only a native hook: calling init before its library is loaded throws UnsatisfiedLinkError.
 */
package com.evrivel.mobile.eossdk;

import android.content.Context;

public class EOSSDK {
	// Hands the context to the native EOSSDK library, which the caller has loaded.
	public static native void init(Context context);
}
