/*
 * Sets the analytics tracker and the form navigator on a CardUpgradeStep2EspritLibreFragment; the
 * FormNavigator is stored in the controller field, and neither value is null-checked before
 * assignment.
 */
package net.norvemex.mescomptes.cardupgrade.step2ChooseEspritLibre;

import fr.lorveto.cardupgrade.analytics.CardUpgradeTracker;
import fr.lorveto.cardupgrade.form.infrastructure.FormNavigator;

public final class ChooseEspritLibreInjector {

  public static void injectAnalytics(CardUpgradeStep2EspritLibreFragment instance,
      CardUpgradeTracker analytics) {
    instance.analyticsDelegate = analytics;
  }

  public static void injectCardForm(CardUpgradeStep2EspritLibreFragment instance,
      FormNavigator cardForm) {
    instance.controller = cardForm;
  }

}
