/*
 * Assigns the given MobilePaymentController to the activity's controller field as passed, with no
 * null check, overwriting any earlier value; the component calls it after base injection.
 */
package net.norvemex.mescomptes.card.virtual_card.virtual_card_payment_nfc;

import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.infrastructure.MobilePaymentController;

public final class VirtualCardPaymentNfcInjector {

  public static void injectNfcInfrastructure(VirtualCardPaymentNfcActivity instance,
      MobilePaymentController nfcInfrastructure) {
    instance.controller = nfcInfrastructure;
  }

}
