package com.talnora.fpl.bnpp.paylib.api;

/**
 * Receives failures reported by the SDK.
 */
public interface ErrorCallback
{
  /**
   * Result callback for any error operation from paylib sdk.
   *
   * @param exception the error that occurred.
   */
  void onError(Exception exception);
}
