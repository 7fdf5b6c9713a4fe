package plat.szxingfang.com.common_lib.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;

import plat.szxingfang.com.common_lib.util.FileMediaUtils;

/**
 * Deletes the file or directory (with everything in it) named by the "delete_path" extra, off the
 * main thread.
 */
public class DeleteFileIntentService extends IntentService {

    public DeleteFileIntentService() {
        super("DeleteFileIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        String path = intent == null ? null : intent.getStringExtra("delete_path");
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // A plain file or an empty directory is not handled by deleteRecursively.
        if (!FileMediaUtils.deleteRecursively(new File(path))) {
            FileMediaUtils.deleteFile(path);
        }
    }
}
