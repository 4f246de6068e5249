/*
 * Turns DeeplinkFactory.createExecutorDecorator into a Factory: get fetches the current
 * MainThreadExecutor from sharedProvider and asks the module for a ValueHolder around
 * DeeplinkRouterView. Nothing is cached here; the component wraps this factory in DoubleCheck.
 */
package net.norvemex.mescomptes.deeplink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

public final class DecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<DeeplinkRouterView>> {
  public final DeeplinkFactory module;

  public final javax.inject.Provider<MainThreadExecutor> sharedProvider;

  public DecoratorFactory(DeeplinkFactory module,
      javax.inject.Provider<MainThreadExecutor> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<DeeplinkRouterView> get() {
    return provideDecorator(module, sharedProvider.get());
  }

  public static DecoratorFactory create(DeeplinkFactory module,
      javax.inject.Provider<MainThreadExecutor> sharedProvider) {
    return new DecoratorFactory(module, sharedProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<DeeplinkRouterView> provideDecorator(DeeplinkFactory instance,
      MainThreadExecutor shared) {
    // Throws NullPointerException if the module returns null, since this binding is non-nullable.
    return Preconditions.checkNotNullFromProvides(instance.createExecutorDecorator(shared));
  }
}
