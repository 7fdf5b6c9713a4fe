/*
 * Holds app-wide values in memory for the life of the process through a single shared instance.
 * Callers set and read the cached shop name, H5 info, update-dialog flag, store list and platform
 * flag through plain accessors. Getters return the stored references as they are, and nothing here
 * is persisted or synchronized beyond instance creation.
 */
package plat.szxingfang.com.common_lib.util;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.StoreBean;

public class DataCacheManager {
    private static DataCacheManager dataManager;
    private String codeWX;
    private String latelyShopName;//最近访问商家
    private String[] h5ToAppInfo;
    private boolean isShowedUpdateDialog;
    private List<StoreBean> mCarList;
    private boolean isPlatB;

    /**
     * The first call creates the instance while holding the class lock, and the second null check
     * stops two threads from each creating one. Later calls return the same object.
     */
    public static DataCacheManager getInstance() {
        if (dataManager == null) {
            synchronized (DataCacheManager.class) {
                if (dataManager == null) {
                    dataManager = new DataCacheManager();
                }
            }
        }
        return dataManager;
    }

    public String getCodeWX() {
        return codeWX;
    }

    public void setCodeWX(String codeWX) {
        this.codeWX = codeWX;
    }

    public String getLatelyShopName() {
        return latelyShopName;
    }

    public void setLatelyShopName(String shopName) {
        this.latelyShopName = shopName;
    }

    public String[] getH5ToAppInfo() {
        return h5ToAppInfo;
    }

    public void setH5ToAppInfo(String[] h5ToAppInfo) {
        this.h5ToAppInfo = h5ToAppInfo;
    }

    public boolean isShowedUpdateDialog() {
        return isShowedUpdateDialog;
    }

    public void setShowedUpdateDialog(boolean showedUpdateDialog) {
        isShowedUpdateDialog = showedUpdateDialog;
    }

    public List<StoreBean> getCarList() {
        return mCarList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up through getCarList.
     */
    public void setCarList(List<StoreBean> carList) {
        this.mCarList = carList;
    }

    public boolean isPlatB() {
        return isPlatB;
    }

    public void setPlatB(boolean platB) {
        isPlatB = platB;
    }
}
