// Stand-in for the ad and channel middleware's callback (an ad service).
package a.b.c;

public interface MiddleOnCallBack {
	void FiveOnSet(String WhichOne, boolean touch);

	void ExitGame(boolean touch);
}
