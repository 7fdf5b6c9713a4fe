/*
 * Lets a listener supplied by the app answer lookups that come through static entry points: values
 * for AB keys and config strings for bundle names. Each static call goes through a lazily created
 * singleton to whatever listener is set at that moment. AB values are packed into a YetchABValue
 * whose type field holds a JDataType ordinal. With no listener, the results are an Unknown value
 * or an empty string.
 */
package org.wysaid.nativePort;

import android.util.Log;

public class CGERegisterCallback {

  public volatile static CGERegisterCallback singleton = null;

  private CGERegisterCallback() {
  }

  public synchronized void setEffectRendererListener(CGERegisterCallbackListener listener) {
    mListener = listener;
  }

  private CGERegisterCallbackListener mListener = null;

  /**
   * Double-checked locking on the volatile field makes sure that only one instance is ever
   * created.
   */
  public static CGERegisterCallback getInstance() {
    if (singleton == null) {
      synchronized (CGERegisterCallback.class) {
        if (singleton == null) {
          singleton = new CGERegisterCallback();
        }
      }
    }
    return singleton;
  }

  /**
   * The ordinals serve as type codes, so reordering these changes them: Unknown 0, Bool 1, Int 2,
   * Float 3, Str 4.
   */
  public static enum JDataType {
    Unknown,
    Bool,
    Int,
    Float,
    Str,
  }

  public static class YetchABValue {
    public int type;
    public int numValue;
    public float floatValue;
    public String strValue;

    public YetchABValue() {
    }
  }

  public interface CGERegisterCallbackListener {
    Object onReceivedABKey(String key); // 可返回Integer, Float, String, Boolean

    String onReceivedKSwitchConfig(String bundleName);
  }

  /**
   * For example, a Double 0.5 gives type 3 (Float) with floatValue 0.5f, and true gives type 1
   * with numValue 1. A null value, any other class such as Long, or a missing listener leaves type
   * 0 (Unknown).
   */
  private YetchABValue onReceivedABKeyInner(String key) {
    YetchABValue yetchABValue = new YetchABValue();
    CGERegisterCallbackListener listener = mListener;
    if (listener != null) {
      Object value = listener.onReceivedABKey(key);
      if (value instanceof Boolean) {
        yetchABValue.type = JDataType.Bool.ordinal();
        yetchABValue.numValue = ((boolean) value) ? 1 : 0;
      } else if (value instanceof Integer) {
        yetchABValue.type = JDataType.Int.ordinal();
        yetchABValue.numValue = ((int) value);
      } else if (value instanceof Float) {
        yetchABValue.type = JDataType.Float.ordinal();
        yetchABValue.floatValue = (float) value;
      } else if (value instanceof Double) {
        yetchABValue.type = JDataType.Float.ordinal();
        // The double is narrowed to float, so precision can be lost.
        yetchABValue.floatValue = (float)((double) value);
      } else if (value instanceof String) {
        yetchABValue.type = JDataType.Str.ordinal();
        yetchABValue.strValue = (String) value;
      }

      Log.e("onReceivedABKeyInner ", "key=>" + key + " value=>" + value + " kind =>" + (value != null ? value.getClass().getName() : "null"));
    }
    return yetchABValue;
  }

  /**
   * Returns an empty string rather than null when no listener is set, though the listener itself
   * may still return null.
   */
  private String onReceivedKSwitchConfigInner(String key) {
    CGERegisterCallbackListener listener = mListener;
    if (listener != null) {
      return listener.onReceivedKSwitchConfig(key);
    }
    return "";
  }

  public static YetchABValue onReceivedABKey(String key) {
    return getInstance().onReceivedABKeyInner(key);
  }

  public static String onReceivedKSwitchConfig(String key) {
    return getInstance().onReceivedKSwitchConfigInner(key);
  }
}
