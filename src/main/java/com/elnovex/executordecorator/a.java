package com.elnovex.executordecorator;

public interface a<D> {
  D k();
  
  void n(D value);
}
