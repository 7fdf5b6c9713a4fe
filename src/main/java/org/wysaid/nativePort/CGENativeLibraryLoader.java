/*
 * Holds process-wide native setup: it loads the dependency libraries, keeps the application
 * context and passes its class loader and asset manager to native code, and posts tasks to the
 * main thread.
 */
package org.wysaid.nativePort;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

public class CGENativeLibraryLoader {

  private static boolean sfuncOnloadCalled;
  private static final String sErrMsgFormat = "Not all libs of CGE are loaded! : %s \n CallStack: %s";

  public static void loadLibraryDeps() {
    System.loadLibrary("c++_shared");
    System.loadLibrary("PNG");
  }

  public static native void setAssetManager(AssetManager assetManager);

  public static native void setClassLoader(ClassLoader classLoader);

  private static Context sAppContext; // Current App Context

  /**
   * This is created when the class is initialized and bound to the main looper, so tasks posted
   * from any thread run on the main thread.
   */
  private static Handler sMainHandler = new Handler(Looper.getMainLooper());

  public static void runOnMainThread(Runnable task) {
    sMainHandler.post(task);
  }

  /**
   * Stores the application context rather than the one passed in, then hands its class loader and
   * assets to native code. A null context throws.
   */
  public static void setAppContext(Context context) {
    sAppContext = context.getApplicationContext();
    setClassLoader(sAppContext.getClassLoader());
    setAssetManager(sAppContext.getAssets());
  }

  public static Context appContext() {
    return sAppContext;
  }

  private static native void onload();

  public static void callNativeOnLoad() {
    onload();
  }

  public static boolean load() {
    return true;
  }
}
