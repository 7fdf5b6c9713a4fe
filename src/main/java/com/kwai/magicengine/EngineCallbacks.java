/*
 * Static notify methods that mirror MagicEngineListener's three callbacks; every body is empty, so
 * a call returns without invoking the listener.
 */
package com.kwai.magicengine;

public final class EngineCallbacks {

  public static void notifyEffectDescriptionUpdate(
      MagicEngine.MagicEngineListener listener,
      String key,
      Boolean result) {}

  public static void notifyEffectHintUpdate(
      MagicEngine.MagicEngineListener listener,
      MagicEngineDefines.EffectHint effectHint) {}

  public static void notifySensorConfigUpdate(
      MagicEngine.MagicEngineListener listener,
      MagicEngineDefines.SensorConfig config) {}
}
