/*
 * Stores the given initialisation handler in a CardUpgradeRouterActivity's
 * cardUpgradeInitialisationController field, assigned unchecked, so a null argument passes
 * straight through.
 */
package net.norvemex.mescomptes.cardupgrade;

import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationActionHandler;

public final class CardUpgradeRouterInjector {

  public static void injectInitialisation(CardUpgradeRouterActivity instance,
      InitialisationActionHandler initialisation) {
    instance.cardUpgradeInitialisationController = initialisation;
  }

}
