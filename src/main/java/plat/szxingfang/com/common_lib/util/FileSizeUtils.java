/*
 * Computes the size in bytes of a file or a whole directory tree and formats it as a two-decimal
 * string with a B, KB, MB or GB suffix. getFormattedSize uses getDirectorySize for a folder, which
 * recurses through subfolders and adds getFileLength for each file. For a single file it uses
 * getFileLength alone. It then passes the total to formatSize; any exception along the way is
 * logged, and the result becomes 0B.
 */
package plat.szxingfang.com.common_lib.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;

public class FileSizeUtils {

    /**
     * 将文件大小B/KB/MB/GB格式化
     * @param length 文件大小
     * @return 格式化的文件大小
     */
    public static String formatSize(long length) {
        String result = null;
        // "#.00" always prints two decimals: 1536 bytes gives 1536 / 1024 = 1.5, shown as 1.50KB,
        // and 512 bytes gives 512.00B.
        DecimalFormat df = new DecimalFormat("#.00");
        // Zero returns early because "#.00" would format it as .00 with no integer digit.
        if (length == 0){
            return "0B";
        } else if (length < 1024) {
            result = df.format((double) length);
            result += "B";
        } else if (length < 1048576) {
            result = df.format((double) length / 1024);
            result += "KB";
        } else if (length < 1073741824) {
            result = df.format((double) length / 1048576);
            result += "MB";
        } else {
            result = df.format((double) length / 1073741824);
            result += "GB";
        }
        return result;
    }

    /**
     * 得到格式化后的文件大小
     * @param path 需要计算大小的路径
     * @return 大小 + 单位
     */
    public static String getFormattedSize(String path) {
        long totalSize = 0L;
        File file = new File(path);
        try {
            if (file.isDirectory()) { // 如果是文件夹
                long size = getDirectorySize(file);
                totalSize = size;//获取文件总大小
            } else {
                long fileLength = getFileLength(file);
                totalSize = fileLength;//获取文件总大小
            }
        } catch (Exception e) {
            // An exception from either branch, such as a file that cannot be opened, leaves
            // totalSize at 0.
            e.printStackTrace();
            Log.e("devlog", "获取失败!");
        }
        return formatSize(totalSize);
    }

    /**
     * 获取文件大小
     * @param fNames 获取文件
     * @return 大小
     */
    public static long getFileLength(File fNames) throws Exception {
        FileInputStream fis = null;
        long size = 0;
        if (fNames.exists()) {
            // Opening the stream makes an existing but unreadable file throw, which aborts the
            // whole sum in getDirectorySize and getFormattedSize.
            fis = new FileInputStream(fNames);
            // length() returns a long, so sizes above Integer.MAX_VALUE are represented.
            size = fNames.length();
            fis.close();
            return size;
        } else {
            // A missing path is reported as size 0.
            Log.e("获取文件大小", "文件不存在!");
            return size;
        }
    }

    /**
     * 得到文件夹的大小
     * @param file 文件
     * @return 文件大小
     */
    public static long getDirectorySize(File file) throws Exception {
        long size = 0;
        File[] fl = file.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read; that case
        // counts as 0, like an empty folder.
        if (fl == null || fl.length == 0){
            return size;
        }
        for (File fNames : fl) {
            if (fNames.isDirectory()) {
                long directorySize = getDirectorySize(fNames);
                size = size + directorySize;
            } else {
                long fileLength = getFileLength(fNames);
                size = size + fileLength;
            }
        }
        return size;
    }
}
