/*
 * Plain data holders and enums that carry configuration, frames, effects and sensor data between
 * MagicEngine callers and native code. Several enums cross to native code by ordinal, so the order
 * of their constants is part of the contract.
 */
package com.kwai.magicengine;

import java.nio.ByteBuffer;
import java.util.List;

public class MagicEngineDefines
{
    public static class MakeupInfo {
        public String key;
        public float intensity;
        public String resourceDir;
    }

    /**
     * The ordinal goes to nativeCreateEngine: Camera 0, Video 1, Image 2.
     */
    public enum BusinessType {
        // 相机拍照
        Camera,

        // 视频
        Video,

        // 图片
        Image
    }

    /**
     * BT.601, BT.709 and BT.2020 YUV matrices, each in limited (video) or full range.
     */
    public enum ColorSpace {
        BT601VideoRange,
        BT601FullRange,
        BT709VideoRange,
        BT709FullRange,
        BT2020VideoRange,
        BT2020FullRange,
    }

    /**
     * Used as input to processWithFrameData, processWithTexture and updateFrameData. Both process
     * methods return a FrameData in reply.
     */
    public static class FrameData {
        public InputDataFormat format;
        public ColorSpace colorSpace;
        public int width;
        public int height;

        public ByteBuffer data;
        public int stride0;
        public int stride1;
        public int stride2;
        public int texture;

        public CameraPosition position;
        public boolean mirror;
        public float fov;
        public int rotation;
    }

    /**
     * create rejects an empty assetDir or a width or height of zero or less; businessType must
     * also be set.
     */
    public static class EngineConfig {
        public BusinessType businessType;
        public int width;
        public int height;
        public String assetDir;
    }

    /**
     * EffectAdjustType, EffectType, BeautyType and BodySlimmingType are sent by ordinal. Inserting
     * or reordering constants changes the values that native code sees.
     */
    public enum EffectAdjustType {
        DefaultEffect,
        MakeupEffect,
        LookupEffect,
    }

    /**
     * Sent to native code as the enum object itself, not as its ordinal.
     */
    public enum EffectState {
        Pause,
        Resume,
        Reset
    }

    public enum EffectType {
        Beautify,
        Makeup,
        Deform,
        Lookup,
        BodySlimming
    }

    /**
     * Payload of MagicEngineListener.onEffectHintUpdate.
     */
    public static class EffectHint {
        public String mediaPath;
        public boolean mediaResult;
        public String errorMessage;
    }

    public enum InputDataFormat
    {
        NV21,
        NV12,
        I420,
        Texture2D,
    }

    public static class LookupInfo {
        public String path;

        public LookupTableType lutType;
        public int dimension;
        public float intensity;
    }

    public static class MediaResource {
        public String mediaPath;
        public MediaType type;
    }

    public static class InteractionResponse {
        public InteractionType type;
        public List<Point> points;
    }

    public static class Point {
        public float x;
        public float y;

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Payload of MagicEngineListener.onSensorConfigUpdate.
     */
    public static class SensorConfig {
        public SensorConfigType configType;
        public float updateInterval;
    }

    public static class SensorData {
        public float[] attitude;
        public float[] acceleration;
        /**
         * timestamp and rotation start at 0 when the caller does not set them.
         */
        public long timestamp = 0;
        public float rotation = 0;
    }

    public enum MediaType {
        Image,
        Video,
    }

    public enum LookupTableType {
        NxN,
        Nx1,
    }

    public enum CameraPosition {
        Unknown,
        Front,
        Back
    }

    public enum InteractionType {
        None,
        Begin,
        Moved,
        End
    }

    public enum SensorConfigType {
        Reset,
        Remove
    }

    public enum BeautyType {
        Bright,
        Soften,
        WrinkleRemove,
        EyeBagRemove,
        Teeth,
        EyeBrighten,
        FaceShadow,
        Clarity,
        EvenSkin
    }

    public enum BodySlimmingType {
        Head,
        Neck,
        Waist,
        Hip,
        Leg,
        Shoulder,
        Breast
    }
}
