/*
 * Package-private mutable box for one string, which StringFactory reads.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

class StringHolder {
  public String value;

  public StringHolder(String value) {
    this.value = value;
  }
}
