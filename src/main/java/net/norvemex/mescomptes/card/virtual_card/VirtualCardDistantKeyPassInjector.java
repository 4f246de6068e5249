/*
 * Assigns the card status controller to the controller field of the distant key pass validation
 * activity, without checks.
 */
package net.norvemex.mescomptes.card.virtual_card;

import fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure.CardStatusController;

public final class VirtualCardDistantKeyPassInjector {
  public static void injectPresenter(VirtualCardDistantKeyPassValidationActivity instance,
      CardStatusController presenter) {
    instance.controller = presenter;
  }
}
