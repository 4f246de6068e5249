/*
 * Hands out new WeakDashboardView objects. The factory needs no dependencies, so create() returns
 * one shared instance from the nested holder.
 */
package fr.lorveto.cashback.enlisted.dashboard.infrastructure;

import dagger.internal.Factory;

public final class DashboardMapperFactory implements Factory<WeakDashboardView> {
  public static DashboardMapperFactory create() {
    return DashboardMapperHolder.getInstance();
  }

  public static WeakDashboardView newInstance() {
    return new WeakDashboardView();
  }

  @Override
  public WeakDashboardView get() {
    return newInstance();
  }

  /**
   * INSTANCE is built when the JVM initializes this holder class, on its first access.
   */
  public static final class DashboardMapperHolder {
    public static final DashboardMapperFactory INSTANCE = new DashboardMapperFactory();

    public static DashboardMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
