// Stand-in for the Flagship SDK's configuration builder (renamed com.bridador.flagship, short names
// as called; not served): log level and log listener.
package com.bridador.flagship.main;

import com.bridador.flagship.utils.LogManager;

public final class c {
  private LogManager.Level level = LogManager.Level.WARNING;
  private LogManager logManager;

  /** DecisionApi(). */
  public static c a() {
    return new c();
  }

  /** withLogLevel(level). */
  public c m(LogManager.Level logLevel) {
    level = logLevel;
    return this;
  }

  /** withLogManager(manager). */
  public c n(LogManager manager) {
    logManager = manager;
    return this;
  }

  void log(LogManager.Level messageLevel, String tag, String message) {
    if (logManager != null && messageLevel.ordinal() <= level.ordinal()) {
      logManager.c(messageLevel, tag, message);
    }
  }
}
