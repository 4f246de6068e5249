/*
 * Receives the presenter's results: new parameters to show for a connection id, a displayable
 * error, or a submit failure.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams

import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.displaymodel.AggregationAdditionalParamDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface AdditionalParamsView {
	fun showParams(connectionId : Int, fields: List<AggregationAdditionalParamDisplayModel>)
	fun showError(error: ErrorDisplayModel)
	fun showSubmitFailure()
}
