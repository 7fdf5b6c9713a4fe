/*
 * Shows the progress of one AI modelling task, identified by the "intent_id" extra, from queueing
 * to success or failure. initData starts a ten-second poll that asks the view model for the task's
 * detail. Each detail that arrives is observed in applyAiBean, which updates status, queue
 * position and refresh allowance and switches the visible views through updateStatusView. A
 * SUCCESS status stops polling and hands over to AiModelDetailActivity, while FAILURE stops
 * polling and closes the screen. Users can also refresh to fetch intermediate images, save those
 * images to the gallery, share the task as a QR code, or abandon the task.
 */
package plat.szxingfang.com.module_customer.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.AiBean;
import plat.szxingfang.com.common_lib.util.ActivityStack;
import plat.szxingfang.com.common_lib.util.DebounceUtils;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ExecutorSelector;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.common_lib.util.QrCodeUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.SpanUtil;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.UpdateDownloader;
import plat.szxingfang.com.common_lib.views.CustomDialogFragment;
import plat.szxingfang.com.common_lib.views.GridItemDecoration;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.adapters.AiCreateModelAdapter;
import plat.szxingfang.com.module_customer.databinding.ActivityAiCreatePictureBinding;
import plat.szxingfang.com.module_customer.viewmodels.frgs.AiPictureViewModel;

import io.reactivex.Observable;

@Route(path = "/customer/aiCreateModelActivity")
public class AiCreateModelActivity extends BaseVmActivity<AiPictureViewModel> {
    /**
     * View binding created in getLayoutView; every other method reads views through it, so it must
     * be set before initView runs.
     */
    public ActivityAiCreatePictureBinding binding;
    /**
     * Intermediate image URLs from the most recent refresh; saveAllImages copies this list before
     * downloading.
     */
    public List<String> middleImages;  //数据源
    public AiCreateModelAdapter adapter;
    /**
     * Remaining refresh allowance from the server; -100 marks "detail not loaded yet", and -1 is
     * treated as allowing a refresh.
     */
    public int refreshCount;
    public String modelId,status;
    /**
     * Queue position shown while status is CREATED; -1 (the intent default) hides the position
     * text.
     */
    public int waitCount;
    /**
     * Number of image downloads still in flight; save requests are refused while it is above zero.
     */
    public int savingCount;
    /**
     * Set just before a user refresh so that the next non-success detail fills the image grid;
     * cleared after any non-success detail.
     */
    public boolean awaitingMiddleImages;
    /**
     * Handle to the polling stream, disposed by stopPolling so no further detail requests are
     * made.
     */
    public Disposable pollSubscription;

    /**
     * Launches this screen with the task id, an initial status and a queue position, which
     * initView reads back to render before the first poll answers.
     */
    public static void start(Context context, String modelId, String status, int waitCount) {
        Intent intent = new Intent(context, AiCreateModelActivity.class);
        intent.putExtra("intent_id", modelId);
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
        // Returns 0 because the layout view is supplied by getLayoutView instead of a resource id.
        return 0;
    }

    @Override
    public void initData() {
        modelId = getIntent().getStringExtra("intent_id");
        // When a scanned code carries a user id, it is compared with the logged-in user id and the
        // screen is closed on a mismatch; if either id is empty no check is made.
        String userId = getIntent().getStringExtra("cache_user_id");
        if(!TextUtils.isEmpty(userId)){
            String userId2 = SpUtils.getInstance().getString("user_id");
            Log.e("AiCreateModel","userId = "+userId+", myUserId = "+userId2);
            if(!TextUtils.isEmpty(userId2)){
                if(!userId2.equals(userId)){
                    ToastUtil2.showLongToast("扫码的微信与登录的账号不一致");
                    finish();
                }
            }
        }
        // The poll only holds a weak reference, so the long-lived interval stream does not keep
        // the activity strongly reachable after it is destroyed.
        WeakReference<AiCreateModelActivity> localActivity = new WeakReference<>(this);
        // Emits at once and then every 10 seconds; ticks are produced off the main thread but
        // handled on the main thread, where the view model call is made.
        pollSubscription = Observable.interval(0L, 10L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> pollStatus(localActivity, aLong));
    }

    private static void pollStatus(WeakReference<AiCreateModelActivity> localActivity, Long aLong) throws Exception {
        AiCreateModelActivity activity = localActivity.get();
        // Skips a tick when the activity is gone or finishing, so no request is made for a closing
        // screen.
        if(activity==null || activity.isFinishing())return;
        // The false flag separates these routine polls from the user refresh in showRefreshDialog,
        // which passes true.
        activity.viewModel.loadAiDetail(1,activity.modelId,false);
    }

    public final void observeViewModel() {
        viewModel.aiBean.observe(this, aiBean -> applyAiBean(aiBean));
        // After the task is abandoned via showExitDialog, a successful status update sends the
        // user to the main screen.
        viewModel.textUpdateSuccess.observe(this, this::navigateToMainUser);
    }

    @Override
    public void initView() {
        // -100 marks the refresh allowance as unknown until the first detail arrives;
        // onRefreshClick ignores taps in that state.
        refreshCount = -100;
        waitCount = getIntent().getIntExtra("wait",-1);
        binding.titleBar.getMiddleTextView().setText("模型详情");
        binding.titleBar.getRightTextView().setCompoundDrawablesWithIntrinsicBounds(plat.szxingfang.com.common_lib.R.drawable.icon_share_black,0,0,0);
        binding.tvEdit.setText("刷新");
        binding.tvFangAnDesc.setText("建模效果");
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivCover.getLayoutParams();
        layoutParams.height = DeviceUtils.getScreenWidth();
        binding.ivCover.setLayoutParams(layoutParams);
        ImageLoader.loadGifResource(this, R.drawable.gif_ai_loading, R.drawable.ai_default, binding.ivCover);
        initLoadingTips();
        initAdapter();
        bindClickListeners();
        observeViewModel();
        String statusStr = getIntent().getStringExtra("status");
        // Renders the status passed by start() immediately, so the screen is not blank while the
        // first poll is pending.
        if(!TextUtils.isEmpty(statusStr)){
            status = statusStr;
            updateStatusView(status);
        }
    }

    private void applyAiBean(AiBean aiBean) {
        if(aiBean==null){
            return;
        }
        String status = aiBean.getStatus();
        // A detail without a status is ignored entirely, leaving the position, refresh count and
        // views unchanged.
        if(!TextUtils.isEmpty(status)){
            this.status = status;
            waitCount = aiBean.getPosition();
            refreshCount = aiBean.getRefreshCount();
            updateStatusView(status);
            binding.tvCreateDesc.setText(aiBean.getDescription());
            if(status.equalsIgnoreCase("SUCCESS")){
                binding.descDif.setVisibility(View.GONE);
                binding.descDif.clear();
                binding.tvGifDesc.setVisibility(View.GONE);
                stopPolling();
                AiModelDetailActivity.start(mContext,aiBean);
                finish();
                // Also closes AiCreatePictureActivity if it is in the activity stack, so going
                // back from the detail screen does not return to it.
                ActivityStack.getInstance().finishActivityByClass(AiCreatePictureActivity.class);
            }else{
                // Only a detail requested through the refresh dialog replaces the image grid; a
                // detail with no images leaves the previous grid in place.
                if(awaitingMiddleImages){
                    List<String> images = aiBean.getMiddleImages();
                    if(images!=null && images.size()>0){
                        binding.flPictures.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        middleImages = images;
                        adapter.setNewInstance(images);
                    }
                }
                awaitingMiddleImages = false;
            }
        }
    }

    public final void initAdapter(){
        adapter = new AiCreateModelAdapter(new ArrayList<>());
        // Four-column grid with 10dp gaps; change animations are turned off so that item updates
        // do not flash.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(AiCreateModelActivity.this, 4));
        binding.recyclerView.addItemDecoration(new GridItemDecoration(4,DeviceUtils.dpToPx(10.0f),false));
        ((SimpleItemAnimator)binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.setAdapter(adapter);
    }

    private void navigateToMainUser(Boolean status){
        Intent intent = new Intent(mContext, MainUserActivity.class);
        // Index 2 selects a tab on the main screen; the same index is used in showExitDialog's
        // SUCCESS branch.
        intent.putExtra("index",2);
        mContext.startActivity(intent);
        finish();
    }

    public final void bindClickListeners(){
        binding.titleBar.getRightTextView().setOnClickListener(this::onShareClick);
        binding.tvReCreate.setOnClickListener(this::onBackClick);
        binding.tvSave.setOnClickListener(this::onSaveClick);
        binding.tvEdit.setOnClickListener(this::onRefreshClick);
    }

    private void onBackClick(View view){
        showExitDialog();
    }

    private void onSaveClick(View view){
        // Saving needs the adapter's images to be loaded and no earlier save still running; each
        // refusal shows its own toast.
        if(!adapter.isLoaded()){
            ToastUtil2.showLongToast("正在创作中，请耐心等待。");
            return;
        }
        if(savingCount>0){
            ToastUtil2.showLongToast("正在保存图片，请稍后！");
            return;
        }
        saveAllImages();
    }

    private void onShareClick(View view){
        if(TextUtils.isEmpty(modelId)){
            ToastUtil2.showLongToast("模型ID不能为空！");
            return;
        }
        // The share link embeds the task id, which is why an empty id is rejected above.
        showShareDialog("https://h5.share.example/wxcloudpicprod/#/createModelTask?taskId="+modelId);
    }

    private void onRefreshClick(View view){
        // Taps on the refresh button that come in quick succession are dropped.
        if(DebounceUtils.isDoubleClick(R.id.tvEdit)){
            return;
        }
        // Example: refreshCount 2 or -1 opens the refresh prompt; 0 or -5 opens the "used up"
        // notice; -100 (not yet loaded) does nothing.
        if (refreshCount <= 0 && refreshCount != -1) {
            // -100 means the detail has not been loaded yet
            if (refreshCount != -100) {
                showRefreshDialog(true);
            }
        } else {
            showRefreshDialog(false);
        }
    }

    public final void showExitDialog(){
        String content = "请再次确定是否要放弃当前绘图结果。";
        // The prompt text depends on status: GENERATING and CREATED get their own wording, and any
        // other or empty status gets the default.
        if(!TextUtils.isEmpty(status)){
            if(status.equalsIgnoreCase("GENERATING")){
                content = "请再次确定是否要结束当前AI创作流程";
            }else if(status.equalsIgnoreCase("CREATED")){
                content = "请再次确定是否要结束当前排队进程。";
            }
        }
        CustomDialogFragment dialog = new CustomDialogFragment.Builder(1)
                .isCancelable(true)
                .setTitle("提示")
                .setContent(content)
                .setBlankWidth(DeviceUtils.dpToPx(60.0f))
                .isOutside(true)
                .build();
        dialog.show(((AppCompatActivity)mContext).getSupportFragmentManager(), "showLogoffDialog");
        dialog.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // A finished task only needs navigation; otherwise the view model is told to
                // change the task status, and the navigation follows from the textUpdateSuccess
                // observer.
                if(!TextUtils.isEmpty(status) && status.equalsIgnoreCase("SUCCESS")){
                    Intent intent = new Intent(mContext, MainUserActivity.class);
                    intent.putExtra("index",2);
                    mContext.startActivity(intent);
                    finish();
                }else{
                    viewModel.updateAiStatus(1,modelId);
                }
            }
            @Override
            public void doCancel() {}
        });
    }

    public final void showRefreshDialog(boolean flag) {
        // flag true is the "no refreshes left" notice, whose confirm does nothing; flag false is
        // the refresh prompt, whose confirm fetches a fresh detail.
        String content = flag?"当前模型收到刷新次数已用完，请耐心等待。":"建模过程中展示的图片非最终效果，实际效果以最终生成的模型为准。";
        CustomDialogFragment dialog = new CustomDialogFragment.Builder(3)
                .isCancelable(true)
                .setTitle("提示")
                .setContent(content)
                .setBlankWidth(DeviceUtils.dpToPx(60.0f))
                .isOutside(true)
                .build();
        dialog.show(getSupportFragmentManager(), "showCustomDialog");
        dialog.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if(!flag){
                    // The flag is set before the request so that applyAiBean knows the resulting
                    // detail should fill the image grid.
                    awaitingMiddleImages = true;
                    viewModel.loadAiDetail(1,modelId,true);
                }
            }
            @Override
            public void doCancel() {}
        });
    }

    @Override
    public void onDestroy() {
        // Polling is stopped before the activity is torn down, so no further ticks reach the view
        // model.
        stopPolling();
        binding.descDif.clear();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1000 matches the one used in checkStoragePermission; only a denial gets a
        // toast, and a grant does not restart the save.
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            ToastUtil2.showLongToast("需要读写内存权限");
        }
    }

    @Override
    public void showError(Object error) {
        // A non-empty error is always shown; a message containing "不存在" (does not exist) also
        // closes the screen.
        String err = (String) error;
        if (!TextUtils.isEmpty(err)) {
            ToastUtil2.showLongToast(err);
            if(err.contains("不存在")){
                finish();
            }
        }
    }

    @Override
    public void showSuccess(Object success){

    }

    /**
     * Returns true only when both read and write storage are granted; otherwise it asks for both
     * and returns false, so the caller stops and the user must tap save again.
     */
    public final boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(AiCreateModelActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AiCreateModelActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(AiCreateModelActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
            return false;
        }
    }

    public final void saveAllImages(){
        // An empty or missing image list does nothing, with no toast.
        if(middleImages==null || middleImages.size()<=0)return;
        if(checkStoragePermission()){
            // Iterates over a copy, so a refresh that replaces middleImages during the loop does
            // not change which images are saved.
            List<String> images = new ArrayList<>(middleImages);
            for (String image : images){
                // The count is raised before each download starts, so it cannot reach zero until
                // every download has called back.
                savingCount++;
                downloadImage(image);
            }
        }
    }

    public final void stopPolling() {
        if (pollSubscription != null) {
            pollSubscription.dispose();
            pollSubscription = null;
        }
    }

    public final void updateStatusView(String status){
        // Status matching ignores case; a status outside the four handled values leaves the views
        // unchanged.
        if (status.equalsIgnoreCase("CREATED")) {
            if(waitCount>=0){
                String text = String.format(getString(R.string.wait_count_format), waitCount);
                // Colours the queue number, taking it to start at character 5 of the formatted
                // text; for waitCount 12 the span is characters 5 to 7.
                SpannableStringBuilder spannableString = SpanUtil.colorText(text, 5, String.valueOf(waitCount).length() + 5, ContextCompat.getColor(mContext, R.color.colorAccent));
                binding.tvGifDesc.setText(spannableString);
            }
            //未开始
            binding.descDif.setVisibility(View.GONE);
            binding.tvSave.setVisibility(View.GONE);
            binding.tvEdit.setVisibility(View.GONE);

            binding.flPictures.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);

            binding.tvGifDesc.setVisibility(View.VISIBLE);
            binding.titleBar.getRightTextView().setVisibility(View.GONE);
        } else if (status.equalsIgnoreCase("GENERATING")) {
            binding.tvSave.setVisibility(View.VISIBLE);
            binding.tvEdit.setVisibility(View.VISIBLE);
            binding.descDif.setVisibility(View.VISIBLE);
            binding.tvGifDesc.setVisibility(View.GONE);
            binding.titleBar.getRightTextView().setVisibility(View.VISIBLE);
        } else if (status.equalsIgnoreCase("FAILURE")) {
            // Failure is final, so polling stops before the screen closes.
            stopPolling();
            ToastUtil2.showLongToast("AI建模失败，请重新再试！");
            finish();
        }
    }

    public final void downloadImage(String imageUrl) {
        File dir = FileMediaUtils.getWiseDesignDir(AiCreateModelActivity.this);
        // A timestamp plus a random UUID keeps file names unique even when several downloads start
        // in the same millisecond.
        String imageName = System.currentTimeMillis() + "_" + UUID.randomUUID() + ".png";
        UpdateDownloader.getInstance().downloadFileNamed(imageUrl, dir.getAbsolutePath(), imageName,
                new UpdateDownloader.DownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        //保存图片到相册
                        savingCount--;
                        // The downloaded file is added to the gallery, and the toast check is
                        // posted to the main executor.
                        FileMediaUtils.insertImageToGallery(AiCreateModelActivity.this,file);
                        ExecutorSelector executorSelector = new ExecutorSelector("MAIN_THREAD");
                        executorSelector.getMainExecutor().execute(() -> notifySaveSuccess());
                    }

                    private void notifySaveSuccess(){
                        // The "saved" toast appears only when a success callback leaves the count
                        // at zero. Each failed download shows its own failure toast.
                        if(savingCount==0){
                            ToastUtil2.showLongToast("保存成功");
                        }
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        savingCount--;
                        // Each failure lowers the in-flight count and shows a failure toast on the
                        // main thread; the success toast then appears only if a later success
                        // brings the count to zero.
                        Log.e("AiCreateModel","视频下载成功 失效 e = "+e.toString());
                        new ExecutorSelector("MAIN_THREAD").getMainExecutor().execute(() -> ToastUtil2.showLongToast("保存失败"));
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }
                });
    }

    /**
     * Rotating tips shown by descDif while the task is generating; they start hidden and
     * updateStatusView shows them for GENERATING.
     */
    public final void initLoadingTips() {
        List<String> tips = new ArrayList<>();
        tips.add("模型正在生成中");
        tips.add("过程大约需要30分钟");
        tips.add("模型生成后，系统将自动推送桌面通知");
        tips.add("您有两次机会点击“刷新”按钮实时查询建模状态");
        binding.descDif.setData(tips);
        binding.descDif.setVisibility(View.GONE);
    }

    public void showShareDialog(String videoShareUrl) {
        View curView = LayoutInflater.from(this).inflate(R.layout.custom_share_ai_model, null);
        CustomDialogFragment mShareDialog = new CustomDialogFragment.Builder(0)
                .setCurView(curView)
                .isCancelable(true)
                .setDialogGravity(Gravity.CENTER)
                .isOutside(true)
                .build();
        mShareDialog.show(getSupportFragmentManager(), "showShareModelDialog");
        // The QR code is 100dp square; if creation returns null, the image view keeps its layout
        // default.
        int wiseShareBitmapSize = DeviceUtils.dpToPx(100.0f);
        Bitmap codeBitmap = QrCodeUtils.createQrCode(videoShareUrl, wiseShareBitmapSize);
        ImageView iv_qr_code = curView.findViewById(R.id.iv_qr_code);
        if (codeBitmap != null) {
            iv_qr_code.setImageBitmap(codeBitmap);
        }
        // The close button dismisses the dialog; tapping outside it or cancelling also closes it,
        // as set in the builder.
        curView.findViewById(R.id.ivClose).setOnClickListener(view -> mShareDialog.dismiss());
    }
}
