/*
 * Screen-side callbacks for the end states of strong authentication polling; the presenter calls
 * exactly one of them for each poll that is not cancelled.
 */
package fr.lorveto.transfer.shared.strongauthentication.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.shared.strongauthentication.repository.TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseEntity

interface StrongAuthenticationView {
    fun displayError(errorDisplayModel: ErrorDisplayModel)
    fun displayStrongAuthenticationTimeout()
    fun displayGeneralError()
    fun displayStrongAuthenticationDone(entity: TransferStrongAuthenticationResponseEntity)
    fun displayStrongAuthenticationCanceled()
}
