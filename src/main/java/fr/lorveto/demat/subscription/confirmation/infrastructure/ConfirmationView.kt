/*
 * Display contract driven by ConfirmationPresenter, with one call for success and one that carries
 * an error model.
 */
package fr.lorveto.demat.subscription.confirmation.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface ConfirmationView {

    fun showSuccess()

    fun showError(error: ErrorDisplayModel)
}
