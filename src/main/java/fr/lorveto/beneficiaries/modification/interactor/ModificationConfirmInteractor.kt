/*
 * Drives the final submission of a beneficiary modification. confirm checks whether bank-detail
 * edits need strong authentication; if not, or if a device or keypass is active, it finds the
 * beneficiary's type in the list repository and calls submitModification. submitModification
 * routes each submission result to the presenter or to the errors interactor. A
 * strong-authentication response stores the beneficiary and transaction ids in the in-memory
 * store, and validateStrongAuthentication reads them, so it has to follow that response.
 */
package fr.lorveto.beneficiaries.modification.interactor

import fr.lorveto.beneficiaries.configuration.domain.BeneficiaryType
import fr.lorveto.beneficiaries.configuration.repository.AuthenticationMeansCheckRepository
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryListRepository
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryListResult
import fr.lorveto.beneficiaries.errors.interactor.ErrorsInteractor
import fr.lorveto.beneficiaries.modification.infrastructure.confirmation.ConfirmationPresenter
import fr.lorveto.beneficiaries.modification.infrastructure.execution.BeneficiaryModificationRequestFactory
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationInMemoryStore
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationRepository
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationResult
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryStrongAuthenticationRepository
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryStrongAuthenticationResult
import fr.lorveto.shared.exhaustive

class ModificationConfirmInteractor(
    private val presenter: ConfirmationPresenter,
    private val inMemory: BeneficiaryModificationInMemoryStore,
    private val repository: BeneficiaryModificationRepository,
    private val beneficiaryListRepository: BeneficiaryListRepository,
    private val builder: BeneficiaryModificationRequestFactory,
    private val authenticationMeansCheckRepository: AuthenticationMeansCheckRepository,
    private val strongAuthenticationValidationRepository: BeneficiaryStrongAuthenticationRepository,
    private val errorsInteractorDelegate: ErrorsInteractor,
) {

    companion object {
        const val FIELD_CBIC = "cBic"
        const val FIELD_NCPT = "nCpt"
        const val FIELD_CIBAN = "cIban"
    }

    fun confirm() {
        when {
            // Bank edits with no active device or keypass take the else branch, which shows the
            // loader and sends nothing.
            !hasBankChanges() || authenticationMeansCheckRepository.isDeviceOrKeypassActivated() -> {
                when (val beneficiarySearchResult = beneficiaryListRepository.fetchBeneficiaryList()) {
                    is BeneficiaryListResult.Success -> {
                        val type =
                            beneficiarySearchResult.beneficiaryListInformation.beneficiaries.find { it.id == inMemory.idBeneficiary }?.type

                        submitModification(beneficiaryType = type, hasBankChanges = hasBankChanges())
                    }

                    is BeneficiaryListResult.Failure -> presenter.showNetworkError(beneficiarySearchResult.exception)
                }
            }

            else -> {
                presenter.showLoader()
                repository.initTransfer()
            }
        }
    }

    fun submitModification(beneficiaryType: BeneficiaryType?, hasBankChanges: Boolean) {
        // A null type ends here with a success message and no request.
        if (beneficiaryType == null) {
            presenter.showSuccess()
        } else {
            // The bank-change flag is passed as hasMandatoryDataBeenModified, so IBAN, BIC or
            // account edits mark the request.
            val request = builder.create(type = beneficiaryType, hasMandatoryDataBeenModified = hasBankChanges)

            when (val result = repository.submitModification(request)) {
                is BeneficiaryModificationResult.Success -> {
                    presenter.hideLoader()
                    repository.initTransfer()
                }

                is BeneficiaryModificationResult.NeedStrongAuthentication -> {
                    // Stored for validateStrongAuthentication, and this replaces the id the
                    // modification started with.
                    inMemory.idBeneficiary = result.beneficiaryId
                    inMemory.transactionId = result.transactionId
                    presenter.showTransactionId(result.transactionId)
                    repository.initTransfer()
                }

                is BeneficiaryModificationResult.Failure -> {
                    presenter.showNetworkError(result.exception)
                }

                is BeneficiaryModificationResult.FieldsInputsErrors -> {
                    errorsInteractorDelegate.handleReceivedErrors(result.fieldsErrors)
                }
            }.exhaustive
        }
    }

    fun validateStrongAuthentication() {
        val result = strongAuthenticationValidationRepository.validateStrongAuthentication(
            inMemory.idBeneficiary,
            inMemory.transactionId
        )

        when (result) {
            is BeneficiaryStrongAuthenticationResult.Completed -> presenter.showRetry()
            is BeneficiaryStrongAuthenticationResult.Failure -> presenter.showErrorMessage(result.exception)
        }.exhaustive
        // Runs after both Completed and Failure.
        repository.initTransfer()
    }

    fun hasBankChanges(): Boolean {
        val beneficiariesToModify = inMemory.beneficiaries.filter {
            it.field == FIELD_CBIC || it.field == FIELD_NCPT || it.field == FIELD_CIBAN
        }

        val searchResults = inMemory.searchResults.filter {
            it.field == FIELD_CBIC || it.field == FIELD_NCPT || it.field == FIELD_CIBAN
        }

        // The set difference uses the element type's equals. Any saved BIC, account-number or IBAN
        // entry with no equal entry among the current search results counts as a change, for
        // example a saved cIban whose value was edited. Entries found only in searchResults are
        // never subtracted from, so they do not count.
        val pairListToModify = beneficiariesToModify.toSet() - searchResults.toSet()

        return pairListToModify.isNotEmpty()
    }

    fun clearPending() {
        repository.initTransfer()
    }
}
