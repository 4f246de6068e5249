/*
 * Supplies WeakBannerView instances through one shared, stateless factory object; every get or
 * createService call constructs a fresh view object.
 */
package fr.lorveto.celebrus.slideshow.infrastructure;

import dagger.internal.Factory;

public final class InfrastructureServiceFactory implements Factory<WeakBannerView> {
  /**
   * The nested holder delays creating INSTANCE until first use, and JVM class initialization makes
   * that creation happen exactly once, even across threads.
   */
  public static final class SingletonHolder {
    public static final InfrastructureServiceFactory INSTANCE = new InfrastructureServiceFactory();

    public static InfrastructureServiceFactory instance() {
      return INSTANCE;
    }
  }

  public static InfrastructureServiceFactory getInstance() {
    return SingletonHolder.instance();
  }

  public static WeakBannerView createService() {
    return new WeakBannerView();
  }

  @Override
  public WeakBannerView get() {
    return createService();
  }
}
