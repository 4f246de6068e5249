/*
 * Turns the interactor's sealed results into view calls, so the view only ever receives a Boolean,
 * a success signal or an error display model. Both methods share one failure path: the exception
 * goes through the error presenter, and the result goes to the view's showError.
 */
package fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure

import fr.lorveto.android.common.profile.instanttransfer.settings.interactor.InfosClientResponse2
import fr.lorveto.android.common.profile.instanttransfer.settings.interactor.UpdateAdhesionResponse
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.exhaustive

class InstantTransferSettingsPresenterImpl(
    private val view: InstantTransferSettingsView,
    private val errorPresenter: ErrorPresenter
) : InstantTransferSettingsPresenter {
    /**
     * Using the when as the receiver of exhaustive makes it an expression, so the compiler rejects
     * it if a response subclass is left unhandled.
     */
    override fun presentSettings(response: InfosClientResponse2) {
        when (response) {
            is InfosClientResponse2.Success -> view.showInstantTransferStatus(response.isVirementInstantActivated)
            is InfosClientResponse2.Failure -> view.showError(errorPresenter.toDisplayModel(response.exception))
        }.exhaustive
    }

    /**
     * Success carries no data, so the view learns only that the update went through, not the
     * resulting state.
     */
    override fun presentUpdateResult(response: UpdateAdhesionResponse) {
        when (response) {
            is UpdateAdhesionResponse.Success -> view.showUpdateSuccess()
            is UpdateAdhesionResponse.Failure -> view.showError(errorPresenter.toDisplayModel(response.exception))
        }.exhaustive
    }
}
