/*
 * Handles email activation. It either shows the address held in memory, or validates a new address
 * and sends it in two parts to the modification repository. Every outcome is reported through the
 * presenter, and on success the returned id is kept in memory as the signature.
 */
package fr.lorveto.fiabilisationemail.activation.interactor

import fr.lorveto.fiabilisationemail.activation.infrastructure.ActivationPresenter
import fr.lorveto.fiabilisationemail.common.inmemory.InMemoryEmailData
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.modification.EmailModificationRepository
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.modification.ModificationResult
import fr.lorveto.shared.exhaustive

class ActivationInteractor(private val repository: EmailModificationRepository, private val inMemoryRepository: InMemoryEmailData, private val presenter: ActivationPresenter) {
    fun showStoredEmail() {
        this.presenter.presentEmailAddress(this.inMemoryRepository.email)
    }

    fun activate(email: String, emailId: String) {
        // An address without "@" fails here, and the repository is never called.
        if(this.isValidEmail(email)) {
            // Splitting "a@b" gives "a" and "b", which are passed along with emailId.
            val splittedEmail = this.splitEmail(email)

            // Reading .exhaustive makes this when an expression, so Kotlin requires a branch for
            // every ModificationResult case.
            when (val result = this.repository.modifyEmailAddress(emailId, splittedEmail[0], splittedEmail[1])) {
                is ModificationResult.Success -> {
                    // The signature is stored before the view is updated with the new address.
                    this.inMemoryRepository.signature = result.updateAddressId
                    this.presenter.presentEmailAddress(email)
                }
                is ModificationResult.Failure -> this.presenter.presentError()
            }.exhaustive
        } else {
            this.presenter.presentError()
        }
    }

    private fun isValidEmail(email: String): Boolean {
        return email.contains("@")
    }

    private fun splitEmail(email: String): List<String> {
        return email.split("@")
    }
}
