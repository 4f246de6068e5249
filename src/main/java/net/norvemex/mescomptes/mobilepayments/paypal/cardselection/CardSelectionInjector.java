/*
 * Single static setter that assigns a CardSelectionController to a PaypalCardSelectionActivity's
 * controller field, overwriting it without a null check.
 */
package net.norvemex.mescomptes.mobilepayments.paypal.cardselection;

import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.CardSelectionController;

public final class CardSelectionInjector {

    public static void injectCardSelectionInfra(PaypalCardSelectionActivity paypalCardSelectionActivity, CardSelectionController cardSelectionController) {
        paypalCardSelectionActivity.controller = cardSelectionController;
    }
}
