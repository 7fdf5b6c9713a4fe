/*
 * Reads, overwrites and empties UTF-8 text files named relative to the directory from
 * StoragePathUtils.getStorageDir. Each method opens its own stream and closes it in finally. Any
 * IOException is printed and swallowed, so callers get no signal that the operation failed.
 */
package plat.szxingfang.com.common_lib.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

public class FileUtils {
    public static void clearFile(Context context, String fileName) {
        BufferedWriter bufferedWriter = null;
        try {
            String dir = StoragePathUtils.getStorageDir(context);
            File file = new File(dir, fileName);
            // Opening FileOutputStream without append truncates an existing file to zero length,
            // which is what empties it. If the directory exists, a missing file is created.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(fileOutputStream,
                    StandardCharsets.UTF_8));
            bufferedWriter.write("");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    // Closing the BufferedWriter flushes its buffer and closes the wrapped
                    // streams.
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    public static String readFile(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            String dir = StoragePathUtils.getStorageDir(context);
            File file = new File(dir, fileName);
            FileInputStream fileInputStream = new FileInputStream(file);
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream,
                    StandardCharsets.UTF_8));
            String str;
            while ((str = bufferedReader.readLine()) != null) {
                // readLine strips line terminators, so lines are joined with nothing between them:
                // "a\nb" becomes "ab".
                stringBuilder.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // After a failure this returns whatever was read before it, which is nothing if the file
        // could not be opened.
        return stringBuilder.toString();
    }

    public static void writeFile(Context context, String content, String fileName) {
        BufferedWriter bufferedWriter = null;
        try {
            String dir = StoragePathUtils.getStorageDir(context);
            File file = new File(dir, fileName);
            // Passing false makes the stream overwrite the file rather than append to it.
            FileOutputStream fileOutputStream = new FileOutputStream(file, false);
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8));
            bufferedWriter.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                // The write only lands in the buffer; this close is what flushes the text to the
                // file.
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
