/*
 * Dagger factory for the deferring router holder: get() takes the main thread executor from its
 * provider and asks RouterModule.createRouterDecorator for the holder, which with the shown module
 * is a new DeferredRouter on each call. A null from the module fails through
 * checkNotNullFromProvides.
 */
package fr.lorveto.android.common.phonenumber.router;

import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class RouterDecoratorFactory
    implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<PhoneNumberRouterView>> {
  public final RouterModule module;
  public final Provider<MainThreadExecutor> providerProvider;

  public RouterDecoratorFactory(RouterModule module, Provider<MainThreadExecutor> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<PhoneNumberRouterView> get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createRouterDecorator(providerProvider.get()));
  }

  public static RouterDecoratorFactory create(RouterModule module, Provider<MainThreadExecutor> provider) {
    return new RouterDecoratorFactory(module, provider);
  }

  /**
   * Same construction as get(), but with the executor already resolved.
   */
  public static com.elnovex.executordecorator.ValueHolder<PhoneNumberRouterView> provideDecorator(RouterModule instance, MainThreadExecutor executor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createRouterDecorator(executor));
  }
}
