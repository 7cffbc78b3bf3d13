/*
 * Stand-in for the game's native library libconch.so (the cocos2d-x engine and the game are not
 * rebuilt here). It implements every native method of PlatformFunc and AppInfo and logs each call
 * with its arguments through android.util.Log, so runs and tests read what the game was told.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void logCall(JNIEnv *env, const char *format, ...) {
	char message[512];
	va_list args;
	va_start(args, format);
	vsnprintf(message, sizeof message, format, args);
	va_end(args);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "conch"),
			(*env)->NewStringUTF(env, message));
}

/* The UTF-8 chars of a string argument, or "null"; release gives them back. */
static const char *chars(JNIEnv *env, jstring string) {
	return string == NULL ? "null" : (*env)->GetStringUTFChars(env, string, NULL);
}

static void release(JNIEnv *env, jstring string, const char *utf) {
	if (string != NULL) {
		(*env)->ReleaseStringUTFChars(env, string, utf);
	}
}

JNIEXPORT void JNICALL Java_com_brivotor_conch_PlatformFunc_onPlatformLoginSuccess(JNIEnv *env,
		jclass clazz, jstring userId, jstring session) {
	const char *user = chars(env, userId), *sessionChars = chars(env, session);
	logCall(env, "onPlatformLoginSuccess(%s, %s)", user, sessionChars);
	release(env, userId, user);
	release(env, session, sessionChars);
}

/* The calls with no argument. */
#define NO_ARGUMENT_CALL(name) \
	JNIEXPORT void JNICALL Java_com_brivotor_conch_PlatformFunc_##name(JNIEnv *env, jclass clazz) { \
		logCall(env, #name "()"); \
	}

NO_ARGUMENT_CALL(onPlatformLoginFailed)
NO_ARGUMENT_CALL(onPlatformLoginOut)
NO_ARGUMENT_CALL(onActivityPause)
NO_ARGUMENT_CALL(onActivityResume)

/* The game looks the platform class up by this name to call its static methods later. */
JNIEXPORT void JNICALL Java_com_brivotor_conch_PlatformFunc_setPlatformClassName(JNIEnv *env,
		jclass clazz, jstring className) {
	const char *name = chars(env, className);
	jclass platformClass = className == NULL ? NULL : (*env)->FindClass(env, name);
	if (platformClass == NULL) {
		(*env)->ExceptionClear(env);
	}
	logCall(env, "setPlatformClassName(%s): %s", name, platformClass == NULL ? "not found" : "found");
	release(env, className, name);
}

JNIEXPORT void JNICALL Java_com_brivotor_conch_PlatformFunc_onPlatformViewClose(JNIEnv *env,
		jclass clazz, jint viewId) {
	logCall(env, "onPlatformViewClose(%d)", viewId);
}

/* The stand-in holds no credentials, so each getter gives an empty string. */
static jstring emptyValue(JNIEnv *env, const char *name) {
	logCall(env, "%s()", name);
	return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_brivotor_conch_AppInfo_getAppId(JNIEnv *env, jclass clazz) {
	return emptyValue(env, "getAppId");
}

JNIEXPORT jstring JNICALL Java_com_brivotor_conch_AppInfo_getAppKey(JNIEnv *env, jclass clazz) {
	return emptyValue(env, "getAppKey");
}

JNIEXPORT jstring JNICALL Java_com_brivotor_conch_AppInfo_getAppSecret(JNIEnv *env, jclass clazz) {
	return emptyValue(env, "getAppSecret");
}
