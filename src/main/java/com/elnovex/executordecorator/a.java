package com.elnovex.executordecorator;

public interface a<D> {
  D k();
  
  void n(D value);

  /** The decorated object, under the name the callers use. */
  default D asDecorated() {
    return k();
  }
}
