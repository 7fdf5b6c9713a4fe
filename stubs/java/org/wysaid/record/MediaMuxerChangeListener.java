/*
 * Stand-in for the recorder of the forked android-gpuimage-plus library (org.wysaid, not served by
 * Maven Central). Only the members the app calls.
 */
package org.wysaid.record;

/** Hears the encoder: the seconds recorded so far, and the muxer's state (1 = started). */
public interface MediaMuxerChangeListener {
    void onMediaInfoListener(int time);

    void onMediaMuxerChangeListener(int state);
}
