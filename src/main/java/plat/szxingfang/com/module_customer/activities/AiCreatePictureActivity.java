/*
 * Shows an AI picture-generation task and lets the user pick, save, edit or regenerate images, or
 * turn one into a model. While resumed, the activity polls the task through AiPictureViewModel
 * every 3 seconds, and LiveData observers route each response. Status results redraw the views and
 * fill the grid; verify results choose between regenerating, model creation, a limit dialog or a
 * WeChat payment; new task results restart polling. Fields such as status, taskId, imageUrl,
 * picList and the regenerating/continueCreate flags carry state between clicks, callbacks and
 * polling ticks. Polling starts in onResume, is paused in onPause and is cancelled in onDestroy.
 */
package plat.szxingfang.com.module_customer.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import event.BaseView;
import event.EventBusHelper;
import event.WxPayEvent;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.AiBean;
import plat.szxingfang.com.common_lib.beans.AiVerifyBean;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;
import plat.szxingfang.com.common_lib.util.DebounceUtils;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ExecutorSelector;
import plat.szxingfang.com.common_lib.util.SpanUtil;
import plat.szxingfang.com.common_lib.util.AppSession;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.WeChatHelper;
import plat.szxingfang.com.common_lib.util.DialogUtils;
import plat.szxingfang.com.common_lib.util.UpdateDownloader;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.common_lib.views.CustomDialogFragment;
import plat.szxingfang.com.common_lib.views.GridItemDecoration;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.adapters.AiCreatePictureAdapter;
import plat.szxingfang.com.module_customer.databinding.ActivityAiCreatePictureBinding;
import plat.szxingfang.com.module_customer.viewmodels.frgs.AiPictureViewModel;

import io.reactivex.Observable;

import app.feature.LoadingDialogTimer;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AiCreatePictureActivity extends BaseVmActivity<AiPictureViewModel> implements BaseView {
    
    public ActivityAiCreatePictureBinding binding;
    public AiBean aiBean;
    public AiCreatePictureAdapter adapter;
    /**
     * Images of the latest finished batch; during a regeneration they are prepended to the grid so
     * earlier results stay visible.
     */
    public List<AiBean.PicInfo> picList;
    /**
     * Last known task status (CREATED, GENERATING, SUCCESS, FAILURE), compared case-insensitively;
     * it also picks the close-dialog text.
     */
    public String status;
    public String taskId;
    /**
     * URL of the image shown in the cover view; it is sent to generateImageAi and AiEditActivity.
     */
    public String imageUrl;
    /**
     * Set when a WeChat pay order arrives; a successful pay event only starts the loading timer
     * when this is non-empty.
     */
    public String orderId;
    /**
     * Handle of the running interval; a non-null, undisposed value means polling is active.
     */
    public Disposable pollDisposable;

    /**
     * Queue position shown while CREATED; -1 when the launching intent has no "wait" extra, which
     * hides the queue text.
     */
    public int waitCount;
    /**
     * True once a SUCCESS result has arrived; it blocks further polling and unlocks the save and
     * next buttons.
     */
    public boolean resultLoaded;
    /**
     * Set by the regenerate button so new images are appended after the previous batch instead of
     * replacing it.
     */
    public boolean regenerating;
    /**
     * Grid index of the chosen image, reset to 0 on each SUCCESS and read by saveSelected.
     */
    public int selectedIndex;
    /**
     * True for the next button (build a model from the chosen image), false for regenerate (draw
     * new pictures); handleVerify and handleCreateAction branch on it.
     */
    public boolean continueCreate;

    // Runs on every polling tick; does nothing once the activity is gone or finishing.
    public static void pollStatus(WeakReference<AiCreatePictureActivity> ref, String taskId, Long aLong) throws Exception {
        AiCreatePictureActivity activity = ref.get();
        if (activity != null && !activity.isFinishing()) {
            activity.viewModel.loadAiDetail(0, taskId, false);
        }
    }
    /**
     * Extras written here use the keys that initData and initView read back: "intent_id", "status"
     * and "wait".
     */
    public static void start(Context context, String taskId, String status, int waitCount) {
        Intent intent = new Intent(context, AiCreatePictureActivity.class);
        intent.putExtra("intent_id", taskId);
        intent.putExtra("status", status);
        intent.putExtra("wait", waitCount);
        context.startActivity(intent);
    }
    @Override
    public View getLayoutView() {
        binding = ActivityAiCreatePictureBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        taskId = getIntent().getStringExtra("intent_id");
        // A default of -1 keeps updateViewByStatus from writing the queue position when none was
        // passed.
        waitCount = getIntent().getIntExtra("wait", -1);
    }

    @Override
    public void initView() {
        // Makes the cover square by giving it a height equal to the screen width.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.ivCover.getLayoutParams();
        params.height = DeviceUtils.getScreenWidth();
        binding.ivCover.setLayoutParams(params);
        
        ImageLoader.loadGifResource(this, R.drawable.gif_ai_loading, R.drawable.ai_default, binding.ivCover);

        // Observers are registered before the intent status is applied, so LiveData results
        // delivered later reach their handlers.
        showLoadingTips();
        initRecycler();
        observeViewModel();
        bindClicks();

        String currentStatus = getIntent().getStringExtra("status");
        // Without a status extra the views keep their layout defaults until the first polling
        // result.
        if (!TextUtils.isEmpty(currentStatus)) {
            status = currentStatus;
            updateViewByStatus(currentStatus);
        }
        EventBusHelper.register(this);
    }

    public final void showLoadingTips() {
        List<String> tips = new ArrayList<>();
        tips.add("图片正在生成中");
        tips.add("过程大约需要30秒");
        binding.descDif.setData(tips);
    }

    @Override
    public void showSuccess(Object data) {}

    @Override
    public void showError(Object data) {
        // Expects a String message; null or empty messages show no toast.
        String err = (String) data;
        if (!TextUtils.isEmpty(err)) ToastUtil2.showLongToast(err);
    }

    // Data processing methods
    private void handleTaskInfo(AiBean data) {
        if (data == null) return;
        // Must run before startPolling, because showLoadingState clears resultLoaded and
        // startPolling returns early while it is still true.
        if (regenerating) showLoadingState();
        taskId = data.getTaskId();
        updateViewByStatus(data.getStatus());
        startPolling(taskId);
    }

    private void handlePayOrder(WechatPayBean data) {
        // The order id is kept so onWXPayCallbackDataEvent can tell that this screen started a
        // payment.
        orderId = data.getOrderId();
        WeChatHelper helper = new WeChatHelper((Activity)mContext);
        helper.sendPayRequest(data);
    }

    /**
     * Navigates to MainUserActivity with index 2 and closes this screen; the Boolean value is not
     * read.
     */
    private void goToMainUser(Boolean state) {
        Intent intent = new Intent(mContext, MainUserActivity.class);
        intent.putExtra("index", 2);
        mContext.startActivity(intent);
        finish();
    }

    /**
     * Decides what a verify result leads to; continueCreate tells whether the next button or the
     * regenerate button started it.
     */
    private void handleVerify(AiVerifyBean data) {
        if (data == null) return;
        boolean canDraw = data.isCanGenImage();
        boolean canModel = data.isCanGenModel();

        // The dialog path runs only for model creation when the server asks for a prompt;
        // otherwise the action goes straight to handleCreateAction.
        if (data.isShow() && continueCreate) {
            boolean canCreate = data.isOverCountLimit();
            boolean night = data.isAtNight();
            String content = canCreate ?
                "当月操作已超过3次，请下月再来进行操作。" :
                "鉴于资源有限，AI创作建模体验只限3次，若需继续创作，请登录相关品牌已运营上线的app。";
            // When isOverCountLimit is false the limit notice is shown first, and confirming it
            // (with a second night-time notice if isAtNight) eventually calls handleCreateAction.
            if (!canCreate) {
                showVerifyDialog(content, night, canDraw, canModel);
            } else {
                handleCreateAction(canDraw, canModel);
            }
        } else {
            handleCreateAction(canDraw, canModel);
        }
    }

    /**
     * Runs when paySuccess fires: stops the payment loading timer and requests model generation
     * from the currently selected image; the Boolean value is not read.
     */
    private void startGenerate(Boolean paid) {
        LoadingDialogTimer.cancelTimer();
        viewModel.generateImageAi(
            aiBean.getGemstone(),
            aiBean.getJewelry(),
            aiBean.getContent(),
            aiBean.getRefImgUrl(),
            imageUrl
        );
    }

    /**
     * Applies one polling result: updates the description, queue position and status views, then
     * fills the grid with partial images while GENERATING or with the final list on SUCCESS.
     */
    private void handleStatusResult(AiBean result) {
        if (result == null) return;

        String desc = result.getDescription();
        if (!TextUtils.isEmpty(desc)) binding.tvCreateDesc.setText(desc);
        String currentStatus = result.getStatus();
        // Without a status nothing else changes, so waitCount and the views keep their previous
        // values.
        if (TextUtils.isEmpty(currentStatus)) return;
        
        // Position feeds the CREATED queue text drawn by updateViewByStatus on the next line.
        waitCount = result.getPosition();
        this.status = currentStatus;
        updateViewByStatus(currentStatus);
        
        if (currentStatus.equalsIgnoreCase("GENERATING")) {
            List<String> imgUrls = result.getImgUrls();
            // Partial URLs are wrapped as PicInfo items; during regeneration the previous batch
            // goes in front, e.g. 4 old plus 2 new gives a 6-item grid.
            if (imgUrls != null && imgUrls.size() > 0) {
                List<AiBean.PicInfo> list = new ArrayList<>();
                for (String url : imgUrls) {
                    AiBean.PicInfo pic = new AiBean.PicInfo();
                    pic.setImage(url);
                    list.add(pic);
                }
                if (regenerating && picList!=null &&picList.size() > 0) list.addAll(0, picList);
                adapter.setNewInstance(list);
            }
        } else if (currentStatus.equalsIgnoreCase("SUCCESS")) {
            // Set before cancelPolling so that a later onResume does not restart polling for a
            // finished task.
            resultLoaded = true;
            aiBean = result;
            cancelPolling();
            
            List<AiBean.PicInfo> imageList = result.getImageList();
            if (imageList != null && imageList.size() > 0) {
                AiBean.PicInfo selected = imageList.get(0);
                if (selected == null) return;
                
                adapter.setCurrentPosition(0);
                selectedIndex = 0;
                adapter.setIsCanNotCheck(false);
                
                // When regenerating, the cover keeps showing the first image of the previous
                // batch, and the grid lists the old batch followed by the new one.
                if (regenerating && picList!=null &&picList.size() > 0) {
                    AiBean.PicInfo prev = picList.get(0);
                    if (prev == null) return;
                    imageUrl = prev.getImage();
                    adapter.setNewInstance(picList);
                    adapter.addData(imageList);
                } else {
                    imageUrl = selected.getImage();
                    adapter.setNewInstance(imageList);
                }
                ImageLoader.loadImageSkipMemory(mContext, imageUrl, plat.szxingfang.com.common_lib.R.drawable.error_default, binding.ivCover);
                // From here on only the newest batch is treated as previous, so a further
                // regeneration prepends just this batch.
                picList = imageList;
            }
        }
    }

    // Image operations
    public final void checkPermissionAndSave(String url) {
        // Saves directly only when both storage permissions are granted; otherwise it requests
        // them with code 1000 and does not save on this click.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            saveImage(url);
        } else {
            ActivityCompat.requestPermissions(this, new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1000);
        }
    }

    public final void saveImage(String url) {
        File dir = FileMediaUtils.getWiseDesignDir(this);
        // A millisecond timestamp name keeps repeated saves from overwriting one another.
        String fileName = System.currentTimeMillis() + ".png";

        UpdateDownloader.getInstance().downloadFileNamed(url, dir.getAbsolutePath(), fileName, new UpdateDownloader.DownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // Inserts the downloaded file into the gallery so it shows up in the media store.
                FileMediaUtils.insertImageToGallery(AiCreatePictureActivity.this, file);
                // The toast is posted through the main executor, so it runs on the main thread
                // whatever thread the downloader calls back on.
                new ExecutorSelector("MAIN_THREAD").getMainExecutor().execute(() -> showSaveSuccess());
            }

            @Override
            public void onDownloadFailed(Exception e) {
                Log.e("xzj", "视频下载成功 失效 e = " + e.toString());
                new ExecutorSelector("MAIN_THREAD").getMainExecutor().execute(() -> ToastUtil2.showLongToast("保存失败"));
            }

            @Override
            public void onDownloading(int progress) {}
        });
    }

    private static void showSaveSuccess() {
        ToastUtil2.showLongToast("保存成功");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result (read permission) is checked; a grant only shows nothing, so the
        // save happens on the next click.
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            ToastUtil2.showLongToast("需要读写内存权限");
        }
    }

    // Click handlers
    public final void bindClicks() {
        binding.tvSave.setOnClickListener(this::onSaveClick);
        binding.tvChange.setOnClickListener(this::onRegenerateClick);
        binding.tvNext.setOnClickListener(this::onNextClick);
        binding.tvReCreate.setOnClickListener(this::onCloseClick);
        binding.tvEdit.setOnClickListener(this::onEditClick);
    }

    private void onSaveClick(View v) {
        if (!resultLoaded) {
            ToastUtil2.showLongToast("正在创作中，请耐心等待。");
        } else {
            saveSelected();
        }
    }

    /**
     * Clears continueCreate and marks a regeneration before verifying, so handleVerify routes to
     * drawing new pictures.
     */
    private void onRegenerateClick(View v) {
        continueCreate = false;
        regenerating = true;
        viewModel.loadVerifyResult();
    }

    private void onNextClick(View v) {
        if (!resultLoaded) {
            ToastUtil2.showLongToast("正在创作中，请耐心等待。");
        } else if (!DebounceUtils.isDoubleClick(R.id.tvNext)) {
            continueCreate = true;
            viewModel.loadVerifyResult();
        }
    }

    private void onCloseClick(View v) {
        showCloseDialog();
    }

    private void onEditClick(View v) {
        // Passes the current aiBean and cover image; aiBean is only filled by a SUCCESS result.
        AiEditActivity.start(mContext, 0, aiBean, imageUrl);
    }

    // RecyclerView setup
    public final void initRecycler() {
        // Four blank placeholders fill the 4-column grid before any image exists; later updates
        // replace the list through setNewInstance.
        List<AiBean.PicInfo> items = Arrays.asList(new AiBean.PicInfo(), new AiBean.PicInfo(), new AiBean.PicInfo(), new AiBean.PicInfo());
        adapter = new AiCreatePictureAdapter(items);
        adapter.setOnSelectItemClickListener((oldPos, newPos, data) -> onImageSelected(oldPos, newPos, data));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.addItemDecoration(new GridItemDecoration(4, DeviceUtils.dpToPx(10.0F), false));
        RecyclerView.ItemAnimator anim = binding.recyclerView.getItemAnimator();
        // Turning off change animations stops a cell from flashing when notifyItemChanged redraws
        // it after a selection.
        Objects.requireNonNull(anim);
        ((SimpleItemAnimator)anim).setSupportsChangeAnimations(false);
        binding.recyclerView.setAdapter(adapter);
    }

    private void onImageSelected(int oldPos, int newPos, AiBean.PicInfo data) {
        // Tapping the cell that is already selected does nothing.
        if (oldPos == newPos) return;
        selectedIndex = newPos;
        imageUrl = data.getImage();
        // Only the previously selected cell is refreshed here.
        adapter.notifyItemChanged(oldPos);
        ImageLoader.loadImageSkipMemory(this, imageUrl, plat.szxingfang.com.common_lib.R.drawable.error_default, binding.ivCover);
    }

    public final void saveSelected() {
        // Guards against a stale index after the grid list has been replaced with a shorter one.
        if (selectedIndex < adapter.getItemCount()) {
            AiBean.PicInfo item = adapter.getItem(selectedIndex);
            if (item == null) return;
            String url = item.getImage();
            if (TextUtils.isEmpty(url)) return;
            
            checkPermissionAndSave(url);
            // The task is submitted for the chosen image even when this click only triggered the
            // permission request.
            viewModel.submitAiTask(item.getId());
        }
    }

    // Helper methods
    public final void showLoadingState() {
        resultLoaded = false;
        binding.tvEdit.setVisibility(View.GONE);
        binding.tvNext.setVisibility(View.GONE);
        
        // Four placeholder cells mark the images still being drawn; with a previous batch of 4 the
        // grid shows 8 cells, and selection is disabled until SUCCESS re-enables it.
        List<AiBean.PicInfo> tempList = new ArrayList<>();
        tempList.add(new AiBean.PicInfo());
        tempList.add(new AiBean.PicInfo());
        tempList.add(new AiBean.PicInfo());
        tempList.add(new AiBean.PicInfo());
        
        if (regenerating && picList!=null && picList.size() > 0) {
            tempList.addAll(0, picList);
            adapter.setIsCanNotCheck(true);
        }
        adapter.setNewInstance(tempList);
        ImageLoader.loadGifResource(this, R.drawable.gif_ai_loading, R.drawable.ai_default, binding.ivCover);
    }

    public final void updateViewByStatus(String currentStatus) {
        // Next is hidden for every status and shown again only in the SUCCESS branch.
        binding.tvNext.setVisibility(View.GONE);
        if (currentStatus.equalsIgnoreCase("CREATED")) {
            // The number is tinted from index 5 over as many characters as it has digits, e.g.
            // waitCount 12 colours indices 5 to 7 of the formatted text.
            if (waitCount >= 0) {
                String desc = String.format(getString(R.string.wait_count_format), waitCount);
                SpannableStringBuilder spanText = SpanUtil.colorText(
                    desc, 5, 5 + String.valueOf(waitCount).length(), 
                    ContextCompat.getColor(mContext, R.color.colorAccent)
                );
                binding.tvGifDesc.setText(spanText);
            }
            binding.tvSave.setVisibility(View.GONE);
            binding.tvEdit.setVisibility(View.GONE);
            binding.tvGifDesc.setVisibility(View.VISIBLE);
            binding.flPictures.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.descDif.setVisibility(View.GONE);
        } else if (currentStatus.equalsIgnoreCase("GENERATING")) {
            binding.tvSave.setVisibility(View.VISIBLE);
            binding.tvEdit.setVisibility(View.GONE);
            binding.tvGifDesc.setVisibility(View.GONE);
            binding.descDif.setVisibility(View.VISIBLE);
            binding.flPictures.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.tvChange.setVisibility(View.INVISIBLE);
        } else if (currentStatus.equalsIgnoreCase("FAILURE")) {
            ToastUtil2.showLongToast("AI建模失败，请重新再试！");
        } else if (currentStatus.equalsIgnoreCase("SUCCESS")) {
            binding.tvSave.setVisibility(View.VISIBLE);
            binding.descDif.setVisibility(View.GONE);
            binding.tvGifDesc.setVisibility(View.GONE);
            binding.tvNext.setVisibility(View.VISIBLE);
            binding.tvEdit.setVisibility(View.VISIBLE);
            binding.tvChange.setVisibility(View.VISIBLE);
            binding.flPictures.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public final void showCloseDialog() {
        // This default text is used for SUCCESS, other statuses and a null status.
        String msg = "请再次确定是否要放弃当前绘图结果。";
        if (!TextUtils.isEmpty(status)) {
            if (status.equalsIgnoreCase("GENERATING")) {
                msg = "请再次确定是否要结束当前AI创作流程";
            } else if (status.equalsIgnoreCase("CREATED")) {
                msg = "请再次确定是否要结束当前排队进程。";
            }
        }
        
        CustomDialogFragment dialog = new CustomDialogFragment.Builder(1)
            .isCancelable(true)
            .setTitle("提示")
            .setContent(msg)
            .setBlankWidth(DeviceUtils.dpToPx(60.0F))
            .isOutside(true)
            .build();
            
        dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "showCloseDialog");
        dialog.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // After a success the user just leaves; otherwise updateAiStatus is sent and its
                // textUpdateSuccess result triggers the same navigation through goToMainUser.
                if (!TextUtils.isEmpty(status) && status.equalsIgnoreCase("SUCCESS")) {
                    Intent intent = new Intent(mContext, MainUserActivity.class);
                    intent.putExtra("index", 2);
                    mContext.startActivity(intent);
                    finish();
                } else {
                    viewModel.updateAiStatus(0, taskId);
                }
            }

            @Override
            public void doCancel() {}
        });
    }


    /**
     * The check flag chains a second notice: confirming with check true shows the time-of-day
     * notice with check false, whose confirmation then runs handleCreateAction.
     */
    public void showVerifyDialog(String msg, boolean check, boolean draw, boolean model) {
        CustomDialogFragment dialog = new CustomDialogFragment.Builder(3)
                .isCancelable(true)
                .setTitle("提示")
                .setContent(msg)
                .setBlankWidth(DeviceUtils.dpToPx(60.0F))
                .isOutside(true)
                .build();
        dialog.show(getSupportFragmentManager(), "showVerifyDialog");
        dialog.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (check) {
                    showVerifyDialog("鉴于资源有限，AI创作建模体验服务最佳时间是早8点半到晚10点半，其余时间可能需要排队等待，请谅解。", false, draw, model);
                } else {
                    handleCreateAction(draw, model);
                }
            }

            @Override
            public void doCancel() {}
        });
    }

    public final void handleCreateAction(boolean draw, boolean model) {
        // Next-button path: a model is generated from imageUrl when allowed, otherwise the
        // pay-to-continue dialog is offered.
        if (continueCreate) {
            if (model) {
                viewModel.generateImageAi(aiBean.getGemstone(), aiBean.getJewelry(), aiBean.getContent(), aiBean.getRefImgUrl(), imageUrl);
            } else {
                showOverLimitDialog();
            }
        } else {
            // Regenerate path: new pictures are drawn when allowed, otherwise a paid redraw dialog
            // points to VipCenterActivity.
            if (draw) {
                viewModel.generateTextAi(aiBean.getGemstone(), aiBean.getJewelry(), aiBean.getContent(), aiBean.getRefImgUrl(), 0);
            } else {
                DialogUtils.showPaidRedrawDialog((Activity)mContext, VipCenterActivity.class);
            }
        }
    }

    // Polls the task status every 3 seconds until the result has been loaded.
    public final void startPolling(String taskId) {
        // Both guards make repeated calls from onResume and handleTaskInfo harmless; a disposable
        // left by stopPolling is disposed, so polling restarts.
        if (resultLoaded) return;
        if (pollDisposable != null && !pollDisposable.isDisposed()) return;
        
        WeakReference<AiCreatePictureActivity> ref = new WeakReference<>(this);
        // Zero initial delay makes the first status request go out immediately, then every 3
        // seconds.
        pollDisposable = Observable.interval(0L, 3L, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aLong -> pollStatus(ref, taskId, aLong));
    }

    /**
     * Handles the model-generation response: an empty or FAILURE status gives a toast, any other
     * status opens AiCreateModelActivity with the task id, status and queue position.
     */
    private void openModelResult(AiBean json) {
        if (json == null) {
            ToastUtil2.showLongToast("获取模型数据失败");
            return;
        }
        
        String what = json.getStatus();
        if (TextUtils.isEmpty(what)) {
            ToastUtil2.showLongToast("获取模型数据失败");
        } else if (what.equalsIgnoreCase("FAILURE")) {
            ToastUtil2.showLongToast("AI建模失败，请重新再试！");
        } else {
            AiCreateModelActivity.start(mContext, json.getTaskId(), what, json.getPosition());
        }
    }

    public final void cancelPolling() {
        // Nulling the field lets a later startPolling, e.g. for a regenerated task, create a fresh
        // interval.
        if (pollDisposable != null) {
            pollDisposable.dispose();
            pollDisposable = null;
        }
    }

    public void stopPolling() {
        // The disposed handle stays in the field; startPolling sees it as disposed and restarts on
        // resume.
        if (pollDisposable != null) pollDisposable.dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayCallbackDataEvent(WxPayEvent event) {
        // Ignores failed payments, null events and events arriving after the activity is
        // finishing.
        if (event == null || !event.success || mContext == null || ((Activity)mContext).isFinishing()) return;
        if (event.type == 2) {
            Log.i("xzj", "onWXPayCallbackDataEvent 2 +++++++++++++++");
            // Level 0 undoes the level 2 set by createAgain before the pay order was created.
            AppSession.getInstance().setLevel(0);
            if (!TextUtils.isEmpty(orderId)) LoadingDialogTimer.startActivityTimer(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPolling();
    }

    @Override
    public void onDestroy() {
        // Cancels polling, clears descDif, unregisters from EventBus and stops the loading timer
        // before the base class tears down.
        cancelPolling();
        binding.descDif.clear();
        EventBusHelper.unregister(this);
        LoadingDialogTimer.cancelTimer();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        startPolling(taskId);
    }

    public AiPictureViewModel getPictureViewModel() {
        return viewModel;
    }

    /**
     * Each LiveData is tied to this activity's lifecycle, so callbacks stop after destruction;
     * paySuccess, imageAiBean and wechatPayBean drive the model and payment path, the rest drive
     * drawing and polling.
     */
    public final void observeViewModel() {
        viewModel.paySuccess.observe(this, this::startGenerate);
        viewModel.aiVerifyBean.observe(this, this::handleVerify);
        viewModel.aiBean.observe(this, this::handleStatusResult);
        viewModel.imageAiBean.observe(this, this::openModelResult);
        viewModel.textAiBean.observe(this, this::handleTaskInfo);
        viewModel.textUpdateSuccess.observe(this,this::goToMainUser);
        viewModel.wechatPayBean.observe(this, this::handlePayOrder);
    }

    public String getOrderId() {
        return orderId;
    }

    public void showOverLimitDialog() {
        DialogUtils.showTwoButtonDialog((Activity) mContext, "提示", "累计建模已超过3次，再次建模请付费。",
                this::createAgain);
    }

    /**
     * Marks the session level as 2 before requesting a WeChat pay order; the order then comes back
     * through wechatPayBean to handlePayOrder.
     */
    private void createAgain() {
        AppSession.getInstance().setLevel(2);
        viewModel.createWechatPayOrder();
    }
}
