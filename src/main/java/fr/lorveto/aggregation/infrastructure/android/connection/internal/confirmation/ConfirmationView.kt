/*
 * Receives the confirmation screen's outputs: the details model to display, a mapped error, or
 * notice that confirmation succeeded.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation

import fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation.displaymodel.AggregationConfirmInternalAccountDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface ConfirmationView {

    fun showConfirmation(model: AggregationConfirmInternalAccountDisplayModel)

    fun showError(error: ErrorDisplayModel)

    fun onConfirmed()
}
