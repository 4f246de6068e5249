/*
 * Single static setter that assigns a UniversesController to the universesController field of a
 * CashbackRubricUniversesViewController and overwrites any earlier value.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.universes;

import fr.lorveto.cashback.enlisted.rubric.universes.infrastructure.UniversesController;

public final class UniversesInjector {

    public static void setUniverses(final CashbackRubricUniversesViewController viewController, final UniversesController universes) {
        viewController.universesController = universes;
    }

}
