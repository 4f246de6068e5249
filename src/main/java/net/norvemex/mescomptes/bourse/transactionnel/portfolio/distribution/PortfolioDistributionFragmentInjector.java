/*
 * Gives a PortfolioDistributionFragment its PortfolioDistributionRefresher by assigning the
 * argument to the fragment's controller field, overwriting any earlier value.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.distribution;

import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.PortfolioDistributionRefresher;

public final class PortfolioDistributionFragmentInjector {
  public static void injectDistributionInfrastructure(PortfolioDistributionFragment instance,
      PortfolioDistributionRefresher distributionInfrastructure) {
    instance.controller = distributionInfrastructure;
  }
}
