/*
 * Stand-in for the camera helper of the forked android-gpuimage-plus library (org.wysaid, not
 * served by Maven Central): Camera1 opened by facing, preview into a SurfaceTexture, each preview
 * frame handed to a callback. Only the members the app calls.
 */
package org.wysaid.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import java.io.IOException;
import java.util.List;

public class CameraInstance {

    public interface CameraOpenCallback {
        void cameraReady();
    }

    public interface CameraFrameCallback {
        void onPreviewFrame(byte[] data);
    }

    private static final String LOG_TAG = "CameraInstance";
    private static CameraInstance instance;

    /** Number of cameras on the device. */
    public int mCountCameraId = Camera.getNumberOfCameras();

    private Camera camera;
    private int cameraId = -1;
    private boolean previewing;
    private int preferWidth = 640;
    private int preferHeight = 480;
    private int previewWidth;
    private int previewHeight;
    private int previewFormat = -1;

    public static synchronized CameraInstance getInstance() {
        if (instance == null) {
            instance = new CameraInstance();
        }
        // cameras can come and go (USB cameras)
        instance.mCountCameraId = Camera.getNumberOfCameras();
        return instance;
    }

    public synchronized boolean tryOpenCamera(CameraOpenCallback callback, boolean frontFacing) {
        stopCamera();
        int wanted = frontFacing ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        int count = Camera.getNumberOfCameras();
        mCountCameraId = count;
        int id = count > 0 ? 0 : -1;
        for (int i = 0; i < count; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                id = i;
                break;
            }
        }
        if (id < 0) {
            return false;
        }
        try {
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            Log.e(LOG_TAG, "open camera failed: " + e.getMessage());
            camera = null;
            return false;
        }
        cameraId = id;
        applyPreviewSize();
        if (callback != null) {
            callback.cameraReady();
        }
        return true;
    }

    private void applyPreviewSize() {
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        // the prefer size is given in portrait; cameras list landscape sizes
        int wantW = Math.max(preferWidth, preferHeight);
        int wantH = Math.min(preferWidth, preferHeight);
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (best == null || Math.abs(size.width * size.height - wantW * wantH)
                        < Math.abs(best.width * best.height - wantW * wantH)) {
                    best = size;
                }
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            camera.setParameters(parameters);
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size != null ? size.width : wantW;
        previewHeight = size != null ? size.height : wantH;
    }

    public void setPreferPreviewSize(int width, int height) {
        preferWidth = width;
        preferHeight = height;
    }

    public synchronized void setPreviewFormat(int format) {
        previewFormat = format;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewFormat(format);
            camera.setParameters(parameters);
        }
    }

    public synchronized void startPreview(SurfaceTexture texture, final CameraFrameCallback callback) {
        if (camera == null || previewing) {
            return;
        }
        try {
            camera.setPreviewTexture(texture);
        } catch (IOException e) {
            Log.e(LOG_TAG, "preview texture: " + e.getMessage());
            return;
        }
        camera.setPreviewCallback(callback == null ? null : (data, cam) -> callback.onPreviewFrame(data));
        camera.startPreview();
        previewing = true;
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
        previewing = false;
    }

    public synchronized void stopCamera() {
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public synchronized boolean isPreviewing() {
        return previewing;
    }

    public synchronized boolean isCameraOpened() {
        return camera != null;
    }

    public int previewWidth() {
        return previewWidth;
    }

    public int previewHeight() {
        return previewHeight;
    }

    /** The angle the camera image must be turned by to stand upright. */
    public int getCameraOrientation() {
        if (cameraId < 0) {
            return 0;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.orientation;
    }

    /** The field of view along the image's long side, in degrees. */
    public float longSideViewAngle() {
        if (camera == null) {
            return 0f;
        }
        Camera.Parameters parameters = camera.getParameters();
        return Math.max(parameters.getHorizontalViewAngle(), parameters.getVerticalViewAngle());
    }
}
