/*
 * Opens the try-on preview for the wear id passed in the intent, with no UI beyond progress
 * dialogs. initData first reads a cached record from wear_info.json on the disk executor, then
 * fetches the wear detail through OpenPreviewViewModel. Each delivered detail triggers a check of
 * the shared material pack and a call to openWearModel. openWearModel reuses or creates a
 * per-model folder and enqueues a WorkManager download when fewer than four parts exist;
 * enterPreview starts PreviewActivity once materials and model are ready. Worker progress arrives
 * as StatusEvent on the EventBus, and the modelLoading and downloading flags decide who may close
 * the shared progress dialog.
 */
package com.kwai.magic.engine.demo.module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import event.EventBusHelper;
import event.BaseView;
import event.StatusEvent;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import com.kwai.magic.platform.android.utils.AppContextHolder;

import org.greenrobot.eventbus.ThreadMode;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.WearBean;
import plat.szxingfang.com.common_lib.beans.WearRecordBean;
import plat.szxingfang.com.common_lib.service.CheckFileListenableWorker;
import plat.szxingfang.com.common_lib.service.ShareCallbackService;
import plat.szxingfang.com.common_lib.util.ExecutorSelector;
import plat.szxingfang.com.common_lib.util.FileUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.UpdateDownloader;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;

@Route(path = "/engine/openPreviewActivity")
public class OpenPreviewActivity extends BaseVmActivity<OpenPreviewViewModel> implements BaseView {

    /**
     * Id of the wear item: read from the intent, then replaced by the id in the fetched detail. It
     * also keys the unique work name and filters StatusEvents.
     */
    public String wearId;
    public String modelName;
    public String coverUrl;
    public String tryOnModel;
    /**
     * Absolute path of the model folder, set by openWearModel before a worker is enqueued or the
     * preview is entered.
     */
    public String storePath;
    public String shopId;
    /**
     * Folder name under the model directory: taken from a matching cached record, otherwise a
     * fresh UUID generated in openWearModel.
     */
    public String fileName;
    public String jewelryType;
    /**
     * True while the model worker runs; it blocks a second enqueue and keeps the material download
     * from closing the dialog the worker still needs.
     */
    public boolean modelLoading;
    /**
     * True while the material pack downloads; it guards downloadModels against re-entry and keeps
     * a worker event from closing the dialog.
     */
    public boolean downloading;
    /**
     * True when wear_info.json already holds a record for this id (and for this shop, when one is
     * set), so enterPreview skips saving another.
     */
    public boolean wearIdInJson;
    public String bgImage;
    public ExecutorSelector executor;
    /**
     * Counts calls to enterPreview that pass the material check; only the first starts the
     * preview, because openWearModel can run again later.
     */
    public int enterCount;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        // No layout of its own (layout id 0 cannot be inflated): an empty view under the dialogs.
        return new View(this);
    }

    @Override
    public void initView() {
        // Created here because initData and every async helper post work to its disk and main
        // executors.
        executor = new ExecutorSelector("ALL_THREAD");
    }

    /**
     * Runs the same cached-record lookup as initData off the main thread, without starting the
     * network load afterwards.
     */
    public final void loadWearRecordAsync(String wearId) {
        executor.getDiskExecutor().execute(() -> loadWearRecord(wearId));
    }

    @Override
    public void initData() {
        if (Camera.getNumberOfCameras() == 0) {
            ToastUtil2.showShortToast("请查看设备是否安装了摄像头！");
            finish();
        }
        wearId = getIntent().getStringExtra("wear_id");
        // Without a wear id nothing is loaded and no EventBus subscription is made.
        if (TextUtils.isEmpty(wearId)) return;
        shopId = SpUtils.getInstance().getString("shop_id");
        Log.i("OpenPreview", "wear_id = " + wearId);
        // Runs on the disk executor first; the network load starts only after it has set fileName
        // and wearIdInJson, which openWearModel and enterPreview read.
        final String recordId = wearId;
        executor.getDiskExecutor().execute(() -> {
            loadWearRecord(recordId);
            executor.getMainExecutor().execute(() -> viewModel.loadWear(recordId));
        });
        // Each detail overwrites the cached fields. checkWearModelsFile may start the material
        // download while openWearModel goes on; enterPreview stays blocked until
        // models_loading_success is set, after which the download callback calls openWearModel
        // again.
        viewModel.wearLiveData.observe(this, wearBean -> {
            OpenPreviewActivity.this.wearId = wearBean.getId();
            coverUrl = wearBean.getCoverUrl();
            modelName = wearBean.getModelName();
            tryOnModel = wearBean.getTryOnModel();
            jewelryType = wearBean.getJewelryType();
            bgImage = wearBean.getBgImage();
            Log.i("OpenPreview", "mWearId = " + wearId);
            checkWearModelsFile();
            openWearModel();
        });
        // Subscribes to the worker's StatusEvent; onDestroy unregisters.
        EventBusHelper.register(this);
    }

    /**
     * Both storage read and write must be granted before the material pack is checked. Otherwise
     * request 1000 is sent, and onRequestPermissionsResult resumes the download.
     */
    public final void checkWearModelsFile() {
        int readAllow = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeAllow = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readAllow == PackageManager.PERMISSION_GRANTED && writeAllow == PackageManager.PERMISSION_GRANTED) {
            downloadModels();
        } else {
            ActivityCompat.requestPermissions(OpenPreviewActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1000);
        }
    }

    /**
     * Validates the fetched model data, prepares the storage folder and then either downloads the
     * model or enters the preview. Each failed check shows a toast and returns without finishing
     * the activity.
     */
    public final void openWearModel() {
        if (mContext == null || ((Activity) mContext).isFinishing()) {
            Log.e("OpenPreview", "openWearActivity isFinishing+++++++++++++++++");
            return;
        }
        if (TextUtils.isEmpty(tryOnModel)) {
            ToastUtil2.showShortToast("试戴模型下载地址为空");
            return;
        }
        if (TextUtils.isEmpty(modelName)) {
            ToastUtil2.showShortToast("试戴模型名称为空");
            return;
        }
        // The address must start with http and end with .zip; one ending in .rar gets the
        // illegal-address toast.
        if (!tryOnModel.startsWith("http") || !tryOnModel.endsWith(".zip")) {
            ToastUtil2.showShortToast("模型下载地址非法");
            return;
        }
        File mPAMdir = FileMediaUtils.getAMagicDir(mContext);
        if (!mPAMdir.exists()) {
            mPAMdir.mkdirs();
        }
        // A .nomedia file keeps the Android media scanner from indexing the downloaded model
        // files.
        String nomediaPath = mPAMdir.getAbsolutePath() + File.separator + ".nomedia";
        File nomediaFile = new File(nomediaPath);
        if (!nomediaFile.exists()) {
            try {
                nomediaFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = FileMediaUtils.generateUuid();
        }
        File dir = new File(mPAMdir, fileName);
        // A new folder holds no parts, so the worker is enqueued at once.
        if (!dir.exists()) {
            dir.mkdirs();
            storePath = dir.getAbsolutePath();
            Log.i("OpenPreview", "文件不存在, openWorker");
            enqueueDownloadWorker();
        } else {
            storePath = dir.getAbsolutePath();
            int fileCount = FileMediaUtils.countModelParts(dir.getAbsolutePath());
            // Fewer than four parts counts as incomplete: a folder holding 3 parts re-enqueues the
            // worker, while 4 or more goes straight to enterPreview.
            if (fileCount < 4) {
                Log.i("OpenPreview", "文件不全, openWorker");
                enqueueDownloadWorker();
            } else {
                Log.i("OpenPreview", "直接进入");
                enterPreview();
            }
        }
    }

    /**
     * Downloads and unzips the shared material pack only when FileMediaUtils reports that an
     * update is needed; a call made while a download runs is ignored.
     */
    public final void downloadModels() {
        if (downloading) return;
        boolean isNeedDownload = FileMediaUtils.checkModelsUpdate(OpenPreviewActivity.this);
        Log.i("OpenPreview", "isNeedDownload = " + isNeedDownload);
        if (!isNeedDownload) return;
        downloading = true;
        final String zipPath = FileMediaUtils.getModelsDir(OpenPreviewActivity.this);
        showDialog("正在下载素材...", false);
        Log.i("OpenPreview", "开始下载素材 +++++");
        // The listener holds the activity weakly so a pending download does not keep a destroyed
        // activity alive; each callback returns early once the activity is gone or finishing.
        final WeakReference<OpenPreviewActivity> weakActivity = new WeakReference<>(OpenPreviewActivity.this);
        UpdateDownloader.getInstance().downloadFile(System.getProperty("app.h5.base", "https://cdn.example/") + "resource/models.zip", zipPath, new UpdateDownloader.DownloadListener() {
            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadSuccess(File file) {
                OpenPreviewActivity activity = weakActivity.get();
                if (activity == null || activity.isFinishing()) return;
                Log.i("OpenPreview", "开始解压素材 +++++");
                boolean zSuccess = UpdateDownloader.getInstance().unzip(file, zipPath);
                // The zip is deleted only after a successful unzip, and only then is the flag that
                // unlocks enterPreview set.
                if (zSuccess) {
                    file.delete();
                }
                downloading = false;
                // The progress dialog is shared with the model worker, so it closes only if no
                // model download is running.
                if (!modelLoading) {
                    dismissProgressDialog(activity);
                }
                Log.e("OpenPreview", zSuccess ? "素材解压成功！" : "素材解压失败！");
                if (zSuccess) {
                    SpUtils.getInstance().putBoolean("models_loading_success", true);
                }
                // openWearModel runs again on the main executor, so a model already on disk can
                // now enter the preview.
                executor.getMainExecutor().execute(() -> resumeOpen(activity));
            }

            @Override
            public void onDownloadFailed(Exception e) {
                OpenPreviewActivity activity = weakActivity.get();
                if (activity == null || activity.isFinishing()) return;
                // A failure clears the flag, so a later permission result or detail load can start
                // the download again; the activity stays open.
                downloading = false;
                if (!modelLoading) {
                    dismissProgressDialog(activity);
                }
                Log.e("OpenPreview", "解压模型失败 e = " + e.toString());
            }
        });
    }

    private static void dismissProgressDialog(OpenPreviewActivity activity) {
        activity.dismissDialog();
    }

    private static void resumeOpen(OpenPreviewActivity activity) {
        activity.openWearModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadZipWorkEvent(StatusEvent event) {
        // Events that arrive while finishing, or that carry another wear id, are ignored; the id
        // must equal wearId exactly.
        if (event == null || mContext == null || ((Activity) mContext).isFinishing()) return;
        if (TextUtils.isEmpty(event.id) || TextUtils.isEmpty(wearId) || !event.id.equals(wearId))
            return;
        // status 1: the model archive is being unzipped
        if (event.status == 1) {
            showDialog("正在解压模型...", false);
        } else {
            // Any other status ends model loading; if parts are still missing the activity ends
            // with an error, otherwise openWearModel enters the preview.
            modelLoading = false;
            if (!downloading) {
                dismissDialog();
            }
            // An empty storePath skips the part count and falls through to openWearModel.
            if (!TextUtils.isEmpty(storePath) && FileMediaUtils.countModelParts(storePath) < 4) {
                showError("模型下载失败");
                return;
            }
            openWearModel();
        }
    }

    public final void enqueueDownloadWorker() {
        // modelLoading and the KEEP policy keep one worker per wear id: a request enqueued under
        // the same unique name while the first is still pending is dropped.
        if (modelLoading) return;
        modelLoading = true;
        showDialog("模型下载中...", false);
        // No constraints are set, so the work can run as soon as WorkManager schedules it.
        Constraints constraints = new Constraints.Builder().build();
        // Passes the id, the zip address and the target folder; openWearModel sets storePath
        // before each call.
        Data data = new Data.Builder().putString("wear_id", wearId)
                .putString("download_url", tryOnModel)
                .putString("store_path", storePath)
                .build();
        OneTimeWorkRequest reminderWorkRequest = new OneTimeWorkRequest.Builder(CheckFileListenableWorker.class)
                .setConstraints(constraints).setInputData(data).build();
        WorkManager.getInstance(getApplicationContext()).enqueueUniqueWork("loading_model" + wearId,
                ExistingWorkPolicy.KEEP, reminderWorkRequest);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1000 matches checkWearModelsFile. An empty result array, as when the
        // request is interrupted, does nothing; the download resumes only when
        // FileMediaUtils.allZero accepts the results.
        if (requestCode == 1000 && grantResults.length > 0) {
            if (FileMediaUtils.allZero(grantResults)) {
                downloadModels();
            }
        }
    }

    @Override
    public void showError(Object msg) {
        // msg must be a String or null; the activity finishes even when no text is shown.
        String errorMsg = (String) msg;
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil2.showLongToast(errorMsg);
        }
        finish();
    }

    @Override
    public void showSuccess(Object t) {

    }

    /**
     * Scans the wear_info.json array for a record whose id equals wearId and takes its folder
     * name. With no shop id stored, the first id match wins; with one, the scan stops only at a
     * match from the same shop. Empty text or an empty id leaves the fields unchanged, and a parse
     * error ends the scan without notice.
     */
    private void loadWearRecord(String wearId) {
        String result = FileUtils.readFile(AppContextHolder.getContext(), "wear_info.json");
        Log.e("OpenPreview", "result = " + result);
        if (TextUtils.isEmpty(result)) return;
        if (TextUtils.isEmpty(wearId)) return;
        try {
            JsonArray array = new JsonParser().parse(result).getAsJsonArray();
            Gson gson = new Gson();
            for (JsonElement e : array) {
                WearRecordBean bean = gson.fromJson(e, WearRecordBean.class);
                String keyId = bean.getId();
                String shopId = bean.getShopId();
                if (!TextUtils.isEmpty(keyId) && keyId.equals(wearId)) {
                    if (TextUtils.isEmpty(this.shopId)) {
                        fileName = bean.getFileName();
                        wearIdInJson = true;
                        break;
                    } else {
                        wearIdInJson = !TextUtils.isEmpty(shopId) && this.shopId.equals(shopId);
                        fileName = bean.getFileName();
                        if (wearIdInJson) break;
                    }
                } else {
                    wearIdInJson = false;
                }
            }
            Log.e("OpenPreview", "mFileNameFormJson = " + fileName + ", isWearIdInJson = " + wearIdInJson + ", mShopId = " + this.shopId);
        } catch (Exception ignore) {
        }
    }

    public final void enterPreview() {
        if (mContext == null || ((Activity) mContext).isFinishing()) {
            Log.e("OpenPreview", "openWearActivity isFinishing+++++++++++++++++");
            return;
        }
        // This flag is set only after the material pack unzips; until then this returns, and the
        // download callback's openWearModel call comes back here.
        boolean isLoadingSuccess = SpUtils.getInstance().getBoolean("models_loading_success", false);
        if (!isLoadingSuccess) return;
        // Later calls return here, so the preview starts only once even when a detail reload or
        // worker event reruns openWearModel.
        enterCount++;
        if (enterCount > 1) {
            Log.i("OpenPreview", "第二次进入，return");
            return;
        }
        // Records not yet in wear_info.json are appended in the background, so loadWearRecord
        // finds the same folder on the next visit.
        if (!wearIdInJson) {
            saveWearRecordAsync();
        }
        Intent intent = new Intent(this, PreviewActivity.class);
        intent.putExtra("wear_type", jewelryType);
        startActivity(intent);

        Intent intent2 = new Intent(this, ShareCallbackService.class);
        intent2.putExtra("share_type", "TRY_ON");
        startService(intent2);

        SpUtils.getInstance().putString("intent_id", wearId);

        finish();
    }

    public final void saveWearRecordAsync() {
        executor.getDiskExecutor().execute(this::saveWearRecord);
    }

    /**
     * Appends a record built from the current fields to wear_info.json. An empty file gets a new
     * array; otherwise the last character is dropped and the record is added, so [{a}] becomes
     * [{a},{b}], which relies on the stored text ending in ].
     */
    private void saveWearRecord() {
        String result = FileUtils.readFile(AppContextHolder.getContext(), "wear_info.json");
        WearRecordBean wearInfo = new WearRecordBean();
        wearInfo.setId(wearId);
        wearInfo.setModelName(modelName);
        wearInfo.setFileName(fileName);
        wearInfo.setShopId(shopId);
        wearInfo.setCoverUrl(coverUrl);
        wearInfo.setJewelryType(jewelryType);
        wearInfo.setEditCoverUrl(bgImage);
        Gson gson = new Gson();
        String json;
        String subRecord = gson.toJson(wearInfo);
        if (TextUtils.isEmpty(result)) {
            json = "[" + subRecord + "]";
        } else {
            // append the record to the stored JSON array by replacing its closing bracket
            result = result.substring(0, result.length() - 1);
            json = result + "," + subRecord + "]";
        }
        Log.e("OpenPreview", "json = " + json);
        FileUtils.writeFile(AppContextHolder.getContext(), json, "wear_info.json");
    }
}
