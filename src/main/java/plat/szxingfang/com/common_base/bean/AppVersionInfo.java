package plat.szxingfang.com.common_base.bean;

/**
 * The latest app version as the server gives it; isNew is true when it is newer than the
 * versionName that was asked about.
 */
public class AppVersionInfo {

    private String appVersion;
    private String androidDownloadUrl;
    private boolean isNew;

    public String getAppVersion() {
        return appVersion;
    }

    public String getAndroidDownloadUrl() {
        return androidDownloadUrl;
    }

    public boolean isNew() {
        return isNew;
    }
}
