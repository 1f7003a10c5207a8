/* Stand-in for the sign-in service's native EOSSDK library: it implements only the two
   native methods that the Java code declares. */
#include <jni.h>
#include <stdio.h>

static jobject context;

JNIEXPORT void JNICALL Java_com_evrivel_mobile_eossdk_EOSSDK_init(JNIEnv *env, jclass cls, jobject ctx) {
	if (context) (*env)->DeleteGlobalRef(env, context);
	context = (*env)->NewGlobalRef(env, ctx);
}

JNIEXPORT void JNICALL Java_com_evrivel_mobile_eossdk_EOSAuthHandlerActivity_auth(JNIEnv *env, jobject self, jstring url) {
	const char *chars = (*env)->GetStringUTFChars(env, url, NULL);
	printf("EOSSDK auth: %s\n", chars);
	fflush(stdout);
	(*env)->ReleaseStringUTFChars(env, url, chars);
}
