/*
 * Assigns the given CardDetailsRouter to the activity's virtualCardController field; the ongoing
 * component calls it once per injection, after the base injection.
 */
package net.norvemex.mescomptes.card.virtual_card.virtual_card_ongoing;

import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsRouter;

public final class VirtualCardOngoingInjector {
  public static void injectCardDetailsInfrastructure(
      VirtualCardCreationOngoingActivity instance, CardDetailsRouter cardDetailsInfrastructure) {
    instance.virtualCardController = cardDetailsInfrastructure;
  }
}
