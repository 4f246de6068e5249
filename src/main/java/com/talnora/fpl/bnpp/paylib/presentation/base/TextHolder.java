/*
 * Wraps a single String, which may be null and can be reassigned through the public field.
 */
package com.talnora.fpl.bnpp.paylib.presentation.base;

public class TextHolder {
  public String text;

  public TextHolder(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
