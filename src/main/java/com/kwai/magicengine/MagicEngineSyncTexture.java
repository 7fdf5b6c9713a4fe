/*
 * SyncTexture-mode interface: processWithTexture returns the processed frame in the same call.
 */
package com.kwai.magicengine;

public interface MagicEngineSyncTexture extends MagicEngineCommon
{
    public MagicEngineDefines.FrameData processWithTexture(MagicEngineDefines.FrameData frameData);
}
