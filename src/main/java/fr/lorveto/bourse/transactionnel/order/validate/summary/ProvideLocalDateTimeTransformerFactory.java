package fr.lorveto.bourse.transactionnel.order.validate.summary;

import dagger.internal.Preconditions;

import fr.lorveto.shared.network.serializers.LocalDateTimeFromEpochTransformer;

public final class ProvideLocalDateTimeTransformerFactory
    {
  /**
   * The date-time transformer from epoch values is created by OrderSummaryProvider, through
   * Preconditions.checkNotNullFromProvides.
   */
  public static LocalDateTimeFromEpochTransformer provideLocalDateTimeTransformer(
      OrderSummaryProvider module) {
    return Preconditions.checkNotNullFromProvides(module.createLocalDateTimeTransformer());
  }
}
