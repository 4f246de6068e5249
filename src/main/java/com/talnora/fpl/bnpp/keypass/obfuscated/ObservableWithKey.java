/*
 * Mutable pair of an Observable of any element type and a string key, both held in public fields.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public final class ObservableWithKey {

  public rx.Observable<?> observable;
  public String key;

  public ObservableWithKey(rx.Observable<?> observable, String key) {
    this.observable = observable;
    this.key = key;
  }
}
