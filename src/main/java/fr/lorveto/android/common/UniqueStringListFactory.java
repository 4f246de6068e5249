/*
 * Supplies UniqueStringList objects; each get() or newInstance() call returns a new, empty list
 * holder, so no strings are shared between requests.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;

public final class UniqueStringListFactory implements Factory<UniqueStringList> {
  public static UniqueStringListFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static UniqueStringList newInstance() {
    return new UniqueStringList();
  }

  @Override
  public UniqueStringList get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    /**
     * Built once when this holder class is first initialized; the factory is stateless, so one
     * copy serves every caller.
     */
    public static final UniqueStringListFactory INSTANCE = new UniqueStringListFactory();

    public static UniqueStringListFactory getInstance() {
      return INSTANCE;
    }
  }
}
