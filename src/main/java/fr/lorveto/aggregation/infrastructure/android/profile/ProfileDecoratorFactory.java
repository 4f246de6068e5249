/*
 * Dagger factory that supplies a ValueHolder of AggregationProfileView from the module's
 * decorateView, given the main-thread executor. An instance keeps the module and a Provider of
 * that executor. get resolves the executor and calls the static provideDecorator, which throws
 * NullPointerException on a null result.
 */
package fr.lorveto.aggregation.infrastructure.android.profile;

import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class ProfileDecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<AggregationProfileView>> {
  public final AggregationProfileModule module;

  public final Provider<MainThreadExecutor> providerProvider;

  public ProfileDecoratorFactory(AggregationProfileModule module,
      Provider<MainThreadExecutor> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<AggregationProfileView> get() {
    // Each call asks the Provider and the module again, so whether one holder is shared depends on
    // how this factory is scoped.
    return provideDecorator(module, providerProvider.get());
  }

  public static ProfileDecoratorFactory create(AggregationProfileModule module,
      Provider<MainThreadExecutor> providerProvider) {
    return new ProfileDecoratorFactory(module, providerProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<AggregationProfileView> provideDecorator(AggregationProfileModule module,
      MainThreadExecutor provider) {
    return Preconditions.checkNotNullFromProvides(module.decorateView(provider));
  }
}
