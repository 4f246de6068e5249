/*
 * Loads one message by id and hands it to the presenter, replacing its content through the ocnet
 * repository when that content holds "cnet". It also deletes an item by id and reports success.
 * Both methods turn a network exception into presenter.showError, so callers see every outcome
 * only through the presenter.
 */
package fr.lorveto.core.interactors.contact.accountdetail

import fr.lorveto.core.repository.contact.ContactItemRemovalRepository
import fr.lorveto.core.repository.contact.MessageRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class AccountDetailInteractor(private val presenter: AccountDetailPresenter,
                              private val repository: MessageRepository,
                              private val ocnetRepo: OcnetRepository,
                              private val deleteRepository: ContactItemRemovalRepository) {

    fun updateContact(id: String) {
        try {
            repository
                    .fetchMessage(id)
                    .let { msg ->
                        if (msg.content.contains("cnet")) {
                            // The generated code becomes the whole new content, not just the
                            // "cnet" part, and the generator receives the message as fetched.
                            msg.copy(content = ocnetRepo.generateOcnetCode(msg))
                        } else {
                            msg
                        }
                    }
                    .let(presenter::showContact)
        } catch (e: BnpNetworkException) {
            presenter.showError(e)
        }
    }

    fun deleteContact(id: String) {
        try {
            deleteRepository.deleteItem(id)
            // Runs only when deleteItem returns without throwing; a network failure skips success
            // and goes straight to showError.
            presenter.showSuccess()
        } catch (e: BnpNetworkException) {
            presenter.showError(e)
        }
    }

    companion object
}
