/*
 * Shows and clears the app cache size in a TextView. showCacheSize computes the formatted size on
 * the io scheduler and sets it on the main thread. clearCache asks for confirmation, then
 * enqueueCleanup shows a cleaning label and enqueues a WorkManager job with both directory paths.
 * The cleaning label is shared state: a size result that arrives while it is shown is dropped, so
 * it cannot overwrite the label.
 */
package app.feature;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;

import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.util.FileSizeUtils;
import plat.szxingfang.com.common_lib.views.CustomDialogFragment;
import plat.szxingfang.com.module_customer.services.CleanupWork;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CacheCleanHelper {
    @SuppressLint({"SetTextI18n"})
    public static void enqueueCleanup(String pictureDir, String takePhotoDir, TextView textView) {
        if (textView == null) {
            return;
        }
        Context context = textView.getContext();
        // Precondition: the view's context must be an Activity, since it is cast; a finishing
        // Activity gets no label and no job.
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }
        // This text is what onNext checks for to drop a late size result.
        textView.setText("清理中...");
        // The two paths travel to the worker under the keys path_param and path_param2; the
        // network is explicitly not required.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CleanupWork.class).setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build()).setInputData(new Data.Builder().putString("path_param", pictureDir).putString("path_param2", takePhotoDir).build()).build();
        // Enqueued on the application context so the job does not hold the Activity.
        WorkManager.getInstance(context.getApplicationContext()).enqueue(request);
    }


    @SuppressLint({"SetTextI18n"})
    public static void showCacheSize(TextView textView) {
        // Unlike enqueueCleanup, textView is used without a null check here.
        File cacheDir = FileMediaUtils.getCacheRootDir(textView.getContext());
        // A missing cache directory shows 0KB at once with no background work.
        if (!cacheDir.exists()) {
            Log.i("dbg", "文件不存在");
            textView.setText("0KB");
            return;
        }
        textView.setText("读取中...");
        // Only a weak reference reaches the callback, so a closed screen can be collected while
        // the size is still being computed.
        WeakReference<TextView> weakReference = new WeakReference<>(textView);
        Observable.<String>create(rxEmitter -> computeCacheSize(cacheDir, rxEmitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(String size) {
                TextView view = weakReference.get();
                if (view == null) {
                    return;
                }
                Context context = view.getContext();
                if (context == null || ((Activity) context).isFinishing()) {
                    return;
                }
                String trim = view.getText().toString().trim();
                // Skips the update when a cleanup started after this read, so the cleaning label
                // stays.
                if (!TextUtils.isEmpty(trim) && trim.startsWith("清理中")) {
                    return;
                }
                // A null size is shown as empty text rather than "null".
                if (size == null) {
                    size = "";
                }
                view.setText(size);
            }
        });
    }

    /**
     * Emits exactly one formatted size and then completes; the call runs on the io thread chosen
     * in showCacheSize.
     */
    public static void computeCacheSize(File file, ObservableEmitter rxEmitter) throws Exception {
        String formattedSize = FileSizeUtils.getFormattedSize(file.getAbsolutePath());
        Log.i("dbg", "sizeStr = " + formattedSize);
        rxEmitter.onNext(formattedSize);
        rxEmitter.onComplete();
    }

    public static void clearCache(Context context, String pictureDir, String takePhotoDir, TextView textView) {
        CustomDialogFragment dialog = new CustomDialogFragment.Builder(1).isCancelable(true).setTitle("温馨提示").setContent("确定要清除缓存吗？").setBlankWidth(DeviceUtils.dpToPx(60.0f)).isOutside(true).build();
        // The context must be an AppCompatActivity, as it is cast to reach the fragment manager.
        dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "showCleanupDialog");
        dialog.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doCancel() {
            }

            @Override
            public void doConfirm() {
                // Only confirming starts cleanup; cancelling leaves the cache and the label
                // unchanged.
                CacheCleanHelper.startCleanup(pictureDir, takePhotoDir, textView);
            }
        });
    }

    public static void startCleanup(String pictureDir, String takePhotoDir, TextView textView) {
        enqueueCleanup(pictureDir, takePhotoDir, textView);
    }
}
