/*
 * Single static setter that stores a OneTrustActions instance in the controller field of a
 * OneTrustSectionController.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.onetrust;

import fr.lorveto.cashback.enlisted.rubric.onetrust.infrastructure.OneTrustActions;

public final class OneTrustInjector {

    public static void setOneTrust(final OneTrustSectionController viewController, final OneTrustActions oneTrust) {
        viewController.controller = oneTrust;
    }

}
