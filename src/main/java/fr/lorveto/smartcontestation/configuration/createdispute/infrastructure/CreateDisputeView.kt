/*
 * Screen callbacks driven by the presenter: one shows the formatted dispute recap, the other an
 * error model.
 */
package fr.lorveto.smartcontestation.configuration.createdispute.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface CreateDisputeView {
    fun showRecap(recap: SmartContestationCreateDisputeRecapViewModel)

    fun showError(model: ErrorDisplayModel)
}
