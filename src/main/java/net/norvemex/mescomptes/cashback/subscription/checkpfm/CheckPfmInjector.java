/*
 * Single static setter that assigns a CheckPfmController to the controller field of a
 * CashbackCheckPFMBeforeSubscriptionActivity, with no checks.
 */
package net.norvemex.mescomptes.cashback.subscription.checkpfm;

import fr.lorveto.cashback.subscription.checkpfm.infrastructure.CheckPfmController;

public final class CheckPfmInjector {

    public static void setCheckPfm(final CashbackCheckPFMBeforeSubscriptionActivity activity, final CheckPfmController checkPfm) {
        activity.controller = checkPfm;
    }

}
