/*
 * Dagger factory that supplies a ValueHolder of AdditionalParamsView built by the module around
 * the main-thread executor. An instance keeps the module and a Provider of that executor. get
 * resolves the executor and hands both to the static provideDecorator, which lets the module build
 * the holder and throws NullPointerException on a null result.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams;

import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class AdditionalParamsDecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<AdditionalParamsView>> {
  public final AdditionalParamsModule module;

  public final Provider<MainThreadExecutor> providerProvider;

  public AdditionalParamsDecoratorFactory(AdditionalParamsModule module,
      Provider<MainThreadExecutor> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<AdditionalParamsView> get() {
    // Nothing is cached here: each get asks the Provider again and calls the module again, so
    // whether callers share one holder depends on how this factory is scoped.
    return provideDecorator(module, providerProvider.get());
  }

  public static AdditionalParamsDecoratorFactory create(AdditionalParamsModule module,
      Provider<MainThreadExecutor> providerProvider) {
    return new AdditionalParamsDecoratorFactory(module, providerProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<AdditionalParamsView> provideDecorator(AdditionalParamsModule module,
      MainThreadExecutor provider) {
    return Preconditions.checkNotNullFromProvides(module.provideDecorator(provider));
  }
}
