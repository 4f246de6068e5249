package com.ixmefen.android;

/**
 * Implement this to receive state change notifications.
 */
public interface StateListener {

  /**
   * Called with the new enabled state on every change.
   */
  public void onStateChanged(boolean isEnabled);
}
