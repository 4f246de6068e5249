/*
 * Single static setter that stores a CashbackDetailsController in the controller field of a
 * CashbackDetailsFragment.
 */
package net.norvemex.mescomptes.cashback.enlisted.details;

import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsController;

public final class CashbackDetailsInjector {

    public static void setDetails(final CashbackDetailsFragment injectee, final CashbackDetailsController details) {
        injectee.controller = details;
    }

}
