/*
 * Link state of the private banker expert: linked, unlinked, or the network failure that stopped
 * the check.
 */
package fr.lorveto.core.interactors.contact.eprivate

import fr.lorveto.shared.network.exception.BnpNetworkException

sealed class EPrivateStatus {
    data class Failure(val exception: BnpNetworkException) : EPrivateStatus()
    object Unlinked : EPrivateStatus()
    object Linked : EPrivateStatus()
}
