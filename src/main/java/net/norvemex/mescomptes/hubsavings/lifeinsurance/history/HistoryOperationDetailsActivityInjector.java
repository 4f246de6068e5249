/*
 * Assigns the given view model straight to the activity's historyOperationsContractViewModel
 * field, as the last step of the history component's injection.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.history;

import fr.lorveto.lifeinsurance.infrastructure.history.HistoryOperationsContractViewModel;

public final class HistoryOperationDetailsActivityInjector {
    public static void injectHistoryHandler(HistoryOperationDetailsActivity activity, HistoryOperationsContractViewModel historyOperationsContractViewModel) {
        activity.historyOperationsContractViewModel = historyOperationsContractViewModel;
    }
}
