/*
 * Produces a new ColorStringParser on each get(). The factory holds no state, and create() hands
 * back the single instance stored in InstanceHolder.
 */
package fr.lorveto.celebrus.infrastructure;

import dagger.internal.Factory;

public final class InfrastructureStoreFactory implements Factory<ColorStringParser> {
  @Override
  public ColorStringParser get() {
    return proxyProvideColorStringParser();
  }

  public static InfrastructureStoreFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Nothing is cached: two calls yield two distinct parsers.
   */
  public static ColorStringParser proxyProvideColorStringParser() {
    return new ColorStringParser();
  }

  public static final class InstanceHolder {
    public static final InfrastructureStoreFactory INSTANCE = new InfrastructureStoreFactory();

    public static InfrastructureStoreFactory getInstance() {
      return INSTANCE;
    }
  }
}
