package com.elnovex.executordecorator;

/**
 * Holds a value that a decorator forwards to: the decorated object is read with getDecorated(), the
 * target behind it is set (or cleared with null) through setValue().
 */
public interface ValueHolder<T> {
  T getDecorated();

  void setValue(T value);
}
