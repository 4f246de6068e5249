/*
 * Updates a contract's contact details, and the interactor passes null for whichever value did not
 * change.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContactUpdateRepository {
    @Throws(BnpNetworkException::class)
    fun updateContact(contractId: String, mail: String?, phone: String?)
}
