/*
 * Turns AnotherModeState results into AnotherModeView calls and builds the screen's text from
 * Android string resources. handleResponse maps each state subtype to one view method, and
 * BIFailure's error is first converted by AggregationErrorMapper. displayAnotherMode picks one of
 * two string sets, resolves them into an AnotherModeDisplayModel, shows it and then sets
 * visibility. The presenter keeps no state between calls.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.anotherMode

import android.content.res.Resources
import fr.lorveto.aggregation.AggregationStrings
import fr.lorveto.aggregation.infrastructure.AggregationErrorMapper
import fr.lorveto.aggregation.interactor.connection.anotherMode.AnotherModeState
import fr.lorveto.shared.exhaustive

class AnotherModePresenter(private val error: AggregationErrorMapper, private val view: AnotherModeView, private val resources: Resources) {

    fun handleResponse(anotherModeConnectionResponse: AnotherModeState) {
        // Each state leads to exactly one view call; only BIFailure carries an error that is
        // converted before display, while the others pass at most a connection id.
        when (anotherModeConnectionResponse) {
            is AnotherModeState.Decoupled -> view.showSuccessMessage(anotherModeConnectionResponse.idConnection)
            is AnotherModeState.Embedded -> view.showWarningMessage(anotherModeConnectionResponse.idConnection)
            is AnotherModeState.Success -> view.showErrorMessage(anotherModeConnectionResponse.idConnection)
            is AnotherModeState.Ignored -> view.showConnecting()
            is AnotherModeState.BIFailure -> view.showError(error.mapError(anotherModeConnectionResponse.e))
        }.exhaustive
    }

    fun displayAnotherMode(isAlternative: Boolean) {
        // A Triple is destructured here: with isAlternative true the three alternative string ids
        // are used, otherwise the standard ones, and the same flag later drives visibility.
        val (titleRes, tipRes, buttonRes) = if (isAlternative) {
            Triple(AggregationStrings.anotherModeTitleAlternative, AggregationStrings.connectionTipAlternative, AggregationStrings.connectionButtonAlternative)
        } else {
            Triple(AggregationStrings.anotherModeTitle, AggregationStrings.connectionTip, AggregationStrings.connectionButton)
        }
        view.showAnotherMode(AnotherModeDisplayModel(
            anotherModeTitleText = resources.getString(titleRes),
            anotherModeTipText = resources.getString(tipRes),
            anotherModeButton = resources.getString(buttonRes)
        ))
        // Runs after the model is shown and passes isAlternative directly, so the standard texts
        // are always paired with visible false.
        view.setAnotherModeVisible(isAlternative)
    }
}
