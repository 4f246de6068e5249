/*
 * Single static setter that assigns an AllUniversesController to the controller field of a
 * CashbackAllUniversesActivity, with no null check.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.universes.alluniverses;

import fr.lorveto.cashback.enlisted.rubric.universes.alluniverses.infrastructure.AllUniversesController;

public final class AllUniversesInjector {

    public static void setAllUniverses(final CashbackAllUniversesActivity activity, final AllUniversesController allUniverses) {
        activity.controller = allUniverses;
    }

}
