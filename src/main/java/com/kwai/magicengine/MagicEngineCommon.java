/*
 * Interface of engine controls shared by every controller type. It covers teardown and frame-queue
 * clearing; intensity and enable setters for beauty, slimming, deform, effect, lookup and makeup;
 * setters for the effect description, media, model paths and sensor data; and the listener
 * registration.
 */
package com.kwai.magicengine;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Calls every engine offers, whatever its controller type.
 */
public interface MagicEngineCommon
{
    public void destroy();

    public void cancelMagicEffect();

    public void clearFrameQueue();

    public void setBeautyIntensity(MagicEngineDefines.BeautyType beautyType, float intensity);

    public void setBodySlimmingIntensity(MagicEngineDefines.BodySlimmingType bodySlimmingType, float intensity);

    /**
     * Unlike its siblings, the deform kind is a plain int rather than a MagicEngineDefines enum.
     */
    public void setDeformIntensity(int deformType, float intensity);

    public void setEffectEnabled(MagicEngineDefines.EffectType effectType, boolean enabled);

    public void setEffectIntensity(MagicEngineDefines.EffectAdjustType effectAdjustType, float intensity);

    public void setEffectState(MagicEngineDefines.EffectState effectState);

    public void setInteractionResponse(MagicEngineDefines.InteractionResponse interactionResponse);

    public void setLookupInfo(MagicEngineDefines.LookupInfo lookupInfo);

    public void setLookupIntensity(float intensity);

    public void setMagicEffect(String effectDescription);

    public void setMakeupInfo(ArrayList<MagicEngineDefines.MakeupInfo> makeupInfos);

    /**
     * Makeup intensity is addressed by a string key rather than by a type.
     */
    public void setMakeupIntensity(String key, float intensity);

    public void setMediaResource(MagicEngineDefines.MediaResource mediaResource);

    public void setModelPathMap(HashMap<String, String> modelPathMap);

    public void setSensorData(MagicEngineDefines.SensorData sensorData);

    public void setEngineListener(MagicEngine.MagicEngineListener engineListener);
}
