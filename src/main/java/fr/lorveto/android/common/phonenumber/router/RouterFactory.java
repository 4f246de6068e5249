/*
 * Dagger factory that turns the router holder into the PhoneNumberRouterView other classes
 * receive, via RouterModule.unwrapRouter, which calls getDecorated on the holder. For a
 * DeferredRouter that is the holder itself, so the view and the holder share one target field.
 */
package fr.lorveto.android.common.phonenumber.router;

import javax.inject.Provider;

public final class RouterFactory implements dagger.internal.Factory<PhoneNumberRouterView> {
  private final RouterModule module;
  private final Provider<com.elnovex.executordecorator.ValueHolder<PhoneNumberRouterView>> holderProvider;

  private RouterFactory(
      RouterModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<PhoneNumberRouterView>> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  @Override
  public PhoneNumberRouterView get() {
    // Whatever is returned here drops calls until a view is attached through the decorator's setValue().
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.unwrapRouter(holderProvider.get()));
  }

  public static dagger.internal.Factory<PhoneNumberRouterView> create(
      RouterModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<PhoneNumberRouterView>> holderProvider) {
    return new RouterFactory(module, holderProvider);
  }

  /**
   * Static form of get() for a holder already in hand; it throws if unwrapRouter returns null.
   */
  public static PhoneNumberRouterView provideRouter(
      RouterModule instance,
      com.elnovex.executordecorator.ValueHolder<PhoneNumberRouterView> holder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.unwrapRouter(holder));
  }
}
