/*
 * Supplies the ValueHolder that wraps the security account view, taken from
 * SecurityAccountModule.provideViewDecorator with a main-thread executor. get() fetches the
 * executor from its provider on every call and returns whatever the module builds, so any caching
 * must come from the caller.
 */
package fr.lorveto.android.common.hubsavings.securityaccount;

import fr.lorveto.shared.android.MainThreadExecutor;

public final class SecurityAccountDecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<SecurityAccountDetailView>> {
  public final SecurityAccountModule module;
  public final javax.inject.Provider<MainThreadExecutor> providerProvider;

  public SecurityAccountDecoratorFactory(SecurityAccountModule module,
      javax.inject.Provider<MainThreadExecutor> providerProvider) {  
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override 
  public com.elnovex.executordecorator.ValueHolder<SecurityAccountDetailView> get() {  
    return provideViewDecorator(module, providerProvider.get());
  }

  public static SecurityAccountDecoratorFactory create(SecurityAccountModule module, 
      javax.inject.Provider<MainThreadExecutor> providerProvider) {  
    return new SecurityAccountDecoratorFactory(module, providerProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<SecurityAccountDetailView> provideViewDecorator(
      SecurityAccountModule module, MainThreadExecutor mainThreadExecutor) {  
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null decorator never leaves this factory.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewDecorator(mainThreadExecutor));
  }
}
