/*
 * Deprecated callback reporting a payment outcome, error and transaction details as strings.
 */
package com.talnora.fpl.bnpp.paylib.api;

@Deprecated
public interface PaymentCallback {
  void onResult(String result, String errorMessage, String errorCode, String trxNumber, String trxDate,
      String trxTime, String label);
}
