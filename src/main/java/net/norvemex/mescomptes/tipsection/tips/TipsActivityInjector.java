/*
 * Stores the given TipSelectionController in the activity's field. There is no null check, so null
 * passes through.
 */
package net.norvemex.mescomptes.tipsection.tips;

import fr.lorveto.tipsection.tips.TipSelectionController;

public final class TipsActivityInjector {
    public static void injectTipSelectionController(TipsActivity activity, TipSelectionController controller) {
        activity.tipSelectionController = controller;
    }
}
