/*
 * Stand-in for the vendor's native library "wifisdk" behind com.evtatix.wifisdk.jni.JNI.
 * Each URL getter returns the backend stand-in's base URL, read on every call from the system
 * property "wifisdk.backend" (default http://127.0.0.1:8090), followed by the getter's own path.
 * Built by the Maven build with gcc into target/libwifisdk.so.
 */
#include <jni.h>
#include <stdio.h>

static jstring url(JNIEnv *env, const char *path) {
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
			"(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
	jstring base = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
			(*env)->NewStringUTF(env, "wifisdk.backend"),
			(*env)->NewStringUTF(env, "http://127.0.0.1:8090"));
	const char *chars = (*env)->GetStringUTFChars(env, base, NULL);
	char buffer[1024];
	snprintf(buffer, sizeof buffer, "%s%s", chars, path);
	(*env)->ReleaseStringUTFChars(env, base, chars);
	return (*env)->NewStringUTF(env, buffer);
}

#define GETTER(name, path) \
	JNIEXPORT jstring JNICALL Java_com_evtatix_wifisdk_jni_JNI_##name(JNIEnv *env, jobject self) { \
		return url(env, path); \
	}

GETTER(getUserLoginURL, "/v4/user/login.do")
GETTER(getRetriveAccountURL, "/v4/ap/account.do")
GETTER(getOfflineURL, "/v4/ap/offline.do")
GETTER(getSendHeartURL, "/v4/ap/heart.do")
GETTER(getNotifyConnectionURL, "/v4/ap/notifyConnection.do")
GETTER(getUpLoadApInfoURL, "/v4/ap/uploadApInfo.do")
GETTER(getWifiShareURL, "/v4/ap/share.do")
GETTER(getApListURL, "/v4/ap/list.do")
GETTER(getNearHotURL, "/v4/ap/nearHot.do")
GETTER(getAccountUpdateURL, "/v4/ap/accountUpdate.do")
