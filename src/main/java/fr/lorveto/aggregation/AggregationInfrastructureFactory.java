/*
 * Gives Dagger the aggregation error mapper by passing an Android Context and Resources to the
 * ConnectionModule's createConnectionInfrastructure. The instance form resolves both providers
 * whenever get runs, while the static provideInfrastructure takes values already resolved. Both
 * forms share the same null check.
 */
package fr.lorveto.aggregation;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.AggregationErrorMapper;

/**
 * [AggregationErrorMapper] Dagger (DI) factory
 *
 */
public final class AggregationInfrastructureFactory implements Factory<AggregationErrorMapper> {

  public final ConnectionModule module;
  public final Provider<Context> contextProvider;
  public final Provider<Resources> resourceProvider;

  public AggregationInfrastructureFactory(ConnectionModule module, Provider<Context> contextProvider, Provider<Resources> resourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AggregationErrorMapper get() {
    // Context is resolved before Resources, matching the parameter order. Nothing is cached, so
    // each get asks the module again.
    return provideInfrastructure(module, contextProvider.get(), resourceProvider.get());
  }

  public static AggregationInfrastructureFactory create(ConnectionModule module, Provider<Context> contextProvider, Provider<Resources> resourceProvider) {
    return new AggregationInfrastructureFactory(module, contextProvider, resourceProvider);
  }

  public static AggregationErrorMapper provideInfrastructure(ConnectionModule module, Context context, Resources resource) {
    // A null mapper from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.createConnectionInfrastructure(context, resource));
  }
}
