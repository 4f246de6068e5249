/*
 * Shows a list of cosignatories or the network error that stopped loading them.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.waitingcontracts.CosignatoryInformation
import fr.lorveto.shared.network.exception.BnpNetworkException

interface CosignatoriesPresenter {
    fun showCosignatories(cosignatories: List<CosignatoryInformation>)

    fun showError(exception: BnpNetworkException)
}
