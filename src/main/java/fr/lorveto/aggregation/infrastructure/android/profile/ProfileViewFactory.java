/*
 * Dagger factory for AggregationProfileView. It keeps the module and a Provider of the view
 * holder. get asks that Provider for the holder and passes it to the static provide, which has the
 * module's unwrapView produce the view and throws NullPointerException on a null result.
 */
package fr.lorveto.aggregation.infrastructure.android.profile;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProfileViewFactory implements dagger.internal.Factory<AggregationProfileView> {
  public final AggregationProfileModule module;
  public final Provider<com.elnovex.executordecorator.ValueHolder<AggregationProfileView>> viewHolderProvider;

  public ProfileViewFactory(AggregationProfileModule module, Provider<com.elnovex.executordecorator.ValueHolder<AggregationProfileView>> viewHolderProvider) {
    this.module = module;
    this.viewHolderProvider = viewHolderProvider;
  }

  @Override
  public AggregationProfileView get() {
    // The holder is requested again on each get, so whether the same view comes back depends on
    // how the holder's Provider is scoped.
    return provide(module, viewHolderProvider.get());
  }

  public static ProfileViewFactory create(AggregationProfileModule module, Provider<com.elnovex.executordecorator.ValueHolder<AggregationProfileView>> viewHolderProvider) {
    return new ProfileViewFactory(module, viewHolderProvider);
  }

  public static AggregationProfileView provide(AggregationProfileModule module, com.elnovex.executordecorator.ValueHolder<AggregationProfileView> viewHolder) {
    return Preconditions.checkNotNullFromProvides(module.unwrapView(viewHolder));
  }
}
