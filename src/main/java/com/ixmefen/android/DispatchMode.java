package com.ixmefen.android;

/**
 * Enumeration for possible event dispatch modes.
 */

public enum DispatchMode {

  /**
   * Real time event transmission mode. Events are dispatched as they occur.
   */
  REAL_TIME,

  /**
   * Batched event transmission mode. Events are dispatched periodically.
   */
  BATCHED_PERIODICALLY,

  /**
   * Batched event transmission mode. Events are dispatched on demand.
   */
  BATCHED_MANUALLY;

  /**
   * Only REAL_TIME returns true; both batched modes return false.
   */
  public boolean isRealTime() {
    return this == REAL_TIME;
  }

  /**
   * BATCHED_MANUALLY is not periodic.
   */
  public boolean isPeriodic() {
    return this == BATCHED_PERIODICALLY;
  }
}
