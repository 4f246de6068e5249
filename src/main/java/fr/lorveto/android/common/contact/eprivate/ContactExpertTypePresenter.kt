/*
 * Turns a chosen contact expert type into calls on EPrivateContactInteractor: a name string is
 * checked, and a ContactType value is loaded.
 */
package fr.lorveto.android.common.contact.eprivate

import fr.lorveto.core.entity.contact.eprivate.ContactType
import fr.lorveto.core.interactors.contact.eprivate.EPrivateContactInteractor

class ContactExpertTypePresenter(
    private val interactor: EPrivateContactInteractor
) {
    /**
     *  Resolves the contact expert type from its name,
     *  falling back to [ContactType.UNKNOWN]
     */
    fun selectContactExpertType(contactExpertType: String) {
        // The lookup compares enum names exactly, so "unknown" or an empty string matches nothing
        // and ContactType.UNKNOWN is checked instead.
        interactor.checkContact(ContactType.values().firstOrNull { it.name == contactExpertType }
            ?: ContactType.UNKNOWN)
    }

    fun updateContactExpertType(contactExpertType: ContactType) {
        interactor.loadContact(contactExpertType)
    }
}
