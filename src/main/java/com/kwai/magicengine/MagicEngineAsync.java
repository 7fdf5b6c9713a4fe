/*
 * Async-mode interface: frames are pushed with updateFrameData and drawn separately with render.
 */
package com.kwai.magicengine;

public interface MagicEngineAsync extends MagicEngineCommon
{
    public boolean render(int texture, int width, int height);

    public boolean updateFrameData(MagicEngineDefines.FrameData  frameData);
}
