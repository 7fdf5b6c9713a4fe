package download.intercept;

import android.text.TextUtils;

import com.kwai.magic.platform.android.download.DownloadTask;
import com.kwai.magic.platform.android.download.exception.Md5Exception;

import java.io.File;

import download.callback.DownloadCallback;
import digest.Md5Util;
import download.DebugLog;
import download.DownloadResponse;

public class Md5CheckInterceptor implements DownloadInterceptor {

    @Override
    public void intercept(DownloadTask downloadTask, DownloadResponse downloadResponse, DownloadCallback callback) throws Md5Exception {
        // Runs only when isMd5Check() is true. Otherwise the file passes unchecked.
        if (!downloadTask.isMd5Check()) {
            return;
        }

        String downloadMd5 = downloadTask.getMd5();
        String fileMd5 = Md5Util.computeMd5(new File(downloadTask.getFilePath()));

        // An empty expected value from getMd5() always fails, as does any mismatch with the
        // file's computed MD5.
        if (TextUtils.isEmpty(downloadMd5) || !downloadMd5.equals(fileMd5)) {
            //md5检测失败
            DebugLog.log("check md fail download md5:" + downloadMd5 + "---file md5:" + fileMd5);
            throw new Md5Exception("md5 check error " + "md5 error and downloadTask " + downloadTask.getCurrentUrl() + "---" + downloadMd5 + "---" + fileMd5);
        } else {
            DebugLog.log("check md success download md5:" + downloadMd5 + "---file md5:" + fileMd5);
        }
    }

}
