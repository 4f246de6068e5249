/*
 * Presenter contract: prepare the confirmation details, then confirm.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation

interface ConfirmationPresenter {

    fun prepareConfirmation(agencyNumber: String, accountNumber: String)

    fun confirm()
}
