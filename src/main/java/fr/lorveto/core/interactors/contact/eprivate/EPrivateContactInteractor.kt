/*
 * Fetches the expert contact for a type and then either registers it remotely and reports an
 * event, or only classifies it into a result. loadContact reads the session profile for the
 * sender's name and identifier, sends Other contacts through createContact and notifyResult, and
 * reports Empty for PrivilegeConnect. checkContact writes nothing remotely: an Other contact
 * counts as found only when it has an id. In checkContact, a network failure becomes Failure with
 * ContactType.UNKNOWN.
 */
package fr.lorveto.core.interactors.contact.eprivate

import fr.lorveto.core.entity.contact.eprivate.Contact
import fr.lorveto.core.entity.contact.eprivate.Contact.Other as OtherContact
import fr.lorveto.core.entity.contact.eprivate.Contact.PrivilegeConnect
import fr.lorveto.core.entity.contact.eprivate.ContactType
import fr.lorveto.core.repository.eprivate.ContactExpertRepository
import fr.lorveto.core.repository.eprivate.ContactRepository
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore

class EPrivateContactInteractor(private val repository: ContactExpertRepository,
                                private val sessionRepository: SessionStore,
                                private val notifyContactRepository: ContactRepository,
                                private val presenter: EPrivateContactPresenter) {

    fun loadContact(contactExpertType: ContactType) {
        try {
            // A network exception from the fetch or from createContact becomes a Failure event
            // here. When createContact instead returns Result.Failure, notifyResult reports the
            // same kind of event.
            val user = sessionRepository.profile
            repository.getContactExpert(contactExpertType)
                    .also { handleContact(it, user) }
        } catch (e: BnpNetworkException) {
            presenter.showNotification(EPrivateEvent.Failure(e))
        }
    }

    private fun handleContact(contact: Contact, user: User) {
        // Only Other contacts are created remotely, using the contact's mail, type, full name and
        // id together with the user's display name and iKpiPhysical; PrivilegeConnect yields
        // Empty.
        when (contact) {
            is OtherContact ->
                notifyContactRepository.createContact(
                    contact.mail,
                    contact.type,
                    user.displayName,
                    user.iKpiPhysical,
                    contact.fullName,
                    contact.id).let { notifyResult(it, contact) }
            is PrivilegeConnect -> presenter.showNotification(EPrivateEvent.Empty)
        }
    }

    private fun notifyResult(result: ContactRepository.Result, contact: Contact) {
        when (result) {
            // Idle counts as success and reports the contact that was just created; Failure
            // forwards the repository's exception.
            ContactRepository.Result.Idle -> presenter.showNotification(EPrivateEvent.Success(contact))
            is ContactRepository.Result.Failure -> presenter.showNotification(EPrivateEvent.Failure(result.exception))
        }
    }

    fun checkContact(contactExpertType: ContactType) {
        val result = try {
            when (val contact = repository.getContactExpert(contactExpertType)) {
                is OtherContact -> contact.toResult()
                is PrivilegeConnect -> ContactResult.Success(contact)
            }
        } catch (e: BnpNetworkException) {
            // The requested contactExpertType is not passed on, so a network failure always
            // reports ContactType.UNKNOWN.
            ContactResult.Failure(ContactType.UNKNOWN)
        }
        presenter.showResult(result)
    }

    /**
     * An Other contact whose id is null gives Failure carrying the contact's own type; any
     * non-null id gives Success.
     */
    private fun OtherContact.toResult() = when {
        id == null -> ContactResult.Failure(type)
        else -> ContactResult.Success(this)
    }

}
