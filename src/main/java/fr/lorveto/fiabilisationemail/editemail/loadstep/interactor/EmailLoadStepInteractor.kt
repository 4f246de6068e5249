/*
 * Fetches the user's email information and copies it into the shared InMemoryEmailData, which the
 * step1 interactors later read. From the address id it also picks whether the edit is a creation
 * or a modification, then tells the presenter which screen state to show. Nothing is cached here,
 * so each call to loadEmailInformation hits the repository again.
 */
package fr.lorveto.fiabilisationemail.editemail.loadstep.interactor

import fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository
import fr.lorveto.fiabilisationemail.common.inmemory.InMemoryEmailData
import fr.lorveto.fiabilisationemail.common.inmemory.InMemoryEmailData.ChangeType
import fr.lorveto.fiabilisationemail.editemail.loadstep.infrastructure.EmailLoadStepPresenter

class EmailLoadStepInteractor(
    private val emailInformationRepository: EmailInformationRepository,
    private val inMemoryRepository: InMemoryEmailData,
    private val presenter: EmailLoadStepPresenter
) {
    /**
     * A blank id, such as an empty string or only spaces, means no address exists yet and gives
     * CREATION. An id like "42" gives MODIFICATION.
     */
    private fun resolveMode(addressId: String): ChangeType {
        return when (addressId.isBlank()) {
            true -> ChangeType.CREATION
            else -> ChangeType.MODIFICATION
        }
    }

    fun loadEmailInformation() {
        // A null result is the only case that leaves the in-memory data untouched.
        val information = emailInformationRepository.fetchEmailInformation()
        if (information != null) {
            inMemoryRepository.previousEmail = information.addressId
            inMemoryRepository.signature = information.addressId
            inMemoryRepository.email = information.addressEmail
            // comment keeps the loaded address apart from email, which step1 overwrites as the
            // user types. Step1CheckInteractor compares the two to detect a change.
            inMemoryRepository.comment = information.addressEmail
            // signCode is later compared with EmailActivationStatus.ACTIVEE to decide whether
            // saving requires a change.
            inMemoryRepository.signCode = information.signCode
            inMemoryRepository.changeType = resolveMode(information.addressId)
            presenter.showFailure()
        } else {
            presenter.showProgress()
        }
    }
}
