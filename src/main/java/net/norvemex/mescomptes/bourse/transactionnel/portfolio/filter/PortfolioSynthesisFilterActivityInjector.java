/*
 * Gives a PortfolioSynthesisFilterActivity its PortfolioSynthesisFilterController by assigning the
 * argument to the activity's controller field, overwriting any earlier value.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.filter;

import fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure.PortfolioSynthesisFilterController;

public final class PortfolioSynthesisFilterActivityInjector {
  public static void injectFilterInfrastructure(PortfolioSynthesisFilterActivity instance,
      PortfolioSynthesisFilterController filterInfrastructure) {
    instance.controller = filterInfrastructure;
  }
}
