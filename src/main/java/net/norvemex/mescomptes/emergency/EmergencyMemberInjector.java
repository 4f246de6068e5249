/*
 * Assigns the presenter and card navigator straight to HelpEmergencyFragment fields;
 * EmergencyComponentImpl calls both setters after the shared injectors, and each overwrites any
 * earlier value.
 */
package net.norvemex.mescomptes.emergency;

import fr.lorveto.android.common.emergency.helpemergency.infrastructure.HelpEmergencyPresenter;
import net.norvemex.mescomptes.accountlist.cards.HomeNavigator;

public final class EmergencyMemberInjector {
  public static void setInfrastructure(HelpEmergencyFragment instance,
      HelpEmergencyPresenter infrastructure) {
    instance.controller = infrastructure;
  }

  public static void setCardsList(HelpEmergencyFragment instance,
      HomeNavigator cardsList) {
    instance.cardListNavigator = cardsList;
  }
}
