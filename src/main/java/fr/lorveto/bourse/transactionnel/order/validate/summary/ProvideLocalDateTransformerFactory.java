package fr.lorveto.bourse.transactionnel.order.validate.summary;

import dagger.internal.Preconditions;

import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer;

public final class ProvideLocalDateTransformerFactory
    {
  /**
   * The date-only transformer from epoch values is created by OrderSummaryProvider, through
   * Preconditions.checkNotNullFromProvides.
   */
  public static LocalDateFromEpochTransformer provideLocalDateTransformer(
      OrderSummaryProvider module) {
    return Preconditions.checkNotNullFromProvides(module.createLocalDateTransformer());
  }
}
