/*
 * Assigns the reload action to the activity's controller field during Livret A activity injection.
 */
package net.norvemex.mescomptes.livreta;

import fr.lorveto.livreta.LivretaReloadAction;

public final class LivretAActivityMembers {

    public static void injectLivretA(final LivretAActivity activity, final LivretaReloadAction controller) {
        activity.controller = controller;
    }
}
