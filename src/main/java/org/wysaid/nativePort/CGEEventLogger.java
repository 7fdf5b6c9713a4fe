/*
 * Forwards event reports to one globally set logger, and drops them silently while no logger is
 * set.
 */
package org.wysaid.nativePort;

public class CGEEventLogger {

  public static interface ILogger {
    void report(String event, String logInfo);
  }

  private static ILogger sLogger;

  public static void report(String event, String logInfo) {
    ILogger logger = sLogger;
    if (logger != null) {
      logger.report(event, logInfo);
    }
  }

  public static void setLogger(ILogger logger) {
    sLogger = logger;
  }

}
