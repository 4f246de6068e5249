// Stand-in for the Flagship SDK's log listener (renamed com.bridador.flagship, short names as called;
// not served).
package com.bridador.flagship.utils;

public abstract class LogManager {
  public enum Level { NONE, EXCEPTIONS, ERROR, WARNING, DEBUG, INFO, ALL }

  /** onLog(level, tag, message). */
  public abstract void c(Level level, String tag, String message);

  /** onException(e): reported as an exception-level message. */
  public void b(Exception e) {
    c(Level.EXCEPTIONS, "Flagship", String.valueOf(e));
  }
}
