/*
 * Sync-mode interface: processWithFrameData returns the processed frame data in the same call.
 */
package com.kwai.magicengine;

public interface MagicEngineSync extends MagicEngineCommon
{
    public MagicEngineDefines.FrameData processWithFrameData(MagicEngineDefines.FrameData frameData);
}
