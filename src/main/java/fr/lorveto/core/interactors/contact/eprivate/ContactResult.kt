/*
 * Outcome of checking an expert contact: either the contact found, or the type that could not be
 * resolved.
 */
package fr.lorveto.core.interactors.contact.eprivate

import fr.lorveto.core.entity.contact.eprivate.Contact
import fr.lorveto.core.entity.contact.eprivate.ContactType

sealed class ContactResult {
    data class Success(val ePrivateContact: Contact) : ContactResult()
    data class Failure(val expertType: ContactType) : ContactResult()
}
