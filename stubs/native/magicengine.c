/*
 * Stand-in for libMagicEngine, the effects engine's native renderer (a device-only binary that
 * cannot be had). As the real engine does, it creates no engine without an accepted licence: it
 * asks the libsll stand-in, which accepts none, so nativeCreateEngine answers 0 and the Java side
 * takes its licence-failure path. Were an engine created, it would hand each frame through
 * unchanged, report the sensor configuration once frames flow, and report each effect it is
 * given as loaded when the effect's folder exists. Every other setter is a no-op that also
 * accepts handle 0. The gift renderer (FMEffectRenderer) and the CGE loader natives live here too.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <dlfcn.h>
#include <stdint.h>

typedef struct {
    jobject engineNative; /* global ref to the MagicEngineNative that created it */
    int width, height;
    int sensorReported;
} Engine;

/* Resolved at run time: the Java side loads libsll before this library. */
static int license_state(void) {
    void *self = dlopen("libsll.so", RTLD_NOW | RTLD_NOLOAD);
    int (*state)(void) = self ? (int (*)(void)) dlsym(self, "sll_license_state") : NULL;
    int result = state ? state() : 100;
    if (self) dlclose(self);
    return result;
}

static void call_engine(JNIEnv *env, Engine *engine, const char *name, const char *sig, jobject arg, jboolean flag) {
    jclass nativeClass = (*env)->GetObjectClass(env, engine->engineNative);
    jfieldID field = (*env)->GetFieldID(env, nativeClass, "mMagicEngine", "Lcom/kwai/magicengine/MagicEngine;");
    jobject magicEngine = (*env)->GetObjectField(env, engine->engineNative, field);
    if (magicEngine == NULL) return;
    jclass engineClass = (*env)->GetObjectClass(env, magicEngine);
    jmethodID method = (*env)->GetMethodID(env, engineClass, name, sig);
    if (method == NULL) return;
    if (strchr(sig, 'Z') != NULL) {
        (*env)->CallVoidMethod(env, magicEngine, method, arg, flag);
    } else {
        (*env)->CallVoidMethod(env, magicEngine, method, arg);
    }
}

JNIEXPORT jlong JNICALL Java_com_kwai_magicengine_MagicEngineNative_nativeCreateEngine(JNIEnv *env, jobject self,
        jint width, jint height, jint businessType, jstring assetDir, jint controllerType) {
    if (width <= 0 || height <= 0 || assetDir == NULL) return 0;
    int state = license_state();
    if (state != 0) {
        fprintf(stderr, "MagicEngine: licence not accepted (code %d), no engine created\n", state);
        return 0;
    }
    Engine *engine = calloc(1, sizeof(Engine));
    engine->engineNative = (*env)->NewGlobalRef(env, self);
    engine->width = width;
    engine->height = height;
    return (jlong) (intptr_t) engine;
}

JNIEXPORT void JNICALL Java_com_kwai_magicengine_MagicEngineNative_nativeDestroy(JNIEnv *env, jclass cls, jlong handle) {
    Engine *engine = (Engine *) (intptr_t) handle;
    if (engine == NULL) return;
    (*env)->DeleteGlobalRef(env, engine->engineNative);
    free(engine);
}

JNIEXPORT jobject JNICALL Java_com_kwai_magicengine_MagicEngineNative_nativeProcessWithFrameData(JNIEnv *env, jclass cls,
        jlong handle, jobject frameData) {
    Engine *engine = (Engine *) (intptr_t) handle;
    if (engine == NULL) return NULL;
    if (!engine->sensorReported) {
        engine->sensorReported = 1;
        jclass configClass = (*env)->FindClass(env, "com/kwai/magicengine/MagicEngineDefines$SensorConfig");
        jclass typeClass = (*env)->FindClass(env, "com/kwai/magicengine/MagicEngineDefines$SensorConfigType");
        jobject config = (*env)->NewObject(env, configClass, (*env)->GetMethodID(env, configClass, "<init>", "()V"));
        jfieldID resetField = (*env)->GetStaticFieldID(env, typeClass, "Reset", "Lcom/kwai/magicengine/MagicEngineDefines$SensorConfigType;");
        (*env)->SetObjectField(env, config, (*env)->GetFieldID(env, configClass, "configType", "Lcom/kwai/magicengine/MagicEngineDefines$SensorConfigType;"),
                (*env)->GetStaticObjectField(env, typeClass, resetField));
        (*env)->SetFloatField(env, config, (*env)->GetFieldID(env, configClass, "updateInterval", "F"), 1.0f / 30);
        call_engine(env, engine, "onSensorConfigUpdateFromNative", "(Lcom/kwai/magicengine/MagicEngineDefines$SensorConfig;)V", config, JNI_FALSE);
    }
    return frameData;
}

JNIEXPORT jobject JNICALL Java_com_kwai_magicengine_MagicEngineNative_nativeProcessWithTexture(JNIEnv *env, jclass cls,
        jlong handle, jobject frameData) {
    return handle ? frameData : NULL;
}

JNIEXPORT jboolean JNICALL Java_com_kwai_magicengine_MagicEngineNative_nativeRender(JNIEnv *env, jclass cls,
        jlong handle, jint texture, jint width, jint height) {
    return handle ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_kwai_magicengine_MagicEngineNative_nativeUpdateFrameData(JNIEnv *env, jclass cls,
        jlong handle, jobject frameData) {
    return handle && frameData ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_kwai_magicengine_MagicEngineNative_nativeSetMagicEffect(JNIEnv *env, jclass cls,
        jlong handle, jstring effect) {
    Engine *engine = (Engine *) (intptr_t) handle;
    if (engine == NULL || effect == NULL) return;
    const char *path = (*env)->GetStringUTFChars(env, effect, NULL);
    struct stat st;
    jboolean loaded = stat(path, &st) == 0 ? JNI_TRUE : JNI_FALSE;
    (*env)->ReleaseStringUTFChars(env, effect, path);
    call_engine(env, engine, "onEffectDescriptionUpdateFromNative", "(Ljava/lang/String;Z)V", effect, loaded);
}

#define NOOP(name, ...) JNIEXPORT void JNICALL Java_com_kwai_magicengine_MagicEngineNative_##name(JNIEnv *env, jclass cls, jlong handle, ##__VA_ARGS__) {}
NOOP(nativeCancelMagicEffect)
NOOP(nativeClearFrameQueue)
NOOP(nativeSetBeautyIntensity, jint type, jfloat intensity)
NOOP(nativeSetBodySlimmingIntensity, jint type, jfloat intensity)
NOOP(nativeSetDeformIntensity, jint type, jfloat intensity)
NOOP(nativeSetEffectEnable, jint type, jboolean enabled)
NOOP(nativeSetEffectIntensity, jint type, jfloat intensity)
NOOP(nativeSetEffectState, jobject state)
NOOP(nativeSetInteractionResponse, jobject response)
NOOP(nativeSetLookupInfo, jobject info)
NOOP(nativeSetLookupIntensity, jfloat intensity)
NOOP(nativeSetMakeupInfo, jobject infos)
NOOP(nativeSetMakeupIntensity, jstring key, jfloat intensity)
NOOP(nativeSetMediaResource, jobject resource)
NOOP(nativeSetSensorData, jobject data)
NOOP(nativeSetModelPathMap, jobject map)

/* org.wysaid CGE loader: the real library keeps these for its own asset and class lookups. */
static jobject g_classLoader;
static jobject g_assetManager;

JNIEXPORT void JNICALL Java_org_wysaid_nativePort_CGENativeLibraryLoader_setClassLoader(JNIEnv *env, jclass cls, jobject loader) {
    if (g_classLoader) (*env)->DeleteGlobalRef(env, g_classLoader);
    g_classLoader = loader ? (*env)->NewGlobalRef(env, loader) : NULL;
}

JNIEXPORT void JNICALL Java_org_wysaid_nativePort_CGENativeLibraryLoader_setAssetManager(JNIEnv *env, jclass cls, jobject manager) {
    if (g_assetManager) (*env)->DeleteGlobalRef(env, g_assetManager);
    g_assetManager = manager ? (*env)->NewGlobalRef(env, manager) : NULL;
}

JNIEXPORT void JNICALL Java_org_wysaid_nativePort_CGENativeLibraryLoader_onload(JNIEnv *env, jclass cls) {}

/* Gift renderer: like the engine, no renderer without an accepted licence. */
JNIEXPORT jlong JNICALL Java_com_kwai_FaceMagic_nativePort_FMEffectRenderer_nativeInitWithSize(JNIEnv *env, jobject self, jint width, jint height) {
    if (width <= 0 || height <= 0 || license_state() != 0) return 0;
    Engine *engine = calloc(1, sizeof(Engine));
    engine->width = width;
    engine->height = height;
    return (jlong) (intptr_t) engine;
}

JNIEXPORT void JNICALL Java_com_kwai_FaceMagic_nativePort_FMEffectRenderer_nativeRelease(JNIEnv *env, jobject self, jlong handle) {
    free((Engine *) (intptr_t) handle);
}

#define FMNOOP(name, ...) JNIEXPORT void JNICALL Java_com_kwai_FaceMagic_nativePort_FMEffectRenderer_##name(JNIEnv *env, jobject self, jlong handle, ##__VA_ARGS__) {}
FMNOOP(nativeTouchesBegan, jfloat x, jfloat y)
FMNOOP(nativeTouchesMoved, jfloat x, jfloat y)
FMNOOP(nativeTouchesEnded, jfloat x, jfloat y)
FMNOOP(nativeUpdateViewPort, jint x, jint y, jint width, jint height, jint mode)
FMNOOP(nativeSetEffectPath, jstring path, jint index)
FMNOOP(nativeSetVideoBlendPath, jstring path, jint index)
FMNOOP(nativeSetBoomGameData, jstring data)
FMNOOP(nativePause)
FMNOOP(nativeResume)
FMNOOP(nativeReset)
FMNOOP(nativeRender, jint height, jint width, jint processTime)
