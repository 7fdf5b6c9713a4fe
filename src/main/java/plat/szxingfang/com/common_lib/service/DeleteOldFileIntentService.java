package plat.szxingfang.com.common_lib.service;

import android.app.IntentService;
import android.content.Intent;

import java.io.File;

import plat.szxingfang.com.common_lib.util.FileMediaUtils;

/**
 * Removes the AI model files downloaded earlier (one folder per download under the obj
 * directory); they are fetched again when a model is opened.
 */
public class DeleteOldFileIntentService extends IntentService {

    public DeleteOldFileIntentService() {
        super("DeleteOldFileIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        File[] downloads = new File(FileMediaUtils.getObjDir(this)).listFiles();
        if (downloads == null) {
            return;
        }
        for (File download : downloads) {
            if (!FileMediaUtils.deleteRecursively(download)) {
                FileMediaUtils.deleteFile(download.getAbsolutePath());
            }
        }
    }
}
