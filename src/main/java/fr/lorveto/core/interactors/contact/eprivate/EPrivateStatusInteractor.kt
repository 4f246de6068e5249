/*
 * Fetches the private banker expert contact and reports whether it is linked. An Other contact is
 * Linked only when its id is non-null. PrivilegeConnect and an Other contact without an id are
 * Unlinked, and a network exception becomes Failure carrying it. showStatus runs after the try, so
 * each of these cases reaches the presenter.
 */
package fr.lorveto.core.interactors.contact.eprivate

import fr.lorveto.core.entity.contact.eprivate.Contact.Other as OtherContact
import fr.lorveto.core.entity.contact.eprivate.Contact.PrivilegeConnect
import fr.lorveto.core.entity.contact.eprivate.ContactType
import fr.lorveto.core.repository.eprivate.ContactExpertRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class EPrivateStatusInteractor(private val repository: ContactExpertRepository,
                               private val presenter: EPrivateStatusPresenter) {

    fun loadStatus() {
        val result = try {
            when (val contact = repository.getContactExpert(ContactType.PRIVATE_BANKER_EXPERT)) {
                is OtherContact -> contact.resolveStatus()
                is PrivilegeConnect -> EPrivateStatus.Unlinked
            }
        } catch (e: BnpNetworkException) {
            EPrivateStatus.Failure(e)
        }
        presenter.showStatus(result)
    }

    private fun OtherContact.resolveStatus() = when {
        id != null -> EPrivateStatus.Linked
        else -> EPrivateStatus.Unlinked
    }
}
