/*
 * Stand-in for the game's native library libcocos2dcpp.so (the cocos2d-x game code, which is not
 * in this repository). It implements the three natives that NativeUtils declares by telling the
 * engine stand-in, org.cocos2dx.lib.Cocos2dxActivity.engineTold, what the game was told; the
 * stand-in prints it.
 */
#include <jni.h>
#include <stdio.h>

static void tell(JNIEnv *env, const char *text) {
	jclass engine = (*env)->FindClass(env, "org/cocos2dx/lib/Cocos2dxActivity");
	if (engine == NULL) {
		return;
	}
	jmethodID told = (*env)->GetStaticMethodID(env, engine, "engineTold", "(Ljava/lang/String;)V");
	if (told != NULL) {
		(*env)->CallStaticVoidMethod(env, engine, told, (*env)->NewStringUTF(env, text));
	}
}

JNIEXPORT void JNICALL Java_com_mireto_game_crazytalk_NativeUtils_onPayFinish(JNIEnv *env, jclass cls, jint boutique, jboolean result) {
	char text[64];
	snprintf(text, sizeof text, "onPayFinish %d %s", (int) boutique, result ? "true" : "false");
	tell(env, text);
}

JNIEXPORT void JNICALL Java_com_mireto_game_crazytalk_NativeUtils_onShareComplete(JNIEnv *env, jclass cls, jboolean success) {
	tell(env, success ? "onShareComplete true" : "onShareComplete false");
}

JNIEXPORT void JNICALL Java_com_mireto_game_crazytalk_NativeUtils_onOfferWallFinish(JNIEnv *env, jclass cls, jboolean success, jint points) {
	char text[64];
	snprintf(text, sizeof text, "onOfferWallFinish %s %d", success ? "true" : "false", (int) points);
	tell(env, text);
}
