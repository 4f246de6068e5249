/*
 * Forwards the user's confirmation straight to the ConfirmationInteractor and adds no logic of its
 * own.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.confirmation

import fr.lorveto.aggregation.interactor.connection.confirmation.ConfirmationInteractor

class ConfirmationPresenter(private val interactor: ConfirmationInteractor) {

    fun confirm() {
        interactor.confirm()
    }
}
