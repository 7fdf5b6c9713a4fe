/*
 * Loads the native libraries, creates one engine handle and forwards every setting and frame call
 * to MagicEngineNative together with that handle. A single class implements the Sync, SyncTexture
 * and Async interfaces. The ControllerType fixed at creation decides which processing methods
 * reach native code; the rest log and return a fallback value. Instances come from the static
 * factories, which fill the handle, and destroy zeroes it. Three private synchronized handlers
 * forward effect-description, hint and sensor-config updates to the registered
 * MagicEngineListener.
 */
package com.kwai.magicengine;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

import org.wysaid.nativePort.CGENativeLibraryLoader;

public class MagicEngine implements MagicEngineSync, MagicEngineAsync, MagicEngineSyncTexture
{
    static public final String ENGINE_VERSION = "1.4.0";
    static public final String YCNN_VERSION = "3.90.0";
    static public final String MMU_VERSION = "0.14.0";

    static private final String TAG = "MagicEngine";
    private MagicEngineListener mEngineListener;

    /**
     * Native engine handle returned by nativeCreateEngine; 0 means there is no engine, both before
     * creation succeeds and after destroy.
     */
    private long mEngineHandle = 0;
    private MagicEngineNative mEngineNative;

    /**
     * Set once by create; the processing and render methods compare against it and refuse to run
     * in any other mode.
     */
    public ControllerType mControllerType;

    /**
     * The ordinal is passed to native code (Async 0, Sync 1, SyncTexture 2), so reordering the
     * constants changes what the engine receives.
     */
    public enum ControllerType
    {
        Async,
        Sync,
        SyncTexture
    }

    /**
     * Returns null if assetDir is empty, if width or height is zero or less, if loading a library
     * throws an Exception or UnsatisfiedLinkError, or if native creation returns handle 0.
     */
    @Nullable
    static private MagicEngine create(@NonNull Context context, @NonNull MagicEngineDefines.EngineConfig engineConfig, ControllerType controllerType)
    {
        // For example, width 1080 with height 0 is rejected here, before any library is loaded.
        if (TextUtils.isEmpty(engineConfig.assetDir) || engineConfig.width <= 0|| engineConfig.height  <= 0)
        {
            Log.e(TAG, "魔法引擎实例化参数不合法！");
            return null;
        }

        try
        {
            // Any load failure, including a missing library reported as UnsatisfiedLinkError,
            // aborts creation with null. MagicEngine is loaded last, after the libraries listed
            // before it.
            System.loadLibrary("c++_shared");
            System.loadLibrary("sll");

            System.loadLibrary("yuv");
            System.loadLibrary("opencv_world");

            System.loadLibrary("MagicEngine");
        }
        catch (Exception | UnsatisfiedLinkError e)
        {
            e.printStackTrace();
            return null;
        }

        // Hands the app's class loader to CGENativeLibraryLoader before the native engine is
        // created.
        CGENativeLibraryLoader.setClassLoader(context.getClassLoader());

        MagicEngine magicEngine = new MagicEngine();
        magicEngine.mControllerType = controllerType;

        // The native wrapper keeps a back-reference to this engine.
        magicEngine.mEngineNative = new MagicEngineNative(magicEngine);

        // Enums cross to native code as ordinals; engineConfig.businessType must be non-null, or
        // ordinal() throws NullPointerException.
        magicEngine.mEngineHandle = magicEngine.mEngineNative.nativeCreateEngine(engineConfig.width, engineConfig.height, engineConfig.businessType.ordinal(), engineConfig.assetDir, controllerType.ordinal());
        // A zero handle means native creation failed; the partly built object is dropped and the
        // caller gets null.
        if (magicEngine.mEngineHandle == 0)
        {
            return null;
        }
        return magicEngine;
    }

    @Nullable
    static public MagicEngineAsync createAsyncMagicEngine(@NonNull Context context, @NonNull MagicEngineDefines.EngineConfig engineConfig)
    {
        // All three factories return the same MagicEngine class typed to one interface; the mode
        // passed here decides which processing methods work.
        return create(context, engineConfig, ControllerType.Async);
    }

    @Nullable
    static public MagicEngineSync createSyncMagicEngine(@NonNull Context context, @NonNull MagicEngineDefines.EngineConfig engineConfig)
    {
        return create(context, engineConfig, ControllerType.Sync);
    }

    @Nullable
    static public MagicEngineSyncTexture createSyncTextureMagicEngine(@NonNull Context context, @NonNull MagicEngineDefines.EngineConfig engineConfig)
    {
        return create(context, engineConfig, ControllerType.SyncTexture);
    }

//------------------- MagicEngineCommon ---------------------//
    @Override
    public void destroy()
    {
        // Resetting the handle to 0 marks the engine as destroyed; any later call passes 0 to
        // native code.
        mEngineNative.nativeDestroy(mEngineHandle);
        mEngineHandle = 0;
    }

    @Override
    public void cancelMagicEffect()
    {
        mEngineNative.nativeCancelMagicEffect(mEngineHandle);
    }

    @Override
    public void clearFrameQueue()
    {
        mEngineNative.nativeClearFrameQueue(mEngineHandle);
    }

    @Override
    public void setBeautyIntensity(MagicEngineDefines.BeautyType beautyType, float intensity)
    {
        // Beauty, body-slimming, effect and effect-adjust types go to native code by ordinal,
        // while setDeformIntensity passes its raw int unchanged.
        mEngineNative.nativeSetBeautyIntensity(mEngineHandle, beautyType.ordinal(), intensity);
    }

    @Override
    public void setBodySlimmingIntensity(MagicEngineDefines.BodySlimmingType bodySlimmingType, float intensity)
    {
        mEngineNative.nativeSetBodySlimmingIntensity(mEngineHandle, bodySlimmingType.ordinal(), intensity);
    }

    @Override
    public void setDeformIntensity(int deformType, float intensity)
    {
        mEngineNative.nativeSetDeformIntensity(mEngineHandle, deformType, intensity);
    }

    @Override
    public void setEffectEnabled(MagicEngineDefines.EffectType effectType, boolean enabled)
    {
        mEngineNative.nativeSetEffectEnable(mEngineHandle, effectType.ordinal(), enabled);
    }

    @Override
    public void setEffectIntensity(MagicEngineDefines.EffectAdjustType effectAdjustType, float intensity)
    {
        mEngineNative.nativeSetEffectIntensity(mEngineHandle, effectAdjustType.ordinal(), intensity);
    }

    @Override
    public void setEffectState(MagicEngineDefines.EffectState effectState)
    {
        // Unlike the intensity setters, the state, interaction, lookup, media and sensor objects
        // are passed whole to native code.
        mEngineNative.nativeSetEffectState(mEngineHandle, effectState);
    }

    @Override
    public void setInteractionResponse(MagicEngineDefines.InteractionResponse interactionResponse)
    {
        mEngineNative.nativeSetInteractionResponse(mEngineHandle, interactionResponse);
    }

    @Override
    public void setLookupInfo(MagicEngineDefines.LookupInfo lookupInfo)
    {
        mEngineNative.nativeSetLookupInfo(mEngineHandle, lookupInfo);
    }

    @Override
    public void setLookupIntensity(float intensity)
    {
        mEngineNative.nativeSetLookupIntensity(mEngineHandle, intensity);
    }

    @Override
    public void setMagicEffect(String effectDescription)
    {
        mEngineNative.nativeSetMagicEffect(mEngineHandle, effectDescription);
    }

    @Override
    public void setMakeupInfo(ArrayList<MagicEngineDefines.MakeupInfo> makeupInfos)
    {
        mEngineNative.nativeSetMakeupInfo(mEngineHandle, makeupInfos);
    }

    @Override
    public void setMakeupIntensity(String key, float intensity)
    {
        mEngineNative.nativeSetMakeupIntensity(mEngineHandle, key, intensity);
    }

    @Override
    public void setMediaResource(MagicEngineDefines.MediaResource mediaResource)
    {
        mEngineNative.nativeSetMediaResource(mEngineHandle, mediaResource);
    }

    @Override
    public void setModelPathMap(HashMap<String, String> modelPathMap)
    {
        mEngineNative.nativeSetModelPathMap(mEngineHandle, modelPathMap);
    }

    @Override
    public void setSensorData(MagicEngineDefines.SensorData sensorData)
    {
        mEngineNative.nativeSetSensorData(mEngineHandle, sensorData);
    }

//-------------------- for Sync --------------------------------//

    @Override
    public MagicEngineDefines.FrameData processWithFrameData(MagicEngineDefines.FrameData frameData)
    {
        // Null input returns null without touching native code. In any mode other than Sync the
        // caller gets its own frame object back unchanged.
        if (frameData == null)
            return null;

        if (mControllerType != ControllerType.Sync) {
            Log.e(TAG, "[MagicEngine processWithFrameData] Only allowed to call in context managing mode!");
            return frameData;
        }
        return mEngineNative.nativeProcessWithFrameData(mEngineHandle, frameData);

    }

//-------------------- for Sync Texture  --------------------------------//

    @Override
    public MagicEngineDefines.FrameData processWithTexture(MagicEngineDefines.FrameData  frameData)
    {
        if (frameData == null)
            return null;

        // Same guard as processWithFrameData, but only SyncTexture mode reaches native processing.
        if (mControllerType != ControllerType.SyncTexture) {
            Log.e(TAG, "[MagicEngine processWithFrameData] Only allowed to call in context managing mode!");
            return frameData;
        }
        return mEngineNative.nativeProcessWithTexture(mEngineHandle, frameData);

    }

//-------------------- for Async --------------------------------//
    @Override
    public boolean render(int texture, int width, int height)
    {
        // Async only; in Sync or SyncTexture mode this logs and returns false without rendering.
        if (mControllerType != ControllerType.Async) {
            Log.e(TAG, "[MagicEngine render] is not allowed to call in context managing mode!");
            return false;
        }
        return mEngineNative.nativeRender(mEngineHandle, texture, width, height);

    }

    @Override
    public boolean updateFrameData(MagicEngineDefines.FrameData frameData)
    {
        // A null frame returns false before the mode is checked.
        if (frameData == null)
            return false;

        if (mControllerType != ControllerType.Async) {
            Log.e(TAG, "[MagicEngine updateFrameData] is not allowed to call in context managing mode!");
            return false;
        }
        return mEngineNative.nativeUpdateFrameData(mEngineHandle, frameData);

    }

    /**
     * Shares this object's lock with the three update handlers, so swapping the listener waits for
     * any callback in progress to finish.
     */
    @Override
    synchronized public void setEngineListener(MagicEngineListener engineListener)
    {
        mEngineListener = engineListener;
    }

    /**
     * Holds this engine's lock for the whole listener call; the primitive result is boxed to
     * Boolean for the listener.
     */
    synchronized private void onEffectDescriptionUpdateFromNative(String key, boolean result) {
        MagicEngineListener listener = mEngineListener;
        if (listener != null)
            listener.onEffectDescriptionUpdate(key, result);
    }

    synchronized private void onEffectHintUpdateFromNative(MagicEngineDefines.EffectHint effectHint) {
        MagicEngineListener listener = mEngineListener;
        if (listener != null)
            listener.onEffectHintUpdate(effectHint);
    }

    synchronized private void onSensorConfigUpdateFromNative(MagicEngineDefines.SensorConfig sensorConfig) {
        MagicEngineListener listener = mEngineListener;
        if (listener != null)
            listener.onSensorConfigUpdate(sensorConfig);
    }

    /**
     * Every callback has an empty default body, so implementers override only the events they
     * handle.
     */
    public interface MagicEngineListener {
        default void onEffectDescriptionUpdate(String key, Boolean result) {
        }

        default void onEffectHintUpdate(MagicEngineDefines.EffectHint effectHint) {
        }

        default void onSensorConfigUpdate(MagicEngineDefines.SensorConfig sensorConfig) {
        }
    }
}
