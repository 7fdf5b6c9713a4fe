package plat.szxingfang.com.common_lib.util;

import android.content.Context;

import java.io.File;

/**
 * Where FileUtils keeps its small data files (wear_info.json): one directory for reading,
 * writing and clearing.
 */
public class StoragePathUtils {
    public static String getStorageDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
