/*
 * Sets up license checking for one product: a native validator gets license data first from a copy
 * cached in SharedPreferences, then from a DescribeLicense request to the server, and verify asks
 * that validator about a feature code. A server success also refreshes the cached copy. A static
 * flag, cleared by each constructor, lets only the first outcome after that reach the init
 * listener. SloManager must be initialised first, since the server request builds a requester from
 * its params.
 */
package com.nortevia.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.nortevia.licensing.model.LicenseResponse;
import com.nortevia.licensing.model.LicensingInitListener;
import com.nortevia.licensing.util.SpUtils;
import com.nortevia.slo.SloManager;
import com.nortevia.slo.network.Callback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SLLicensingManager {

    public static final String TAG = "SLLicensingManager";

    private static final String LIB_NAME = "sll";
    private static final String SLL_ACTION = "DescribeLicense";
    private static final String LIC_DAT = "lic.dat";
    /**
     * Static, so one flag serves all instances; compareAndSet on it lets only the first of cache
     * load, server success or server failure reach the listener.
     */
    private static final AtomicBoolean isCallback = new AtomicBoolean(false);

    private final Context mContext;
    private final String mPackageName;
    private final String mProductCode;
    private final NativeValidator mNativeValidator;
    private final LicensingInitListener mLicensingInitListener;
    private final String mLicenseSavedKey;
    private final Handler mHandler;

    public SLLicensingManager(Context context, String key, String productCode, LicensingInitListener listener) {
        System.loadLibrary(LIB_NAME);

        mContext = context;
        mProductCode = productCode;
        mPackageName = context.getPackageName();
        mNativeValidator = new NativeValidator(mPackageName, key);
        mLicensingInitListener = listener;
        // For product code "P1" the key is "P1-lic.dat"; a null product code yields
        // "null-lic.dat".
        mLicenseSavedKey = mProductCode + "-" + LIC_DAT;
        isCallback.set(false);
        HandlerThread licensingThread = new HandlerThread("licensing-thread");
        licensingThread.start();
        mHandler = new Handler(licensingThread.getLooper());
        // The cache is loaded on the caller's thread, so the listener's onSuccess can fire before
        // the constructor returns; the server update then runs in the background.
        loadLicenseFromLocal();
        updateLicenseFromServer();
    }

    public int verify(String featureCode) {
        if (mNativeValidator == null) {
            return -1;
        }
        return mNativeValidator.verify(featureCode);
    }

    private void updateLicenseFromServer() {
        // Runs on the licensing thread, which only builds the params; doPostRequest hands the
        // network work to the requester's pool.
        mHandler.post(() -> {
            Map<String, String> params = new HashMap<>();
            params.put("PackageId", mPackageName);
            // A null or empty product code is sent as an empty string.
            params.put("ProdCode", (TextUtils.isEmpty(mProductCode) ? "" : mProductCode));
            SloManager.get().newApiRequester(SLL_ACTION)
                    .doPostRequest("/", params,
                            LicenseResponse.class,
                            new Callback<LicenseResponse>() {
                                @Override
                                public void onSuccess(LicenseResponse licenseResponse) {
                                    // The same raw text goes to the validator and to
                                    // SharedPreferences, so the next start loads it from the
                                    // cache.
                                    mNativeValidator.loadData(licenseResponse.raw());
                                    SpUtils.saveString(mContext, mLicenseSavedKey, licenseResponse.raw());
                                    onInitSuccess();
                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    // If the cache already reported success, this failure is only
                                    // logged.
                                    onInitFailure(throwable);
                                    Log.e(TAG, "check: request license server failed:" + throwable.getMessage());
                                }
                            });
        });
    }

    private void loadLicenseFromLocal() {
        String raw = SpUtils.getString(mContext, mLicenseSavedKey, "");
        // With nothing cached there is no listener call here; the outcome comes from the server
        // request.
        if (TextUtils.isEmpty(raw)) {
            return;
        }
        mNativeValidator.loadData(raw);
        onInitSuccess();
    }

    private void onInitSuccess() {
        boolean success = isCallback.compareAndSet(false, true);
        if (!success) {
            return;
        }
        if (mLicensingInitListener != null) {
            mLicensingInitListener.onSuccess();
        }
    }

    private void onInitFailure(Throwable throwable) {
        boolean success = isCallback.compareAndSet(false, true);
        if (!success) {
            return;
        }
        if (mLicensingInitListener != null) {
            mLicensingInitListener.onFailure(throwable);
        }
    }
}
