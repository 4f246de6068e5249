package fr.lorveto.bourse.transactionnel.order.validate.summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.network.serializers.LocalDateTimeFromEpochTransformer;

public final class ProvideLocalDateTimeTransformerFactory
    implements Factory<LocalDateTimeFromEpochTransformer> {
  /**
   * The date-time transformer from epoch values is created by OrderSummaryProvider, through
   * Preconditions.e.
   */
  public static LocalDateTimeFromEpochTransformer provideLocalDateTimeTransformer(
      OrderSummaryProvider module) {
    return Preconditions.e(module.createLocalDateTimeTransformer());
  }
}
