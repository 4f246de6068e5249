/*
 * Fills three controller fields of a CardUpgradeOffersComparisonActivity, one static setter per
 * field; each setter assigns its argument directly, with no null check and no required order
 * between calls.
 */
package net.norvemex.mescomptes.cardupgrade.offerscomparison;

import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationActionHandler;
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.OffersComparisonActionHandler;
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.SelectCardTypeHandler;

public final class OffersComparisonInjector {

  public static void injectOffers(CardUpgradeOffersComparisonActivity instance,
      OffersComparisonActionHandler offers) {
    instance.controller = offers;
  }

  /**
   * The field name differs from the parameter: the SelectCardTypeHandler is stored in
   * eligibilityController.
   */
  public static void injectComparisonData(CardUpgradeOffersComparisonActivity instance,
      SelectCardTypeHandler comparisonData) {
    instance.eligibilityController = comparisonData;
  }

  public static void injectInitialisation(CardUpgradeOffersComparisonActivity instance,
      InitialisationActionHandler initialisation) {
    instance.initialisationController = initialisation;
  }

}
