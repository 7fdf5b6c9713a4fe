/*
 * Stand-in for libsll, the licence validator of the effects engine (the real library is a
 * device-only binary that cannot be had). It keeps what it is given, but it holds no key that a
 * licence could be checked against, so it accepts no licence, a cached one included: every
 * verify answers an error code and sll_license_state() never reports 0. The engine stand-in
 * asks sll_license_state() before it creates an engine.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define DATA_NOT_LOAD_OR_SETUP_INVALID 100
#define APP_NAME_INVALID 101

static char *g_package;
static char *g_data;
static int g_state = DATA_NOT_LOAD_OR_SETUP_INVALID;

static char *copy_string(JNIEnv *env, jstring s) {
    if (s == NULL) return NULL;
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return copy;
}

/* Validates the loaded data for the package given at setup. Without a verification key no data
 * can be proven to belong to the package, so loaded data yields APP_NAME_INVALID. */
static int evaluate(void) {
    if (g_package == NULL || g_package[0] == '\0' || g_data == NULL || g_data[0] == '\0') {
        return DATA_NOT_LOAD_OR_SETUP_INVALID;
    }
    return APP_NAME_INVALID;
}

JNIEXPORT void JNICALL Java_com_nortevia_licensing_NativeValidator_setup(JNIEnv *env, jobject self,
        jstring packageName, jstring publicKey) {
    free(g_package);
    g_package = copy_string(env, packageName);
    g_state = evaluate();
}

JNIEXPORT void JNICALL Java_com_nortevia_licensing_NativeValidator_loadData(JNIEnv *env, jobject self,
        jstring data) {
    free(g_data);
    g_data = copy_string(env, data);
    g_state = evaluate();
}

JNIEXPORT jint JNICALL Java_com_nortevia_licensing_NativeValidator_verify(JNIEnv *env, jobject self,
        jstring featureCode) {
    return g_state;
}

/* 0 only for an accepted licence, which this stand-in never has. */
__attribute__((visibility("default"))) int sll_license_state(void) {
    return g_state;
}
