/*
 * Stores the given FeesDetailsLoader in an OrderSummaryFeesDetailsActivity's controller field,
 * replacing any value it held before.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.validate.feesdetails;

import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.infrastructure.FeesDetailsLoader;

public final class OrderSummaryFeesDetailsActivityInjector {
  public static void injectFeesDetailsInfrastructure(OrderSummaryFeesDetailsActivity instance,
      FeesDetailsLoader feesDetailsInfrastructure) {
    instance.controller = feesDetailsInfrastructure;
  }
}
