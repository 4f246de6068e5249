/*
 * Sets the analytics tracker, the card-selection controller and the login navigator on a
 * CardUpgradeStep1ChooseCardFragment, each through its own static method that assigns the argument
 * directly.
 */
package net.norvemex.mescomptes.cardupgrade.step1ChooseCard;

import fr.lorveto.cardupgrade.analytics.CardUpgradeTracker;
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionController;
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;

public final class ChooseCardInjector {

  public static void injectAnalytics(CardUpgradeStep1ChooseCardFragment instance,
      CardUpgradeTracker analytics) {
    instance.analyticsDelegate = analytics;
  }

  public static void injectCardSelection(CardUpgradeStep1ChooseCardFragment instance,
      CardSelectionController cardSelection) {
    instance.controller = cardSelection;
  }

  /**
   * The LoginNavigator is stored in the fragment's loginFactory field.
   */
  public static void injectPrehomeLogin(CardUpgradeStep1ChooseCardFragment instance,
      LoginNavigator prehomeLogin) {
    instance.loginFactory = prehomeLogin;
  }

}
