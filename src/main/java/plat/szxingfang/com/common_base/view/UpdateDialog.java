/*
 * On the update button, starts and binds the download service, registers a progress listener once
 * connected and shows the percent. When the download finishes it unbinds and stops the service,
 * closes itself and opens the apk in the system installer through a FileProvider URI. On failure
 * the button works again.
 */
package plat.szxingfang.com.common_base.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import plat.szxingfang.com.R;
import plat.szxingfang.com.common_base.databinding.UpdateDialogLayoutBinding;
import plat.szxingfang.com.common_base.services.UpdateService;

/**
 * 版本更新对话框: "update" downloads the apk through UpdateService, shows the progress and then
 * hands the apk to the installer.
 */
public class UpdateDialog extends Dialog {

    private final Activity activity;
    private final String downloadUrl;
    public final UpdateDialogLayoutBinding binding;

    /**
     * unbindService needs this same connection object, so it is held in a field.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((UpdateService.ServiceBinder) service).getService().setOnLoadingListener(new UpdateService.OnLoadingListener() {
                @Override
                public void onProcess(int progress) {
                    binding.progressBar.setProgress(progress);
                    // A progress of 45 shows as "45%".
                    binding.tvProgress.setText(progress + "%");
                }

                @Override
                public void onFinish(String path) {
                    // The service was also started, so unbinding alone would leave it running;
                    // stopService ends it.
                    activity.unbindService(connection);
                    activity.stopService(new Intent(activity, UpdateService.class));
                    dismiss();
                    installApk(path);
                }

                @Override
                public void onFailed() {
                    // The download can be asked for again.
                    binding.btnUpdate.setEnabled(true);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public UpdateDialog(Activity activity, String downloadUrl) {
        super(activity);
        this.activity = activity;
        this.downloadUrl = downloadUrl;
        binding = UpdateDialogLayoutBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        // The back key and outside taps do not close it; here the close icon and a finished
        // download dismiss it.
        setCancelable(false);
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.btnUpdate.setOnClickListener(v -> startDownload());
    }

    public void setVersionName(String versionName) {
        binding.tvVersion.setText(activity.getString(R.string.has_new_version_tips, versionName));
    }

    private void startDownload() {
        // Disabling the button stops a second tap from starting another download while this one
        // runs.
        binding.btnUpdate.setEnabled(false);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.tvProgress.setVisibility(View.VISIBLE);
        Intent intent = new Intent(activity, UpdateService.class);
        intent.putExtra("download_url", downloadUrl);
        // Starting before binding keeps the service alive past the binding until stopService;
        // BIND_AUTO_CREATE creates it if needed.
        activity.startService(intent);
        activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private void installApk(String path) {
        // The authority must match a FileProvider declared under the package name plus
        // ".fileprovider".
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
