/*
 * Sends the email held in InMemoryEmailData to the creation or the modification repository and
 * reports the outcome to the presenter. The address is split at "@", and changeType chooses the
 * request. On success, the returned updateAddressId becomes the stored signature, the solicitation
 * may be updated, the email information cache is invalidated and the presenter shows success; on
 * failure only the error message reaches the presenter.
 */
package fr.lorveto.fiabilisationemail.editemail.step1validation.interactor

import fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository
import fr.lorveto.fiabilisationemail.common.getuseremail.domain.EmailActivationState
import fr.lorveto.fiabilisationemail.common.inmemory.InMemoryEmailData
import fr.lorveto.fiabilisationemail.common.useremailchanges.repository.UserEmailChangesRepository
import fr.lorveto.fiabilisationemail.common.useremailchanges.repository.UserEmailChangesResult
import fr.lorveto.fiabilisationemail.editemail.step1validation.infrastructure.Step1ValidationPresenter
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.creation.CreationResult
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.creation.EmailCreationRepository
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.modification.EmailModificationRepository
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.modification.ModificationResult

class EmailValidationInteractor
(
        val emailCreationRepository: EmailCreationRepository,
        val emailModificationRepository: EmailModificationRepository,
        val userEmailChangeRepository: UserEmailChangesRepository,
        val emailInformationRepository: EmailInformationRepository,
        val inMemoryRepository: InMemoryEmailData,
        val presenter: Step1ValidationPresenter
) {
    fun validate() {
        val emailAddress = splitEmail(inMemoryRepository.email)
        // Any changeType other than CREATION is treated as a modification.
        if (inMemoryRepository.changeType == InMemoryEmailData.ChangeType.CREATION)
            validateCreation(emailAddress)
        else validateModification(emailAddress)
    }

    fun validateCreation(emailAddress: List<String>) {
        val creationResult = emailCreationRepository
                .requestCreation(emailAddress[0], emailAddress[1])
        when (creationResult) {
            is CreationResult.Success -> onEmailValidated(creationResult.updateAddressId)
            is CreationResult.Failure -> presenter.onFailure(creationResult.errorMessage)
        }

    }

    fun validateModification(emailAddress: List<String>) {
        // A modification also sends the previous address, so previousEmail must already be set in
        // memory.
        val modificationResult = emailModificationRepository.modifyEmailAddress(
                inMemoryRepository.previousEmail,
                emailAddress[0], emailAddress[1])
        when (modificationResult) {
            is ModificationResult.Success -> onEmailValidated(modificationResult.updateAddressId)
            is ModificationResult.Failure -> presenter.onFailure(modificationResult.errorMessage)
        }
    }

    fun onEmailValidated(signature: String) {
        // The solicitation update runs first, and only when the stored status is not UNKNOWN; its
        // result is discarded.
        if (isSolicitationKnown(inMemoryRepository.solicitationStatus))
            createSolicitation()
        inMemoryRepository.signature = signature
        // The cache is invalidated only after a successful request; failures leave it untouched.
        emailInformationRepository.invalidateCache()
        presenter.onSuccess()
    }


    fun splitEmail(email: String) = email.split("@")

    fun isSolicitationKnown(emailSolicitationStatus: EmailActivationState) =
            emailSolicitationStatus != EmailActivationState.UNKNOWN

    // The final flag is true only when lastChangeType, not changeType, is MODIFICATION; the status
    // checker also calls this directly.
    fun createSolicitation(): UserEmailChangesResult =
            userEmailChangeRepository.updateEmail(inMemoryRepository.email,
            inMemoryRepository.solicitationStatus,
            inMemoryRepository.lastChangeType == InMemoryEmailData.ChangeType.MODIFICATION)
}
