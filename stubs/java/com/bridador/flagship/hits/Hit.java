// Stand-in for the Flagship SDK's tracking hit (renamed com.bridador.flagship; not served).
package com.bridador.flagship.hits;

public abstract class Hit {
  private final String name;

  protected Hit(String name) {
    this.name = name;
  }

  @Override public String toString() {
    return getClass().getSimpleName() + "(" + name + ")";
  }
}
