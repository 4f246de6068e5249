/*
 * Gives a PortfolioMovementFragment its MovementHistoryController by assigning the argument to the
 * fragment's controller field, overwriting any earlier value.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement;

import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.infrastructure.MovementHistoryController;

public final class PortfolioMovementFragmentInjector {
  public static void injectMovementHistoryInfrastructure(PortfolioMovementFragment instance,
      MovementHistoryController movementHistoryInfrastructure) {
    instance.controller = movementHistoryInfrastructure;
  }
}
