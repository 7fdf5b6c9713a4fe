/*
 * Static helpers over java.io.File. The path-taking methods treat a null or empty path as a no-op
 * or false and delegate to the File-based forms. Several methods are aliases of one
 * implementation.
 */
package com.kwai.magic.platform.android.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * File helpers of the resource SDK: existence checks, quiet deletes and text read/write.
 */
public class FileUtils {

    public static boolean exists(String path) {
        // A null or empty path gives false without touching the disk.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isPathExists(String path) {
        return exists(path);
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * Creates the directory (with parents) and an empty ".nomedia" file in it.
     */
    public static void createNoMediaDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // The result of mkdirs is not checked. If the folder still does not exist,
            // createNewFile throws, and the exception is only printed.
            dir.mkdirs();
        }
        File noMedia = new File(dir, ".nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes a file, or a directory with everything in it; failures are ignored.
     */
    public static void deleteFileQuietly(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles returns null on an I/O error, so then only the delete of the file itself is
        // tried.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                // Children are deleted first because File.delete cannot remove a non-empty
                // directory.
                deleteFileQuietly(child);
            }
        }
        file.delete();
    }

    public static void deleteFileQuietly(String path) {
        if (!TextUtils.isEmpty(path)) {
            deleteFileQuietly(new File(path));
        }
    }

    public static void deletePathQuietly(String path) {
        deleteFileQuietly(path);
    }

    public static void deleteDirectory(String path) {
        deleteFileQuietly(path);
    }

    /**
     * The last path segment of a url or path, without any query.
     */
    public static String getName(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        // For example, a/b/c.zip?v=2 becomes c.zip. With no slash, lastIndexOf gives -1 and the
        // whole string is kept, and a trailing slash gives an empty name.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static void writeText(File file, String text, Charset charset, boolean append) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(file, append);
        try {
            out.write(text.getBytes(charset));
        } finally {
            // A failed write throws to the caller, while a failure to close is swallowed.
            IOUtils.closeQuietly(out);
        }
    }

    /**
     * Returns null when the file cannot be read.
     */
    public static String readTextDefaultCharset(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // Decodes as UTF-8 through IOUtils.readToString; a missing file raises
            // FileNotFoundException, an IOException, and so also gives null.
            return IOUtils.readToString(in);
        } catch (IOException e) {
            return null;
        } finally {
            IOUtils.closeQuietly(in);
        }
    }
}
