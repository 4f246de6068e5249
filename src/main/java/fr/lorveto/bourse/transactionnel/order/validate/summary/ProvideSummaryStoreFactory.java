package fr.lorveto.bourse.transactionnel.order.validate.summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.OrderSummaryView;

public final class ProvideSummaryStoreFactory implements Factory<OrderSummaryView> {
  /**
   * Supplies the OrderSummaryView held by SummaryViewHolder, through Preconditions.e.
   */
  public static OrderSummaryView provideSummaryStore(SummaryViewHolder module) {
    return Preconditions.e(module.getView());
  }
}
