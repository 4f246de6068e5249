package fr.lorveto.card.interactor;

import dagger.internal.Factory;

/**
 * Dagger factory for DelayManager, which has no dependencies: one shared factory instance, and a
 * new DelayManager on every get(). (declared nowhere; DashboardConfigurationComponent
 * passes getInstance() as the card interactor's delay manager provider)
 */
public final class DelayManagerFactory implements Factory<DelayManager> {
  public static final class Holder {
    public static final DelayManagerFactory INSTANCE = new DelayManagerFactory();
  }

  public static DelayManagerFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static DelayManager newInstance() {
    return new DelayManager();
  }

  @Override
  public DelayManager get() {
    return newInstance();
  }
}
