/*
 * Builds the app's storage paths, saves bitmaps as JPEG, registers images and videos with the
 * system media store, and decides when the model package must be downloaded again. Several paths
 * derive from getExternalRootPath, which climbs from the app's external files directory up to the
 * storage root. checkModelsUpdate compares the stored app version with the installed one and also
 * checks the models directory and the models_loading_success flag. startModelDownload calls it,
 * clears that flag and a stored camera preview height, then starts DownloadZipIntentService with
 * the models directory. All persisted values go through the SpUtils singleton.
 */
package plat.szxingfang.com.common_lib.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.UUID;

import plat.szxingfang.com.common_lib.service.DownloadZipIntentService;

public class FileMediaUtils {

    /**
     * Counts which of the four expected entries exist directly in modelDir, giving 0 to 4. Only
     * presence is checked, so an empty file or directory still counts. A nonexistent modelDir
     * yields 0.
     */
    public static int countModelParts(String modelDir) {
        int count = 0;
        if (new File(modelDir, "scene").exists()) {
            count++;
        }
        if (new File(modelDir, "toolInfos").exists()) {
            count++;
        }
        if (new File(modelDir, "icon.png").exists()) {
            count++;
        }
        if (new File(modelDir, "params.txt").exists()) {
            count++;
        }
        return count;
    }

    /**
     * 检查模型是否需要更新
     */
    public static boolean checkModelsUpdate(Context context) {
        boolean needUpdate = false;
        String verCache = SpUtils.getInstance().getString("models_version");
        String verNow = FileMediaUtils.getAppVersionName(context);
        // On first run no version is stored, so the current one is recorded and an update is
        // forced. Example: stored 1.2.0 and installed 1.3.0 gives stored 1.3.0 and needUpdate
        // true. If the installed name is empty, the stored value stays.
        if (TextUtils.isEmpty(verCache)) {
            SpUtils.getInstance().putString("models_version", verNow);
            needUpdate = true;
        } else {
            if (!TextUtils.isEmpty(verCache) && !TextUtils.isEmpty(verNow) && !verCache.equals(verNow)) {
                needUpdate = true;
                SpUtils.getInstance().putString("models_version", verNow);
            }
        }
        // The flag defaults to false when never written, and startModelDownload writes false
        // before each download. A true value must be stored before this check can return false.
        boolean newModelPkgSuccess = SpUtils.getInstance().getBoolean("models_loading_success", false);
        String modelsDir = FileMediaUtils.getModelsDir(context);
        File mFile = new File(modelsDir);
        // mkdir creates only the last level, so it succeeds only if the starshine parent already
        // exists. Either way a missing models directory forces an update.
        if (!mFile.exists()) {
            mFile.mkdir();
            needUpdate = true;
        }
        if (!newModelPkgSuccess) {
            needUpdate = true;
        }
        return needUpdate;
    }

    /**
     * 删除非空目录
     */
    public static boolean deleteRecursively(File file) {
        //目录不存在、不是目录或为空
        if (file == null || !file.exists() || !file.isDirectory() || file.listFiles() == null
                || file.listFiles().length == 0) {
            // A missing path, a plain file and an empty directory all return false, and nothing is
            // deleted, so an empty top directory is left in place.
            return false;
        }

        //删除文件或递归删除子目录
        File[] files = file.listFiles();
        // Entries are removed depth first. The result of each delete is ignored, so true only
        // means the directory had entries to walk, not that everything is gone.
        for (File f : files) {
            if (f.isFile()) {
                f.delete();
            } else if (f.isDirectory()) {
                // An empty subdirectory makes this recursive call return false without deleting
                // anything, which is why f.delete() follows it.
                deleteRecursively(f);
                f.delete();
            }
        }
        //最后删除当前文件目录
        file.delete();
        return true;
    }

    /**
     * Returns true only if the path existed and File.delete succeeded; a directory is removed only
     * when it is already empty.
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        boolean delete = false;
        if (file.exists()) {
            delete = file.delete();
        }
        return delete;
    }

    /**
     * 下载模型文件
     */
    public static String startModelDownload(Context context, boolean needCheckIsUpdate) {
        WeakReference<Context> weak = new WeakReference<>(context);
        context = weak.get();
        // With needCheckIsUpdate false the download always starts. Otherwise checkModelsUpdate
        // decides, and that call may already have stored the new version and created the models
        // directory.
        boolean needUpdate = true;
        if (needCheckIsUpdate) {
            //检查是否需要更新
            needUpdate = checkModelsUpdate(context);
        }
        String dlPath = FileMediaUtils.getModelsDir(context);
        if (needUpdate) {
            // Clearing the success flag before the service starts makes every later
            // checkModelsUpdate force another download until the flag is stored as true.
            SpUtils.getInstance().putBoolean("models_loading_success", false);
            //清除摄像头预览尺寸的记录高度
            SpUtils.getInstance().putInt("camera_preview_height", 0);
            Intent intent_dl = new Intent(context, DownloadZipIntentService.class);
            // The extra named download_url carries the local models directory from getModelsDir.
            // That path is returned whether or not a download was started.
            intent_dl.putExtra("download_url", dlPath);
            context.startService(intent_dl);
        }
        return dlPath;
    }

    /**
     * One timestamp fills the taken, modified and added columns. SIZE is read from the file at
     * call time, so the file should be fully written first; a missing file gives 0.
     */
    public static ContentValues imageContentValues(File f, long nowMillis) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.TITLE, f.getName());
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, f.getName());
        // The media store takes a concrete type only (a wildcard is refused): the saved files are .png or .jpg.
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, f.getName().endsWith(".png") ? "image/png" : "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, nowMillis);
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, nowMillis);
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, nowMillis);
        values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        values.put(MediaStore.Images.ImageColumns.DATA, f.getAbsolutePath());
        values.put(MediaStore.Images.ImageColumns.SIZE, f.length());
        return values;
    }

    /**
     * Always climbs at least one level, and stops once no /Android remains. Example:
     * /storage/emulated/0/Android/data/(package)/files → …/(package) → …/data → …/Android →
     * /storage/emulated/0, which is returned. requireNonNull throws NullPointerException when
     * getExternalFilesDir gives null or a parent runs out.
     */
    public static String getExternalRootPath(Context context) {
        File externalDir = context.getExternalFilesDir(null);
        // 至少向上一级，直到路径中不再包含 /Android
        do {
            externalDir = Objects.requireNonNull(externalDir).getParentFile();
        } while (Objects.requireNonNull(externalDir).getAbsolutePath().contains("/Android"));
        return externalDir.getAbsolutePath();
    }

    public static File getAMagicDir(Context context) {
        String externalDirPath = FileMediaUtils.getExternalRootPath(context);
        return new File(externalDirPath, "AMagic");
    }

    /**
     * A random UUID with its hyphens removed: 32 hex characters.
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * On any exception a fixed fallback text is returned instead. checkModelsUpdate stores and
     * compares that text like a real version.
     */
    public static String getAppVersionName(Context context) {
        String versionName;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "未知错误";
        }
        return versionName;
    }

    /**
     * Same layout as imageContentValues, but always tagged video/mp4 and without an orientation
     * column.
     */
    public static ContentValues videoContentValues(File f, long nowMs) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.VideoColumns.TITLE, f.getName());
        values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, f.getName());
        values.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, nowMs);
        values.put(MediaStore.Video.VideoColumns.DATE_MODIFIED, nowMs);
        values.put(MediaStore.Video.VideoColumns.DATE_ADDED, nowMs);
        values.put(MediaStore.Video.VideoColumns.DATA, f.getAbsolutePath());
        values.put(MediaStore.Video.VideoColumns.SIZE, f.length());
        return values;
    }

    public static File getWiseDesignDir(Context context) {
        String externalDirPath = FileMediaUtils.getExternalRootPath(context);
        // Sits in DCIM/WISE_DESIGN under the external root; mkdirs also creates any missing
        // parents.
        File dir = new File(externalDirPath + File.separator + Environment.DIRECTORY_DCIM + File.separator + "WISE_DESIGN");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static void insertImageToGallery(Context context, File imgFile) {
        ContentResolver resolver = context.getContentResolver();
        long currentTime = System.currentTimeMillis();
        ContentValues values = FileMediaUtils.imageContentValues(imgFile, currentTime);
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(imgFile);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    //保存bitmap到本地
    public static File saveBitmapWithTimestamp(Context context, Bitmap bitmap) {
        String externalDirPath = FileMediaUtils.getExternalRootPath(context);
        // mkdir creates only the starshine level, so DCIM must already exist under the external
        // root.
        File dir = new File(externalDirPath + File.separator + Environment.DIRECTORY_DCIM + File.separator + "starshine");
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The file is named after the millisecond clock, so two saves in the same millisecond
        // write the same file.
        String fileName = System.currentTimeMillis() + ".jpg";//获取时间
        File localPic = new File(dir, fileName);//图片名称:时间戳
        // On IOException the file may be partial or absent, and null is returned.
        try (FileOutputStream output = new FileOutputStream(localPic)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
            output.flush();
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return localPic;
    }

    //保存bitmap到本地
    public static File saveBitmapWithName(Context context, Bitmap bitmap, String fileName) {
        String externalDirPath = FileMediaUtils.getExternalRootPath(context);
        File dir = new File(externalDirPath + File.separator + Environment.DIRECTORY_DCIM + File.separator + "starshine");
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The content is always JPEG at quality 90, whatever extension fileName has. An existing
        // file with that name is overwritten.
        File localPic = new File(dir, fileName);
        try (FileOutputStream output = new FileOutputStream(localPic)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
            output.flush();
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return localPic;
    }

    public static void insertVideoToGallery(Context context, File videoFile) {
        ContentResolver mContentResolver = context.getContentResolver();

        // Save the recorded video in the MediaStore and broadcast it to the system gallery
        ContentValues values = FileMediaUtils.videoContentValues(videoFile, System.currentTimeMillis());
        // insert returns null if no row is added, and the broadcast then has no data Uri. On
        // success the scan targets the content Uri, unlike insertImageToGallery, which uses a file
        // Uri.
        Uri videoUri = mContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, videoUri));
    }

    //获取obj目录的路径
    public static String getObjDir(Context context) {
        String externalDirPath = FileMediaUtils.getExternalRootPath(context);
        return externalDirPath + File.separator + "starshine" + File.separator + "obj";
    }

    /**
     * Only builds the path string; checkModelsUpdate is what creates this directory.
     */
    public static String getModelsDir(Context context) {
        String externalDirPath = FileMediaUtils.getExternalRootPath(context);
        return externalDirPath + File.separator + "starshine" + File.separator + "models";
    }

    /**
     * 判断数组是否全是0
     */
    public static boolean allZero(int[] arr) {
        // Stops at the first nonzero value. An empty array returns false, because same keeps its
        // initial value.
        boolean same = false;
        for (int i : arr) {
            same = i == 0;
            if (!same) {
                break;
            }
        }
        return same;
    }

    /**
     * The app's own external files directory: camera shots and crops are kept below it.
     */
    public static File getCacheRootDir(Context context) {
        // Returns null when external storage is unavailable. getPictureDir and getTakePhotoPath
        // then get paths relative to the working directory, since File(null, child) uses the child
        // alone.
        return context.getExternalFilesDir(null);
    }

    public static File getPictureDir(Context context) {
        return new File(getCacheRootDir(context), Environment.DIRECTORY_PICTURES);
    }

    public static String getTakePhotoPath(Context context) {
        return new File(getCacheRootDir(context), "Sandbox").getAbsolutePath();
    }

    /**
     * Marks whether a cache cleanup is running.
     */
    public static void setCacheFlag(Context context, boolean cleaning) {
        SpUtils.getInstance().putBoolean("cache_cleaning", cleaning);
    }
}
