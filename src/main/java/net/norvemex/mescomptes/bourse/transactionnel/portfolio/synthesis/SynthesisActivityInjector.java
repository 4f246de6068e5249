/*
 * Fills three fields of a PortfolioSynthesisFragment: the feature flipper, the portfolio synthesis
 * controller and the value details controller. Each static method assigns only its own field and
 * reads nothing, so the calls are independent and can be made in any order. A repeated call
 * overwrites the earlier value, and a null argument is stored as it is.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis;

import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsController;
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioSynthesisController;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class SynthesisActivityInjector {
  public static void injectFeatureFlipper(PortfolioSynthesisFragment instance,
      FeatureFlipper featureFlipper) {
    instance.featureFlipper = featureFlipper;
  }

  public static void injectSynthesisInfrastructure(PortfolioSynthesisFragment instance,
      PortfolioSynthesisController synthesisInfrastructure) {
    instance.portfolioSynthesisController = synthesisInfrastructure;
  }

  public static void injectDetailsInfrastructure(PortfolioSynthesisFragment instance,
      ValueDetailsController detailsInfrastructure) {
    instance.valueDetailsController = detailsInfrastructure;
  }
}
