/*
 * Stores the given OrderDetailActions in a PortfolioOrderDetailActivity's portfolioController
 * field, which is not named after the parameter's type.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.detail;

import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.OrderDetailActions;

public final class PortfolioOrderDetailActivityInjector {
  public static void injectInfrastructure(PortfolioOrderDetailActivity instance,
      OrderDetailActions infrastructure) {
    instance.portfolioController = infrastructure;
  }
}
