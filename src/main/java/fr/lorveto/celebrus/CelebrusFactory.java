/*
 * Builds a new CelebrusContentMapper on every get() and needs no dependencies. The factory itself
 * is a single shared instance, reached through create().
 */
package fr.lorveto.celebrus;

import dagger.internal.Factory;

public final class CelebrusFactory implements Factory<CelebrusContentMapper> {
  @Override
  public CelebrusContentMapper get() {
    return proxyProvideCelebrusContentMapper();
  }

  public static CelebrusFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CelebrusContentMapper proxyProvideCelebrusContentMapper() {
    return new CelebrusContentMapper();
  }

  /**
   * The JVM initializes this holder class on first use, once and thread-safely.
   */
  public static final class InstanceHolder {
    public static final CelebrusFactory INSTANCE = new CelebrusFactory();

    public static CelebrusFactory getInstance() {
      return INSTANCE;
    }
  }
}
