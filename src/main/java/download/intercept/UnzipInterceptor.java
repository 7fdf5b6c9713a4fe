/*
 * Unpacks the zip at getFilePath() into a fresh timestamped sibling of getSaveDir(), then swaps
 * that directory into place and adds a .nomedia file. intercept runs the steps in order:
 * prepareTempDir names the temp path, each entry is checked to resolve inside it and written out,
 * renameUnzipDir replaces the save directory, and ensureNoMediaFile runs last. An entry resolving
 * outside the temp directory aborts the run, and the ZipFile is closed either way.
 */
package download.intercept;

import com.kwai.magic.platform.android.download.DownloadTask;
import com.kwai.magic.platform.android.download.exception.UnZipException;
import com.kwai.magic.platform.android.utils.FileUtils;
import com.kwai.magic.platform.android.utils.IOUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import download.callback.DownloadCallback;
import download.DownloadResponse;
import download.LogUtils;

/**
 * Extracts the downloaded zip into a timestamped temp directory, then renames that directory to
 * the path from getSaveDir().
 */
public class UnzipInterceptor implements DownloadInterceptor {


    @Override
    public void intercept(DownloadTask downloadTask, DownloadResponse downloadResponse, DownloadCallback callback) throws IOException {
        // Runs only when isNeedUnzip() is true.
        if (!downloadTask.isNeedUnzip()) {
            return;
        }

        String expectDir = downloadTask.getSaveDir();
        String tempDir = prepareTempDir(expectDir);
        String zipBaseFileName = downloadTask.getFilePath();
        File zipSrcPath = new File(zipBaseFileName);
        String tempDirCanonicalPath = new File(tempDir).getCanonicalPath();
        // The trailing separator keeps siblings out: with prefix "/d/res_1_temp/", the path
        // "/d/res_1_temp2/x" fails startsWith.
        String tempDirCanonicalPrefix = tempDirCanonicalPath.endsWith(File.separator)
                ? tempDirCanonicalPath : tempDirCanonicalPath + File.separator;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zipSrcPath);

            Enumeration entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry;
                try {
                    // Any Throwable while iterating entries is rethrown as IOException.
                    entry = (ZipEntry) entries.nextElement();
                } catch (Throwable e) {
                    e.printStackTrace();
                    throw new IOException("UnzipFileIntercept process() error=" + e.getMessage());
                }
                String entryName = entry.getName();
                // Canonical form resolves "..": entry "../evil.so" lands in the temp directory's
                // parent, fails both tests below and reaches the throw in the else branch.
                String zipDstFullPath = new File(tempDir, entryName).getCanonicalPath();

                if (zipDstFullPath.equals(tempDirCanonicalPath) || zipDstFullPath.startsWith(tempDirCanonicalPrefix)) {
                    String itemFileName = tempDir + "/" + entryName;
                    File itemFile = new File(itemFileName);
                    // A non-empty file already at this path, such as from a repeated entry name,
                    // is kept and the entry is skipped.
                    if (itemFile.exists() && itemFile.length() > 0) {
                        //有相同的文件，且文件有实际内容
                        LogUtils.info("UnzipFileIntercept", "zip item file has exist:" + itemFile.getPath());
                        continue;
                    }
                    // 如果是文件夹，那就创建个文件夹
                    if (entry.isDirectory()) {
                        File dir = new File(itemFileName);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                    } else {
                        //如果是文件，那就创建父目录
                        File sPar = new File(itemFileName.substring(0, itemFileName.lastIndexOf("/")));
                        // The parent is the text up to the last "/", which always exists because
                        // itemFileName is built with one.
                        if (!sPar.exists()) {
                            sPar.mkdirs();
                        }
                        // 再创建这个文件
                        try {
                            // createNewFile returns false when the file already exists (here an
                            // empty one), and the entry is skipped; an exception instead is only
                            // logged and writing is still attempted.
                            if (!itemFile.createNewFile()) {
                                LogUtils.info("UnzipFileIntercept", "zip item file create file failed:" + itemFileName);
                                continue;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.info("UnzipFileIntercept", "zip exception  create item file exception :" + e.getMessage());
                        }
                        // 将压缩文件内容写入到这个文件中
                        int count;
                        byte[] buf = new byte[512];
                        BufferedOutputStream bos = null;
                        BufferedInputStream input = null;
                        try {
                            bos = new BufferedOutputStream(new FileOutputStream(itemFile));
                            input = new BufferedInputStream(zipFile.getInputStream(entry));
                            while ((count = input.read(buf)) != -1) {
                                bos.write(buf, 0, count);
                            }
                        } catch (Exception e) {
                            // A read or write failure on any entry aborts the whole unzip with
                            // UnZipException.
                            LogUtils.info("UnzipFileIntercept", "zip exception:" + e.getMessage());
                            throw new UnZipException("UnzipFileIntercept process() error=" + e.getMessage());
                        } finally {
                            // Nested finally blocks close input even if flushing or closing bos
                            // throws.
                            try {
                                if (null != bos) {
                                    try {
                                        bos.flush();
                                        bos.close();
                                    } finally {
                                        IOUtils.closeQuietly(bos);
                                    }
                                }
                            } finally {
                                IOUtils.closeQuietly(input);
                            }
                        }
                    }
                } else {
                    throw new IOException("UnzipFileIntercept process() entry is outside of the target dir:");
                }
            }
            // The save directory is replaced only after every entry is written, so a failed unzip
            // leaves the previous one in place.
            renameUnzipDir(tempDir, expectDir);
            ensureNoMediaFile(expectDir);
        } finally {
            if (zipFile != null) {
                zipFile.close();
            }
        }
    }

    /**
     * 创建.nomedia文件，避免目录内容被系统媒体扫描
     */
    public final void ensureNoMediaFile(String dir) {
        File dst = new File(dir);
        if (!dst.exists()) {
            // Created if absent, so the marker can be written even when nothing exists at that
            // path.
            dst.mkdirs();
        }
        File nomediaFile = new File(dir, ".nomedia");
        // Something named .nomedia that is not a regular file, such as a directory, is removed so
        // a file can take its place.
        if (!nomediaFile.isFile() && nomediaFile.exists()) {
            try {
                FileUtils.deleteFileQuietly(nomediaFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!nomediaFile.exists()) {
            try {
                // Creation failures are only printed, so a missing marker never fails the
                // download.
                nomediaFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 文件夹重命名
     */
    public final void renameUnzipDir(String tempPath, String expectPath) throws IOException {
        File tempDir = new File(tempPath);
        // Throws for an archive with no entries too, since the temp directory is only created as
        // entries are written.
        if (!tempDir.exists()) {
            throw new IOException("unzip file not exits");
        }
        File expectDir = new File(expectPath);
        if (expectDir.exists()) {
            FileUtils.deleteFileQuietly(expectDir);
        }
        //重命名
        tempDir.renameTo(expectDir);
    }

    /**
     * 生成临时解压目录路径，已存在则先删除
     */
    public final String prepareTempDir(String expectDir) {
        // Example: "/d/res" becomes "/d/res_1234_temp"; the directory is not created here but by
        // the mkdirs calls during extraction.
        String tempDir = expectDir + "_" + System.currentTimeMillis() + "_temp";
        File file = new File(tempDir);
        // A leftover path with this name is removed so its files cannot be taken as already
        // extracted.
        if (file.exists()) {
            LogUtils.info("UnzipFileIntercept", " unzip file exits:" + tempDir);
            FileUtils.deletePathQuietly(tempDir);
        }
        return tempDir;
    }

}
