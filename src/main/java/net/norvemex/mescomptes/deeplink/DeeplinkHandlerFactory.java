/*
 * Derives the DeeplinkRouterView binding from the ValueHolder binding: get resolves the holder
 * through decoratorProvider and passes it to DeeplinkFactory.unwrapRouterView.
 */
package net.norvemex.mescomptes.deeplink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinkHandlerFactory implements Factory<DeeplinkRouterView> {
  public final DeeplinkFactory module;

  public final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<DeeplinkRouterView>> decoratorProvider;

  public DeeplinkHandlerFactory(DeeplinkFactory module,
      javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<DeeplinkRouterView>> decoratorProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
  }

  @Override
  public DeeplinkRouterView get() {
    // Caches nothing, so each call unwraps again; in the component the holder is memoized, so
    // every call starts from the same holder.
    return provideHandler(module, decoratorProvider.get());
  }

  public static DeeplinkHandlerFactory create(DeeplinkFactory module,
      javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<DeeplinkRouterView>> decoratorProvider) {
    // Only stores the module and provider, so no holder is built until get.
    return new DeeplinkHandlerFactory(module, decoratorProvider);
  }

  public static DeeplinkRouterView provideHandler(DeeplinkFactory instance,
      com.elnovex.executordecorator.ValueHolder<DeeplinkRouterView> decorator) {
    // Preconditions.checkNotNullFromProvides throws if the module method returns null, since this binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(instance.unwrapRouterView(decorator));
  }
}
