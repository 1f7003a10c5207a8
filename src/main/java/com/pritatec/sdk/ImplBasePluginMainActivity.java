/*
 * Concrete subclasses must implement callJava, and everything else comes from UnityPlayerActivity.
 */
package com.pritatec.sdk;

import com.unity3d.player.UnityPlayerActivity;

// The plugin's main activity: the game calls callJava on it with each message.
public abstract class ImplBasePluginMainActivity extends UnityPlayerActivity {
	public abstract void callJava(String msg);
}
