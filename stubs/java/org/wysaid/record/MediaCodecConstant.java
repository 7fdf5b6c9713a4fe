/*
 * Stand-in for the recorder of the forked android-gpuimage-plus library (org.wysaid, not served by
 * Maven Central). Only the members the app calls.
 */
package org.wysaid.record;

/** Shared stop flags of the audio and video encoders. */
public class MediaCodecConstant {
    public static volatile boolean audioStop = true;
    public static volatile boolean videoStop = true;
}
