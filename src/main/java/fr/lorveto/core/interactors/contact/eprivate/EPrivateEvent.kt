/*
 * Events shown after loading a contact: success with the registered contact, a network failure, or
 * Empty for a PrivilegeConnect contact.
 */
package fr.lorveto.core.interactors.contact.eprivate

import fr.lorveto.core.entity.contact.eprivate.Contact
import fr.lorveto.shared.network.exception.BnpNetworkException

sealed class EPrivateEvent {
    data class Success(val ePrivateContact: Contact) : EPrivateEvent()
    data class Failure(val exception: BnpNetworkException) : EPrivateEvent()
    object Empty : EPrivateEvent()
}
