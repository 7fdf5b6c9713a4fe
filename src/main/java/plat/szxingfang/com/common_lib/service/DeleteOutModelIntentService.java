package plat.szxingfang.com.common_lib.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import plat.szxingfang.com.common_lib.util.AppSession;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;

/**
 * Keeps at most 10 local try-on models (folders holding params.txt under AMagic): the oldest ones
 * beyond that are deleted. While it runs AppSession's vip flag is set, which keeps try-on closed.
 */
public class DeleteOutModelIntentService extends IntentService {
    public static final int MAX_MODELS = 10;

    public DeleteOutModelIntentService() {
        super("DeleteOutModelIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        AppSession.getInstance().setVip(true);
        try {
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "AMagic");
            File[] files = dir.listFiles();
            List<File> models = new ArrayList<>();
            if (files != null) {
                for (File file : files) {
                    if (new File(file, "params.txt").exists()) {
                        models.add(file);
                    }
                }
            }
            // Newest first, the same order the local model list shows.
            Collections.sort(models, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
            for (int i = MAX_MODELS; i < models.size(); i++) {
                FileMediaUtils.deleteRecursively(models.get(i));
            }
            AppSession.getInstance().setUserId(Math.min(models.size(), MAX_MODELS));
        } finally {
            AppSession.getInstance().setVip(false);
        }
    }
}
