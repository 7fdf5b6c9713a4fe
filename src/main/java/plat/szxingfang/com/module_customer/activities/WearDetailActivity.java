/*
 * Shows one try-on jewelry item's details and prepares its 3D model for the try-on preview. The
 * item arrives as a parcel or as an id; the view model loads it, applyWear stores it, and
 * refreshWearViews fills the text views and a web view fragment. Meanwhile loadWearInfoFromJson
 * searches the local wear_info.json history on a disk thread for a stored directory name. tryOn
 * checks several flags, then downloads the zip, unzips a cached archive, or opens the preview at
 * once; dialogs and toasts are posted to the main executor.
 */
package plat.szxingfang.com.module_customer.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import event.WearModelDownloadEvent;
import event.BaseView;
import event.EventBusHelper;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import com.kwai.magic.platform.android.utils.AppContextHolder;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.ThreadMode;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;
import plat.szxingfang.com.common_lib.beans.WearBean;
import plat.szxingfang.com.common_lib.beans.WearRecordBean;
import plat.szxingfang.com.common_lib.service.DeleteFileIntentService;
import plat.szxingfang.com.common_lib.service.DeleteOldFileIntentService;
import plat.szxingfang.com.common_lib.service.DeleteOutModelIntentService;
import plat.szxingfang.com.common_lib.service.ShareCallbackService;
import plat.szxingfang.com.common_lib.service.UnZipFileIntentService;
import plat.szxingfang.com.common_lib.util.ExecutorSelector;
import plat.szxingfang.com.common_lib.util.FileUtils;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.SpanUtil;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.DialogUtils;
import plat.szxingfang.com.common_lib.util.UpdateDownloader;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.util.ImChatNavigator;
import plat.szxingfang.com.common_lib.util.AppSession;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.databinding.ActivityWearDetailBinding;
import plat.szxingfang.com.module_customer.fragments.WebViewFragment;
import plat.szxingfang.com.module_customer.viewmodels.WearDetailViewModel;

@Route(path = "/customer/wearDetailActivity")
public class WearDetailActivity extends BaseVmActivity<WearDetailViewModel> implements BaseView, View.OnClickListener {
    /**
     * Guards tryOn against running twice: it is set before any download or unzip starts, and
     * cleared when a download fails, when an unzip ends, or when the cached model is opened
     * directly.
     */
    public boolean unzipping = false;
    public ActivityWearDetailBinding binding;
    public WearBean wear;
    public String shopId;
    /**
     * Absolute path of the per-model directory under the magic dir; tryOn sets it before every
     * download or unzip, and those steps read it to know where to write.
     */
    public String modelDir;
    /**
     * True when wear_info.json already holds a record for this wear (and shop), so openPreview
     * skips appending a duplicate record.
     */
    public boolean isWearIdInJson;
    /**
     * 0 before any attempt, 1 while a download or unzip is running, 2 once it has finished either
     * way; onStop reads the value 1.
     */
    public int downloadState;
    public ExecutorSelector executor;
    /**
     * Name of the model directory; it comes from the history record when one matches, otherwise
     * tryOn fills it with a fresh UUID.
     */
    public String fileName;
    /**
     * True while the history file is being searched; tryOn refuses to start until it clears, so
     * fileName is settled first.
     */
    public boolean isLoadingLocalModel;

    @Override
    public int getLayoutId() {
        // Zero here because the layout comes from getLayoutView through view binding instead.
        return 0;
    }

    @Override
    public View getLayoutView() {
        binding = ActivityWearDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showSuccess(Object o) {

    }

    @Override
    public void showError(Object o) {
        // The view model reports errors as plain strings; empty ones are ignored.
        String s = (String) o;
        if (!TextUtils.isEmpty(s))
            ToastUtil2.showLongToast(s);
    }

    @Override
    public void initData() {
        shopId = SpUtils.getInstance().getString("shop_id");
        // A full parcel lets the views fill at once; otherwise only an id is passed and the wear
        // is fetched through the view model.
        wear = getIntent().getParcelableExtra("intent_id");
        if (wear != null) {
            loadWearInfoAsync(wear.getId());
            refreshWearViews();
        } else {
            String wearId = getIntent().getStringExtra("wear_id");
            loadWearById(wearId);
            loadWearInfoAsync(wearId);
        }
        // Both observers fire on the main thread; applyWear replaces the current wear and redraws,
        // so a fetched wear overwrites a parcelled one.
        viewModel.wear.observe(this, this::applyWear);
        viewModel.imGroup.observe(this, this::startGroupChat);
    }

    private void applyWear(WearBean wearBean) {
        if (wearBean == null) return;
        this.wear = wearBean;
        refreshWearViews();
    }

    private void startGroupChat(ImCommonBean imCommonBean) {
        if (imCommonBean == null) return;
        // Builds a group conversation from the group id and name the view model returned, then
        // opens the chat screen for it.
        ConversationInfo conversationInfo = new ConversationInfo();
        conversationInfo.setGroup(true);
        conversationInfo.setId(imCommonBean.getGroupId());
        conversationInfo.setTitle(imCommonBean.getGroupName());
        ImChatNavigator.openChat(WearDetailActivity.this, conversationInfo);
    }

    @Override
    public void initView() {
        binding.llNowAppointment.setVisibility(View.GONE);
        // The executor provides the main and disk executors used by the download, unzip and
        // history steps, so it must exist before any of them run.
        executor = new ExecutorSelector("ALL_THREAD");
        binding.llGotoWear.setOnClickListener(this);
        binding.llNowAppointment.setOnClickListener(this);
        binding.ivServer.setOnClickListener(this);
        // Registration lets onDownloadWearModelSuccessEvent retry tryOn; onDestroy unregisters.
        EventBusHelper.register(this);
        // The share button is hidden on FPD devices; elsewhere it shows a share icon and calls
        // shareWear.
        binding.titleBar.getRightTextView().setVisibility(DeviceUtils.isFpdDevice() ? View.GONE : View.VISIBLE);
        binding.titleBar.getRightTextView().setCompoundDrawablesWithIntrinsicBounds(plat.szxingfang.com.common_lib.R.drawable.icon_share_black, 0, 0, 0);
        binding.titleBar.getRightTextView().setOnClickListener(this::shareWear);
    }

    public final void loadWearById(String wearId) {
        // An empty id shows a toast and stops, so no request is made; loadWearInfoFromJson also
        // returns early for an empty id.
        if (TextUtils.isEmpty(wearId)) {
            ToastUtil2.showLongToast("获取试戴模型ID失败！");
            return;
        }
        viewModel.loadWear(wearId);
    }
    //使用wear字段，选择webview显示
    @SuppressLint("SetTextI18n")
    public final void refreshWearViews() {
        binding.llNowAppointment.setVisibility(View.GONE);
        binding.tvName.setText(wear.getModelName() == null ? "" : wear.getModelName());
        // viewPage, when set, takes precedence over displayModel; when both are empty no fragment
        // is added.
        String viewPage = wear.getDisplayModel();
        if (!TextUtils.isEmpty(wear.getViewPage())) {
            viewPage = wear.getViewPage();
        }
        if (!TextUtils.isEmpty(viewPage)) {
            initFragment(viewPage);
        }

        String plat_code = wear.getPlatCode();
        // Each label is formatted from a string resource, and the leading characters are tinted
        // gray: a two-character span for platform code and material, a four-character span for
        // stone and jewelry type.
        plat_code = String.format(getString(R.string.plat_code_format2), plat_code);
        binding.tvPlatCode.setText(SpanUtil.colorText(plat_code, 0, 2, ContextCompat.getColor(this, plat.szxingfang.com.common_lib.R.color.gray_a6)));
        String metal = wear.getMaterial();
        metal = String.format(getString(R.string.material_format), metal);
        binding.tvMetal.setText(SpanUtil.colorText(metal, 0, 2, ContextCompat.getColor(this, plat.szxingfang.com.common_lib.R.color.gray_a6)));
        String stone = wear.getStone();
        stone = String.format(getString(R.string.stone_format), stone);
        binding.tvStone.setText(SpanUtil.colorText(stone, 0, 4, ContextCompat.getColor(this, plat.szxingfang.com.common_lib.R.color.gray_a6)));
        String jewelry = wear.getJewelryType();
        jewelry = String.format(getString(R.string.jewelry_format), jewelry);
        binding.tvJewelry.setText(SpanUtil.colorText(jewelry, 0, 4, ContextCompat.getColor(this, plat.szxingfang.com.common_lib.R.color.gray_a6)));
    }

    private void shareWear(View v) {
        if (TextUtils.isEmpty(wear.getId())) {
            ToastUtil2.showLongToast("获取模型ID失败");
            return;
        }

        // type is 1 when the stored is_plat_b flag is set and 0 otherwise, and it is sent as a
        // query parameter next to the wear id.
        int type = SpUtils.getInstance().getBoolean("is_plat_b") ? 1 : 0;
        String path = "https://h5.app.example/wxcloudpicprod/#/appShareToH5?id="
                + wear.getId() + "&type=" + type;
        String describe = String.format(getString(R.string.metal_desc_format), wear.getMaterial(),
                wear.getStone(), wear.getJewelryType());
        Log.e("WearDetail", "path = " + path);
        DialogUtils.showShareLinkDialog(path, this, wear.getCoverUrl(), wear.getModelName(), describe);
    }

    public final void initFragment(String viewUrl) {
        int screenWidth = DeviceUtils.getScreenWidth();
        // The frame is square on normal devices; on FPD devices it is two thirds of the screen
        // width, so a width of 1080 gives a height of 720.
        int height = DeviceUtils.isFpdDevice() ? DeviceUtils.getScreenWidth() * 2 / 3 : screenWidth;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.contentFrame.getLayoutParams();
        layoutParams.height = height;
        binding.contentFrame.setLayoutParams(layoutParams);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets the fragment be added even after the activity state has
        // been saved.
        WeakReference<Fragment> webViewFragmentWeakReference = new WeakReference<>(WebViewFragment.newInstance(viewUrl));
        fragmentTransaction.add(R.id.content_frame, webViewFragmentWeakReference.get());
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.ll_goto_wear) {
            // Both storage permissions must be granted before tryOn; otherwise they are requested
            // with code 1000, which onRequestPermissionsResult checks.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
            } else {
                tryOn();
            }
        } else if (v.getId() == R.id.iv_server) {
            viewModel.createIMGroup();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            // allZero treats every result as granted only when each entry is 0, the value of
            // PERMISSION_GRANTED; any denial shows a toast and offers a dialog that leads to the
            // settings screen.
            if (grantResults.length > 0 && FileMediaUtils.allZero(grantResults)) {
                tryOn();
            } else {
                ToastUtil2.showLongToast("需要读写权限");
                DialogUtils.showJumpSettingsDialog(this);
            }
        }
    }


    public final void deleteModelFile(String path) {
        Intent intent = new Intent(this, DeleteFileIntentService.class);
        intent.putExtra("delete_path", path);
        // Deletion runs in a service started from the application context, so it continues after
        // this activity finishes.
        AppContextHolder.getContext().startService(intent);
    }

    public final void deleteOldFiles() {
        Intent intent = new Intent(this, DeleteOldFileIntentService.class);
        AppContextHolder.getContext().startService(intent);
    }

    public final void tryOn() {
        // The checks run from cheapest to most involved; each failure shows a toast and returns
        // before any file is touched.
        if (Camera.getNumberOfCameras() == 0) {
            ToastUtil2.showShortToast("请查看设备是否安装了摄像头！");
            return;
        }
        if (isLoadingLocalModel) {
            ToastUtil2.showShortToast("正在加载本地模型数据！");
            return;
        }
        if (AppSession.getInstance().isVip()) {
            ToastUtil2.showShortToast("正在删除超出数量的本地模型，请稍后再试！");
            return;
        }
        // Starts the shared material download, then tests the models_loading_success flag; the
        // try-on continues only once that flag was stored as true.
        FileMediaUtils.startModelDownload(mContext, true);
        deleteOldFiles();
        boolean downloadModelStatus = SpUtils.getInstance().getBoolean("models_loading_success", false);
        if (!downloadModelStatus) {
            ToastUtil2.showShortToast("正在下载试戴素材，请稍后再试！");
            return;
        }
        String url = wear.getTryOnModel();
        if (TextUtils.isEmpty(url)) {
            ToastUtil2.showShortToast("试戴模型下载地址为空");
            return;
        }
        if (TextUtils.isEmpty(wear.getModelName())) {
            ToastUtil2.showShortToast("试戴模型名称为空");
            return;
        }
        // Only http(s) URLs ending in .zip pass, for example a URL ending in /ring.zip, while one
        // ending in .rar is rejected.
        if (!url.startsWith("http") || !url.endsWith(".zip")) {
            ToastUtil2.showShortToast("模型下载地址非法");
            return;
        }

        // A second tap while unzipping only shows the dialog again and starts no new work.
        if (unzipping) {
            showDialog("正在解压模型...");
            return;
        }
        unzipping = true;
        File file = FileMediaUtils.getAMagicDir(mContext);

        if (!file.exists()) {
            file.mkdirs();
        }

        // An empty .nomedia file keeps the Android media scanner from indexing the model
        // directory.
        File file2 = new File(file.getAbsolutePath() + File.separator + ".nomedia");
        if (!file2.exists()) {
            try {
                file2.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(fileName)) {
            fileName = FileMediaUtils.generateUuid();
        }
        File file1 = new File(file, fileName);
        if (!file1.exists()) {
            file1.mkdirs();
            modelDir = file1.getAbsolutePath();
            downloadModel();
        } else {
            modelDir = file1.getAbsolutePath();
            // countModelParts decides the path: 0 means download again; 1 to 3 means unzip the
            // cached x_fang archive; 4 or more means the model is ready unless the stored wear_id
            // equals this wear, which onStop records while a download or unzip was running, so it
            // is unzipped again.
            int count = FileMediaUtils.countModelParts(modelDir);
            if (count != 0) {
                if (count < 4) {
                    unzipCachedModel();
                } else {
                    String wearId = SpUtils.getInstance().getString("wear_id");
                    if (!TextUtils.isEmpty(wearId) && wearId.equals(wear.getId())) {
                        unzipCachedModel();
                    } else {
                        unzipping = false;
                        openPreview();
                    }
                }
            } else {
                downloadModel();
            }
        }
    }

    public final void downloadModel() {
        downloadState = 1;
        if (unzipping) {
            showDialog("模型下载中...");
        }
        // downloadFile writes into modelDir; on success the returned file is handed to
        // unzipModelAsync through the weak reference, so the listener does not keep the activity
        // alive.
        Log.i("WearDetail", "下载路径 = " + wear.getTryOnModel() + ", 文件路径 = " + modelDir);
        final WeakReference<WearDetailActivity> reference = new WeakReference<>(WearDetailActivity.this);
        UpdateDownloader.getInstance().downloadFile(wear.getTryOnModel(), modelDir, new UpdateDownloader.DownloadListener() {
            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadSuccess(File file) {
                unzipModelAsync(reference, file);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                Log.e("WearDetail", "e = " + e.toString());
                // On failure the partly filled directory is deleted whether or not the activity is
                // still alive; the flags and dialog are reset only for a live activity.
                deleteModelFile(modelDir);
                WearDetailActivity activity = reference.get();
                if (activity != null && !activity.isFinishing()) {
                    activity.unzipping = false;
                    activity.dismissDialog();
                    activity.executor.getMainExecutor().execute(() -> ToastUtil2.showLongToast("模型下载失败，请再次重试"));
                    downloadState = 2;
                }
            }
        });
    }

    public final void unzipCachedModel() {
        downloadState = 1;
        // The cached archive is expected as x_fang inside modelDir; if it is missing, the model is
        // downloaded again.
        File DIM_OF_MODEL = new File(modelDir, "x_fang");
        if (!DIM_OF_MODEL.exists()) {
            downloadModel();
        } else {
            final WeakReference<WearDetailActivity> reference = new WeakReference<>(WearDetailActivity.this);
            unzipModelAsync(reference, DIM_OF_MODEL);
        }
    }

    public final void unzipModelAsync(WeakReference<WearDetailActivity> activity, final File DIM_OF_MODEL) {
        WearDetailActivity wearDetailActivity = activity.get();
        if (wearDetailActivity == null || wearDetailActivity.isFinishing()) {
            // The activity is gone, so let the service finish the unzip
            Intent intent = new Intent(AppContextHolder.getContext(), UnZipFileIntentService.class);
            intent.putExtra("url", modelDir);
            intent.putExtra("zip_path", DIM_OF_MODEL.getAbsolutePath());
            AppContextHolder.getContext().startService(intent);
            return;
        }

        final WearDetailActivity CIA = WearDetailActivity.this;
        executor.getMainExecutor().execute(CIA::showUnzipDialog);

        // When called on the main thread the unzip moves to the disk executor; a download callback
        // on a background thread unzips in place.
        if (CIA.isOnMainThread()) {
            executor.getDiskExecutor().execute(() -> CIA.unzipModelSync(wearDetailActivity, DIM_OF_MODEL));
        } else {
            unzipModel(wearDetailActivity, DIM_OF_MODEL);
        }
    }

    private void showUnzipDialog() {
        showDialog("正在解压模型...");
    }

    private void unzipModelSync(final WearDetailActivity CIA, final File DIM_OF_MODEL) {
        unzipModel(CIA, DIM_OF_MODEL);
    }

    public final void unzipModel(final WearDetailActivity CIA, final File DIM_OF_MODEL) {
        // Runs the blocking unzip into modelDir; the result decides between opening the preview
        // and deleting the directory.
        final boolean flag = UpdateDownloader.getInstance().unzip(DIM_OF_MODEL, modelDir);

        // If the activity finished during the unzip, nothing is reset or shown, and downloadState
        // stays 1.
        if (CIA.isFinishing()) return;
        CIA.unzipping = false;
        executor.getMainExecutor().execute(() -> showUnzipResult(CIA, flag));

        if (CIA.isFinishing()) return;
        if (flag) {
            CIA.openPreview();
        } else {
            CIA.deleteModelFile(modelDir);
        }
        downloadState = 2;
    }

    public static void showUnzipResult(WearDetailActivity activity, boolean flag) {
        activity.dismissDialog();
        ToastUtil2.showLongToast(flag ? "模型解压成功" : "模型解压失败");
    }

    public final void openPreview() {
        // The record is appended only when the history did not already contain this wear, and the
        // write happens on the disk executor.
        if (!isWearIdInJson) {
            saveWearRecordAsync();
        }
        ARouter.getInstance().build("/engine/previewActivity")
                .withString("wear_type", wear.getJewelryType())
                .navigation(mContext, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // On arrival at the preview screen, the wear id is stored under intent_id
                        // and the share callback service is started with type TRY_ON.
                        SpUtils.getInstance().putString("intent_id", wear.getId());
                        Intent intent = new Intent(WearDetailActivity.this, ShareCallbackService.class);
                        intent.putExtra("share_type", "TRY_ON");
                        startService(intent);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    // On FPD devices, remove local models once more than 10 are stored
    @Override
    public void onResume() {
        super.onResume();
        // startService launches DeleteOutModelIntentService only on FPD devices and only when the
        // session user id is above 10.
        if (DeviceUtils.isFpdDevice() && AppSession.getInstance().getUserId() > 10) {
            startService(new Intent(this, DeleteOutModelIntentService.class));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Recording the wear id while work is still running lets the next tryOn detect the
        // interrupted unzip and repeat it.
        if (downloadState == 1) {
            SpUtils.getInstance().putString("wear_id", wear.getId());
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadWearModelSuccessEvent(WearModelDownloadEvent event) {
        // The event is ignored once the context is gone or the activity is finishing; otherwise
        // tryOn runs again on the main thread.
        if (event != null && mContext != null && !((Activity) mContext).isFinishing()) {
            Log.e("WearDetail", "onDownloadWearModelSuccessEvent +++++++++++++");
            tryOn();
        }
    }

    public boolean isOnMainThread() {
        // Compares the current thread with the main looper's thread.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;
        String wearId = intent.getStringExtra("wear_id");
        // The wear details are loaded again, and fileName and isWearIdInJson are looked up anew
        // for this wear.
        fileName = null;
        isWearIdInJson = false;
        loadWearById(wearId);
        loadWearInfoAsync(wearId);
    }

    public final void saveWearRecordAsync() {
        executor.getDiskExecutor().execute(this::saveWearRecord);
    }

    public final void loadWearInfoAsync(String wearId) {
        // The flag is set on the calling thread before the task is queued, so tryOn sees it at
        // once rather than after the disk thread starts.
        isLoadingLocalModel = true;
        executor.getDiskExecutor().execute(() -> loadWearInfoFromJson(wearId));
    }

    //加载历史记录中的字段信息
    private void loadWearInfoFromJson(String wearId) {
        isLoadingLocalModel = true;
        String wearInfoJson = FileUtils.readFile(AppContextHolder.getContext(), "wear_info.json");
        Log.e("WearDetail", "result = " + wearInfoJson);
        if (TextUtils.isEmpty(wearInfoJson)) {
            isLoadingLocalModel = false;
            return;
        }

        if (TextUtils.isEmpty(wearId)) {
            isLoadingLocalModel = false;
            return;
        }
        try {
            // The file is a JSON array of records; a parse failure falls into the catch, which
            // only clears the loading flag.
            JsonArray parse = new JsonParser().parse(wearInfoJson).getAsJsonArray();
            Gson gson = new Gson();
            for (JsonElement jsonElement : parse) {
                WearRecordBean record = gson.fromJson(jsonElement, WearRecordBean.class);
                String id = record.getId();
                String shopId = record.getShopId();

                if (!TextUtils.isEmpty(id) && id.equals(wearId)) {
                    // With no stored shop, a matching id alone is enough; with a shop, the
                    // record's shop must also match.
                    if (TextUtils.isEmpty(this.shopId)) {
                        fileName = record.getFileName();
                        isWearIdInJson = true;
                        break;
                    }
                    // A match with a different shop sets the flag to false and the search goes on,
                    // so a later record for the same id can still match.
                    isWearIdInJson = !TextUtils.isEmpty(shopId) && this.shopId.equals(shopId);
                    if (isWearIdInJson) {
                        fileName = record.getFileName();
                        break;
                    }

                } else {
                    // Any record that does not match resets the flag, so after a loop with no
                    // break the flag is false; an empty array leaves it unchanged.
                    isWearIdInJson = false;
                }
            }
            isLoadingLocalModel = false;
            Log.e("WearDetail", "mFileNameFormJson = " + fileName + ", isWearIdInJson = " + isWearIdInJson + ", mShopId = " + shopId);
        } catch (Exception e) {
            isLoadingLocalModel = false;
        }


    }

    //保存戴选过的模型id和名称
    private void saveWearRecord() {
        String wearInfoJson = FileUtils.readFile(AppContextHolder.getContext(), "wear_info.json");
        WearRecordBean record = new WearRecordBean();
        record.setId(wear.getId());
        record.setModelName(wear.getModelName());
        record.setFileName(fileName);
        record.setShopId(shopId);
        record.setCoverUrl(wear.getCoverUrl());
        record.setJewelryType(wear.getJewelryType());
        record.setEditCoverUrl(wear.getBgImage());
        Gson gson = new Gson();
        String newJson = gson.toJson(record);
        String json;
        // The record is appended by cutting the final ']' and adding ",record]": "[{a}]" becomes
        // "[{a},{b}]", and an empty file becomes "[{b}]".
        if (TextUtils.isEmpty(wearInfoJson)) {
            json = "[" + newJson + "]";
        } else {
            String s = wearInfoJson.substring(0, wearInfoJson.length() - 1);
            json = s + "," + newJson + "]";
        }
        Log.e("WearDetail", "json = " + json);
        FileUtils.writeFile(AppContextHolder.getContext(), json, "wear_info.json");
        // Set after the write so another openPreview for this wear does not append the record
        // again.
        isWearIdInJson = true;
    }
}
