/*
 * Single static setter that assigns a HeaderController to the headerController field of a
 * CashbackRubricHeaderViewController and overwrites any earlier value.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.header;

import fr.lorveto.cashback.enlisted.rubric.header.infrastructure.HeaderController;

public final class HeaderInjector {

    public static void setHeader(final CashbackRubricHeaderViewController viewController, final HeaderController header) {
        viewController.headerController = header;
    }

}
