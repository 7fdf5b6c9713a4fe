/*
 * JNI bindings for the engine library that MagicEngine.create loads. nativeCreateEngine returns a
 * handle, and every other method takes that handle as its first argument; MagicEngine stores the
 * handle and passes it on each call. Enum choices arrive either as int ordinals or as whole
 * objects, depending on the method.
 */
package com.kwai.magicengine;

import java.util.List;
import java.util.Map;

public class MagicEngineNative
{
    /**
     * Back-reference to the owning engine, set once in the constructor.
     */
    public MagicEngine mMagicEngine;

    public MagicEngineNative(MagicEngine magicEngine)
    {
        mMagicEngine = magicEngine;
    }

    /**
     * The only instance method, so only here does native code receive this wrapper object. A
     * return of 0 signals failure.
     */
    native public long nativeCreateEngine(int width, int height, int businessTypeIndex, String assetDir, int controllerTypeIndex);

    /**
     * Static methods receive no wrapper object and depend only on the handle they are given.
     */
    native public static void nativeDestroy(long engineHandle);

    native public static void nativeCancelMagicEffect(long engineHandle);

    native public static void nativeClearFrameQueue(long engineHandle);

    native public static void nativeSetBeautyIntensity(long engineHandle, int beautyType, float intensity);
    native public static void nativeSetBodySlimmingIntensity(long engineHandle, int bodySlimmingType, float intensity);
    native public static void nativeSetDeformIntensity(long engineHandle, int deformType, float intensity);
    native public static void nativeSetEffectEnable(long engineHandle, int effectType, boolean enabled);
    native public static void nativeSetEffectIntensity(long engineHandle, int effectAdjustType, float intensity);
    native public static void nativeSetEffectState(long engineHandle, MagicEngineDefines.EffectState effectState);
    native public static void nativeSetInteractionResponse(long engineHandle, MagicEngineDefines.InteractionResponse interactionResponse);
    native public static void nativeSetLookupInfo(long engineHandle, MagicEngineDefines.LookupInfo lookupInfo);
    native public static void nativeSetLookupIntensity(long engineHandle, float intensity);
    native public static void nativeSetMagicEffect(long engineHandle, String effectDescription);
    native public static void nativeSetMakeupInfo(long engineHandle, List<MagicEngineDefines.MakeupInfo> makeupInfos);
    native public static void nativeSetMakeupIntensity(long engineHandle, String key, float intensity);
    native public static void nativeSetMediaResource(long engineHandle, MagicEngineDefines.MediaResource mediaResource);
    native public static void nativeSetSensorData(long engineHandle, MagicEngineDefines.SensorData sensorData);
    native public static void nativeSetModelPathMap(long engineHandle, Map<String, String> modelPathMap);

    /**
     * Returns a FrameData that MagicEngine hands straight back to its caller.
     */
    native public static MagicEngineDefines.FrameData nativeProcessWithFrameData(long engineHandle, MagicEngineDefines.FrameData frameData);

    native public static MagicEngineDefines.FrameData nativeProcessWithTexture(long engineHandle, MagicEngineDefines.FrameData frameData);

    native public static boolean nativeRender(long engineHandle, int texture, int width, int height);

    native public static boolean nativeUpdateFrameData(long engineHandle, MagicEngineDefines.FrameData frameData);

}
