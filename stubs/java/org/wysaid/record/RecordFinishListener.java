/*
 * Stand-in for the recorder of the forked android-gpuimage-plus library (org.wysaid, not served by
 * Maven Central). Only the members the app calls.
 */
package org.wysaid.record;

/** Hears the recording time (whole seconds) and, at the end, the saved file's path. */
public interface RecordFinishListener {
    void onRecordTime(int time);

    void onVideoPath(String videoPath);
}
