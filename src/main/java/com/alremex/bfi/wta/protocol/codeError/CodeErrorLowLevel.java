/*
 * Enumerates five low-level result codes as value and tag strings, with the value passed first.
 * The values "10" and "11" carry tags different from those CodeErrorHighLevel pairs with the same
 * values.
 */
package com.alremex.bfi.wta.protocol.codeError;

public enum CodeErrorLowLevel {
  OK("00", "OK"),
  ERROR_INVALID_PARAM("86", "INVALID_PARAM"),
  ERROR_TECHNICAL("99", "ERROR_TECHNICAL"),
  ERROR_FINGERPRINT_ALREADY_LISTENING("10", "ERROR_FINGERPRINT_ALREADY_LISTENING"),
  ERROR_KEY_INVALIDATED("11", "ERROR_KEY_INVALIDATED");



  public String tag;

  public String value;

  private CodeErrorLowLevel(String value, String tag) {
    this.value = value;
    this.tag = tag;
  }

  public final String getTag() {
    return this.tag;
  }

  public final String getValue() {
    return this.value;
  }
}
