package fr.lorveto.aggregation;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.AggregationErrorMapper;

/**
 * [AggregationErrorMapper] Dagger (DI) factory
 *
 */
public final class AggregationInfrastructureFactory implements Factory<AggregationErrorMapper> {

  /**
   * Context and Resources are both forwarded, in this order, to createConnectionInfrastructure.
   */
  public static AggregationErrorMapper provideInfrastructure(ConnectionModule module, Context context, Resources resource) {
    return Preconditions.checkNotNullFromProvides(module.createConnectionInfrastructure(context, resource));
  }
}
