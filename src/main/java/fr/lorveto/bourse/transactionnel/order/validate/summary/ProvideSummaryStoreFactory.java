/*
 * Stateless static helper; the OrderSummaryView comes from SummaryViewHolder.getView and is never
 * null once returned.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary;

import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.OrderSummaryView;

public final class ProvideSummaryStoreFactory {
  /**
   * Supplies the OrderSummaryView held by SummaryViewHolder, through Preconditions.checkNotNullFromProvides.
   */
  public static OrderSummaryView provideSummaryStore(SummaryViewHolder module) {
    // A null view makes this call throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.getView());
  }
}
