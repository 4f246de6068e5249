/*
 * Translates EmbeddedConnectionResult values into EmbeddedView calls and builds the embedded-mode
 * text model from Android resources. handleResponse sends each result to one view method, passing
 * the connection id and SMS where the result carries them. displayEmbeddedMode chooses standard or
 * alternative string ids, resolves them and shows the model, keeping no state between calls.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.embedded

import android.content.res.Resources
import fr.lorveto.aggregation.AggregationStrings
import fr.lorveto.aggregation.interactor.connection.anotherMode.embedded.EmbeddedConnectionResult
import fr.lorveto.shared.exhaustive

class EmbeddedPresenter(private val view: EmbeddedView, private val resources: Resources) {
    fun handleResponse(response: EmbeddedConnectionResult) {

        when (response) {
            is EmbeddedConnectionResult.SuccessEmbeddedMode -> view.showMessage(response.idConnection)
            is EmbeddedConnectionResult.Success -> view.showSmsError(response.idConnection, response.sms)
            is EmbeddedConnectionResult.Retry -> view.showLoading()
            is EmbeddedConnectionResult.Failure -> view.showConnectionFailed()
        }.exhaustive
    }

    fun displayEmbeddedMode(isAlternative: Boolean) {
        // Destructures a four-element List in the order title, tip, information-needed, button, so
        // both lists must keep that order; the tip and button ids are shared with the another-mode
        // screen.
        val (titleRes, tipRes, informationNeededRes, buttonRes) = if (isAlternative) {
            listOf(AggregationStrings.embeddedTitleAlternative, AggregationStrings.connectionTipAlternative, AggregationStrings.embeddedInformationNeededAlternative, AggregationStrings.connectionButtonAlternative)
        } else {
            listOf(AggregationStrings.embeddedTitle, AggregationStrings.connectionTip, AggregationStrings.embeddedInformationNeeded, AggregationStrings.connectionButton)
        }
        // Arguments are positional, so they must match the constructor's field order.
        val model = EmbeddedModeDisplayModel(
            resources.getString(titleRes),
            resources.getString(tipRes),
            resources.getString(informationNeededRes),
            resources.getString(buttonRes)
        )
        view.showEmbeddedMode(model)
    }
}
