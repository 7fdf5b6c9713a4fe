/*
 * Reads the size of the AR file folder off the main thread into a TextView. It also asks for
 * confirmation before enqueuing a cleanup worker, and enqueues a model-download worker. The
 * TextView's text is shared between the size and cleanup paths: cleanup writes "清理中...", and the
 * size reader skips its update while the text starts with "清理中". Because of that check, a size
 * result that arrives late cannot overwrite the cleaning status. The helpers cast the given
 * context to Activity, AppCompatActivity or LifecycleOwner, so they need one.
 */
package plat.szxingfang.com.module_customer.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;

import plat.szxingfang.com.common_lib.util.FileSizeUtils;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.views.CustomDialogFragment;
import plat.szxingfang.com.module_customer.services.CleanupWork;
import plat.szxingfang.com.module_customer.services.DownloadModelsWorker;

public class WorkManagerUtils {

    //获取AR文件大小
    public static void getAMagicFileSize(TextView textView){
        // A missing folder shows "0KB" at once and starts no background work.
        File stickerFile = FileMediaUtils.getAMagicDir(textView.getContext());
        if (!stickerFile.exists()){
            Log.i("xzj", "文件不存在");
            textView.setText("0KB");
            return;
        }

        textView.setText("读取中...");
        // The weak reference lets the TextView and its Activity be collected while the size is
        // being computed. If the reference has been cleared by the time the result arrives, the
        // result is dropped.
        WeakReference<TextView> weakReference = new WeakReference<>(textView);

        // The size is computed on the io scheduler and delivered on the main thread, so setText
        // runs on the UI thread. One value is emitted, then the stream completes.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            //启动异步线程，防止ANR
            String fileSize = FileSizeUtils.getFormattedSize(stickerFile.getAbsolutePath());
            Log.i("xzj", "sizeStr = " + fileSize);
            emitter.onNext(fileSize);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String size) {
                TextView textView = weakReference.get();
                if (textView == null){
                    return;
                }

                Context context = textView.getContext();
                // The cast requires the view's context to be an Activity. A finishing Activity
                // gets no update.
                if (context == null || ((Activity)context).isFinishing()){
                    return;
                }

                String text = textView.getText().toString().trim();
                // Leaves the cleaning status in place rather than replacing it with a stale size.
                if (!TextUtils.isEmpty(text) && text.startsWith("清理中")) {
                    return;
                }

                // A null size shows empty text.
                textView.setText(size == null ? "" : size);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    //判断是否需要清理缓存
    public static void showCleanupDialog(Context context, String firstDir, String secondDir, TextView textView){
        // The dialog can be dismissed by back or by an outside touch. Only a confirm starts the
        // cleanup.
        CustomDialogFragment dialogFragment = new CustomDialogFragment.Builder(1)
                .isCancelable(true)
                .setTitle("温馨提示")
                .setContent("确定要清除缓存吗？")
                .setBlankWidth(DeviceUtils.dpToPx(60))
                .isOutside(true)
                .build();
        // The context must be an AppCompatActivity so that its support fragment manager can host
        // the dialog.
        dialogFragment.show(((AppCompatActivity)context).getSupportFragmentManager(), "showCleanupDialog");
        // The listener is set after show. On confirm it hands the same two folders and TextView to
        // delCacheFile.
        dialogFragment.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                delCacheFile(firstDir, secondDir, textView);
            }

            @Override
            public void doCancel() {
            }
        });


    }

    /**
     * Marks the TextView as cleaning and enqueues a one-time CleanupWork. The two folders go in as
     * input under path_param and path_param2. It returns without doing anything if the view is
     * null or its Activity is finishing.
     */
    private static void delCacheFile(String firstDir, String secondDir, TextView textView) {
        if (textView==null){
            return;
        }
        Context context = textView.getContext();
        if (context == null || ((Activity)context).isFinishing()){
            return;
        }
        textView.setText("清理中...");

        // NOT_REQUIRED lets the work run with or without a network.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build();
        Data data = new Data.Builder().putString("path_param", firstDir)
                .putString("path_param2", secondDir).build();
        OneTimeWorkRequest cleanupRequest = new OneTimeWorkRequest.Builder(CleanupWork.class)
                .setConstraints(constraints).setInputData(data).build();
        // The application context keeps the WorkManager call independent of the Activity.
        WorkManager.getInstance(context.getApplicationContext()).enqueue(cleanupRequest);
    }

    //判断是否需要下载
    public static void downloadWork(Context context, boolean isFirst){
        boolean skipDownload = isFirst;
        if (skipDownload){
            skipDownload = !FileMediaUtils.checkModelsUpdate(context);
        }
        if (skipDownload){
            return;
        }
        String filePath = FileMediaUtils.getModelsDir(context);
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build();
        Data data = new Data.Builder().putString("path_param", filePath).build();
        OneTimeWorkRequest downRequest = new OneTimeWorkRequest.Builder(DownloadModelsWorker.class)
                .setConstraints(constraints).setInputData(data).build();
        WorkManager.getInstance(context.getApplicationContext()).enqueue(downRequest);

        // Watches this request's state by its id for as long as the context's lifecycle is active,
        // so the context must be a LifecycleOwner. Only SUCCEEDED is logged, and the other states
        // take no action.
        WorkManager.getInstance(context.getApplicationContext()).getWorkInfoByIdLiveData(downRequest.getId()).
                observe((LifecycleOwner) context, workInfo -> {
                    if (workInfo == null) {
                        return;
                    }
                    switch (workInfo.getState()){
                        case SUCCEEDED:
                            Log.i("xzj", "WorkInfo.State.SUCCEEDED");
                            break;
                        case FAILED:
                            break;
                        case RUNNING:
                            break;
                    }
                });
    }
}
