/*
 * Gives a PortfolioMovementDetailActivity its MovementDetailRefresher by assigning the argument to
 * the activity's controller field, overwriting any value that was stored there before.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement.detail;

import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure.MovementDetailRefresher;

public final class PortfolioMovementDetailActivityInjector {
  public static void injectMovementDetailInfrastructure(
      PortfolioMovementDetailActivity instance,
      MovementDetailRefresher movementDetailInfrastructure) {
    instance.controller = movementDetailInfrastructure;
  }
}
