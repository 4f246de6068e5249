/*
 * Drives the legal-notice step of subscription validation: it fetches a PDF specimen from the URL
 * held by the initialization repository and checks the user's session. Each result is wrapped in a
 * sealed outcome or view state and handed to the presenter. The two public entry points report
 * only through the presenter and never return a value.
 */
package fr.lorveto.demat.subscription.validation.interactor

import fr.lorveto.demat.initialization.DematInitializationRepository
import fr.lorveto.demat.shared.interactor.SubscriptionValidationInteractor
import fr.lorveto.demat.shared.interactor.ValidationResult
import fr.lorveto.demat.subscription.validation.infrastructure.SpecimenSource
import fr.lorveto.demat.subscription.validation.infrastructure.ValidationPresenter
import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.network.exception.BnpNetworkException

class LegalNoticeValidationInteractor(
        private val validationUserAccountsInteractor: SubscriptionValidationInteractor,
        private val dematSubscriptionLegalNoticeRepository: SpecimenSource,
        private val repository: DematInitializationRepository,
        private val presenter: ValidationPresenter
) {

    @Throws(BnpNetworkException::class)
    fun fetchLegalNotice(): FileReference {
        // The URL is read from the repository on every call, so nothing is cached here.
        return dematSubscriptionLegalNoticeRepository.fetchSpecimen(repository.getPdfUrl())
    }

    fun submitLegalNotice() {
        val outcome = try {
            ValidationOutcome.Success(fetchLegalNotice())
        } catch (e: BnpNetworkException) {
            // Only network failures become a Failure outcome; any other exception escapes to the
            // caller and never reaches the presenter.
            ValidationOutcome.Failure(e)
        }
        presenter.presentResult(outcome)
    }

    fun validateUserAccounts() {
        // Because the when is used as an expression, it must cover every kind of validation
        // result, so both branches always yield a state.
        val state = when (val outcome = validationUserAccountsInteractor.validateSession()) {
            is ValidationResult.Valid -> {
                ValidationViewState.StateCompleted
            }
            is ValidationResult.Failure -> {
                ValidationViewState.Failure(outcome.throwable)
            }
        }
        presenter.presentStatus(state)
    }
}
