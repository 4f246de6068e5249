/*
 * Gives an OrderSummaryActivity its OrderSummaryController by writing the argument straight into
 * the activity's controller field.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.validate.summary;

import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.OrderSummaryController;

public final class OrderSummaryActivityInjector {
  public static void injectInfrastructure(OrderSummaryActivity instance,
      OrderSummaryController infrastructure) {
    instance.controller = infrastructure;
  }
}
