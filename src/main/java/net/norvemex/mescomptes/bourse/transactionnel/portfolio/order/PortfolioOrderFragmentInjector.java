/*
 * Stores the given OrderActionsDelegate in a PortfolioOrdersFragment's controller field, replacing
 * any earlier value.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.order;

import fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure.OrderActionsDelegate;

public final class PortfolioOrderFragmentInjector {
  public static void injectOrdersInfrastructure(PortfolioOrdersFragment instance,
      OrderActionsDelegate ordersInfrastructure) {
    instance.controller = ordersInfrastructure;
  }
}
