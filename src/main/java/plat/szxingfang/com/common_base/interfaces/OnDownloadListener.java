package plat.szxingfang.com.common_base.interfaces;

/**
 * 下载回调
 */
public interface OnDownloadListener {
    /**
     * 下载成功之后的文件
     */
    void onSuccess(String filePath);

    /**
     * 下载进度
     */
    void onProgress(int progress, String url);

    /**
     * 下载异常信息
     */
    void onFailed(String msg);

    /**
     * The file is already there (nothing left to download).
     */
    void onFileExists(String filePath);
}
