/*
 * Receives the interactor's sealed results: presentSettings gets the loaded status, and
 * presentUpdateResult gets the outcome of an adhesion change.
 */
package fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure

import fr.lorveto.android.common.profile.instanttransfer.settings.interactor.InfosClientResponse2
import fr.lorveto.android.common.profile.instanttransfer.settings.interactor.UpdateAdhesionResponse

interface InstantTransferSettingsPresenter {
    fun presentSettings(response: InfosClientResponse2)
    fun presentUpdateResult(response: UpdateAdhesionResponse)
}
