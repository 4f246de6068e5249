/*
 * Sets a CardUpgradeActivity's controller field to the given steps-data controller, with no null
 * check.
 */
package net.norvemex.mescomptes.cardupgrade;

import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradeStepsDataController;

public final class CardUpgradeActivityInjector {

  public static void injectStepsData(CardUpgradeActivity instance,
      CardUpgradeStepsDataController controller) {
    instance.controller = controller;
  }

}
