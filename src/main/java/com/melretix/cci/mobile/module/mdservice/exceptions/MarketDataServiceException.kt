/*
 * Reports a market data service failure either as a plain message or as a wrapped exception with
 * an optional error code.
 */
package com.melretix.cci.mobile.module.mdservice.exceptions

/**
 * An exception wrapping errors from implementation.
 */
open class MarketDataServiceException : Exception {

  enum class ErrorCode{
    DUPLICATE_REQUEST,
    TIME_OUT
  }

  //Optional Payload
  var exception : Exception? = null
    private set
  /**
   * Stays null unless the two-argument constructor is used or a caller sets it afterwards.
   */
  var errorCode: ErrorCode? = null

  constructor(message: String) : super(message)

  constructor(exception: Exception) {
    this.exception = exception;
  }

  constructor(exception: Exception, errorCode: ErrorCode) {
    this.exception = exception;
    this.errorCode = errorCode;
  }
}
