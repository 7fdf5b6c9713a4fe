/*
 * Service, both bound and started, that runs one APK download at a time and relays its outcome to
 * a bound client. Each start intent replaces any previous UpdateObserver and adds the new one to
 * the service lifecycle, which starts the download. The observer's callbacks come from OkHttp's
 * thread and are turned into Messages for ServiceHandler. The handler calls the OnLoadingListener
 * that a client set after obtaining the service through ServiceBinder. onDestroy cancels the
 * download and clears the handler so that late callbacks are dropped.
 */
package plat.szxingfang.com.common_base.services;

import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleService;

import java.lang.ref.WeakReference;

import plat.szxingfang.com.common_base.interfaces.OnDownloadListener;

import log.LogUtils;

import plat.szxingfang.com.common_lib.util.ToastUtil2;

public class UpdateService extends LifecycleService {

    public ServiceBinder binder = new ServiceBinder(this);
    /**
     * Created while the service is constructed, on the main thread, so it handles messages on that
     * thread's looper.
     */
    public ServiceHandler handler = new ServiceHandler(this);
    public OnLoadingListener loadingListener;
    public UpdateObserver updateObserver;

    @Override
    public IBinder onBind(Intent intent) {
        // LifecycleService needs the super call so that binding moves its lifecycle forward.
        super.onBind(intent);
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.log("UpdateService onDestroy");
        if (updateObserver != null) {
            updateObserver.cancel();
            updateObserver = null;
        }
        if (handler != null) {
            // Removing queued messages stops pending progress or result messages from reaching a
            // listener after destruction. With handler null, later download callbacks send
            // nothing.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        binder = null;
        loadingListener = null;
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        super.onStart(intent, startId);
        LogUtils.log("service is start");
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (null != intent) {
            String downloadUrl = intent.getStringExtra("download_url");
            if (updateObserver != null) {
                // The previous observer is detached and flagged, so its transfer stops writing
                // before a new download starts on the same file.
                getLifecycle().removeObserver(updateObserver);
                updateObserver.cancel();
            }
            updateObserver = new UpdateObserver(this);
            updateObserver.setDownloadUrl(downloadUrl);
            LogUtils.log("url------->" + downloadUrl);
            updateObserver.setOnDownloadListene(new OnDownloadListener() {
                @Override
                public void onProgress(int progress,String file) {
                    if (handler != null) {
                        // Message codes used with the handler: 1 means progress, with the percent
                        // in arg1; -1 means the file exists and 2 means success, both with the
                        // path in obj; 3 means failure.
                        Message message = Message.obtain();
                        message.arg1 = progress;
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void onFileExists(String file) {
                    if (handler != null) {
                        Message message = Message.obtain();
                        message.what = -1;
                        message.obj = file;
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void onSuccess(String file) {
                    LogUtils.log("下载完成");
                    if (handler != null) {
                        Message message = Message.obtain();
                        message.what = 2;
                        message.obj = file;
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void onFailed(String error) {
                    LogUtils.log(error);
                    if (handler != null) {
                        handler.sendEmptyMessage(3);
                    }
                }
            });
            // Adding the observer delivers ON_START once the service lifecycle has started, which
            // calls startDownload.
            getLifecycle().addObserver(updateObserver);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.log("UpdateService onUnbind");
        return super.onUnbind(intent);
    }

    /**
     * 服务中的消息处理handler
     */
    public static class ServiceHandler extends Handler {

        public WeakReference<UpdateService> serviceRef;
        public UpdateService service;

        public ServiceHandler(UpdateService serviceObject) {
            if (serviceObject != null) {
                serviceRef = new WeakReference<>(serviceObject);
                service = serviceRef.get();
            }
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Runs on the handler's looper thread, so listener calls and toasts happen there
            // rather than on the download thread.
            switch (msg.what) {
                // An existing file still has its path passed to onFinish, exactly as a completed
                // download does.
                case -1:
                    ToastUtil2.showLongToast("文件已存在");
                    if (service.loadingListener != null && msg.obj != null) {
                        service.loadingListener.onFinish(msg.obj.toString());
                    }
                    break;
                case 1:
                    if (service.loadingListener != null) {
                        service.loadingListener.onProcess(msg.arg1);
                    }
                    break;
                case 2:
                    if (service.loadingListener != null && msg.obj != null) {
                        service.loadingListener.onFinish(msg.obj.toString());
                    }
                    break;
                case 3:
                    ToastUtil2.showLongToast("下载失败");
                    if (service.loadingListener != null) {
                        service.loadingListener.onFailed();
                    }
                    break;
                default:
            }
        }
    }

    /**
     * 获取服务的对象
     */
    public static class ServiceBinder extends Binder {
        /**
         * Held weakly; getService returns null once the service has been collected.
         */
        public WeakReference<UpdateService> service;

        public ServiceBinder(UpdateService service) {
            this.service = new WeakReference<>(service);
        }

        public UpdateService getService() {
            return service.get();
        }

    }

    /**
     * Implemented by a bound client; every call arrives through ServiceHandler on its looper
     * thread.
     */
    public interface OnLoadingListener {
        /**
         * 下载进度接口
         *
         * @param progress 进度值
         */
        void onProcess(int progress);

        /**
         * 下载完成时回调
         *
         * @param path 存储路径
         */
        void onFinish(String path);

        /**
         * 下载失败时回调
         */
        void onFailed();
    }

    /**
     * Set by a client after binding. While it is null, progress and results are dropped, and only
     * the toasts still appear.
     */
    public void setOnLoadingListener(OnLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }
}
