/*
 * Translates each aggregation state from the interactor into calls on the savings account actions
 * view, keeping no state of its own, so the view calls depend only on the state just received.
 */
package fr.lorveto.android.common.hubsavings.families

import fr.lorveto.android.common.hubsavings.SavingsAccountActions
import fr.lorveto.core.interactors.hubsavings.families.AggregationInteractor.AggregationState
import fr.lorveto.core.interactors.hubsavings.families.AggregationStateListener

class AggregationPresenter(private val view: SavingsAccountActions) : AggregationStateListener {

    override fun onStateChanged(aggregationStatus: AggregationState) {
        when (aggregationStatus) {
            is AggregationState.AggregationEnabled -> {
                // The loading flag follows the state's isRequested value, and the retry action is
                // triggered for every AggregationEnabled state whatever that flag is.
                view.setLoading(aggregationStatus.isRequested)
                view.onRetryClicked()
            }
            is AggregationState.Enabled -> {
                view.onCloseClicked()
            }

            is AggregationState.Hidden -> {
                view.onHelpClicked()
            }
            is AggregationState.AggregationOnError -> {
                view.onHelpClicked()
            }
            AggregationState.Unavailable -> {
                // Nothing to do.
            }
        }
    }
}
