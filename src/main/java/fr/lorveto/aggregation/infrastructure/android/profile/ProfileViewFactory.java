package fr.lorveto.aggregation.infrastructure.android.profile;

import dagger.internal.Preconditions;

/**
 * Unwraps the decorator holder into the profile view that the presenter uses.
 */
public final class ProfileViewFactory implements dagger.internal.Factory<AggregationProfileView> {
  public static AggregationProfileView create(AggregationProfileModule module, com.elnovex.executordecorator.a<AggregationProfileView> viewHolder) {
    return Preconditions.checkNotNullFromProvides(module.unwrapView(viewHolder));
  }
}
