package fr.lorveto.bourse.transactionnel.order.validate.summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer;

public final class ProvideLocalDateTransformerFactory
    implements Factory<LocalDateFromEpochTransformer> {
  /**
   * The date-only transformer from epoch values is created by OrderSummaryProvider, through
   * Preconditions.e.
   */
  public static LocalDateFromEpochTransformer provideLocalDateTransformer(
      OrderSummaryProvider module) {
    return Preconditions.e(module.createLocalDateTransformer());
  }
}
