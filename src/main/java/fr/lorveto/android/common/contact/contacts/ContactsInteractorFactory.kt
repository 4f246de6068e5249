/*
 * Builds a ContactInteractor from a session store and a contact info repository, passing both
 * through unchanged with no other setup.
 */
package fr.lorveto.android.common.contact.contacts

import fr.lorveto.core.interactors.contact.ContactInteractor
import fr.lorveto.core.repository.contact.ContactInfoRepository
import fr.lorveto.shared.session.SessionStore

class ContactsInteractorFactory {
    fun createContactsInteractor(
        sessionRepository: SessionStore,
        contactsRepository: ContactInfoRepository
    ): ContactInteractor = ContactInteractor(sessionRepository, contactsRepository)
}
