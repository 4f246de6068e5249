/*
 * Single static setter that assigns a FooterController to the controller field of a
 * CashbackRubricFooterViewController.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.footer;

import fr.lorveto.cashback.enlisted.rubric.footer.infrastructure.FooterController;

public final class FooterInjector {

    public static void setFooter(final CashbackRubricFooterViewController viewController, final FooterController footer) {
        viewController.controller = footer;
    }

}
