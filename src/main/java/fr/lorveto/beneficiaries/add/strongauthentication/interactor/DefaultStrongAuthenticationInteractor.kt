/*
 * Submits the add-beneficiary request and routes the mapped result. Successes go to the shared
 * handleResponse, and failures pass their exception to the presenter's error display. Any other
 * result kind, field errors included, only dismisses the validation view through
 * showValidationFailure. Everything runs on the caller's thread.
 */
package fr.lorveto.beneficiaries.add.strongauthentication.interactor

import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryResult
import fr.lorveto.beneficiaries.add.common.interactor.SubmissionProvider
import fr.lorveto.beneficiaries.add.common.repository.InputMapper
import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationPresenter
import fr.lorveto.beneficiaries.add.strongauthentication.repository.BeneficiaryValidationInfo
import fr.lorveto.beneficiaries.add.strongauthentication.repository.StrongAuthenticationValidationRepository
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository

class DefaultStrongAuthenticationInteractor(addBeneficiaryRepository: InputMapper,
                                            strongAuthenticationValidationRepository: StrongAuthenticationValidationRepository,
                                            presenter: StrongAuthenticationPresenter,
                                            commonRequestBuilder: SubmissionProvider,
                                            transferInitialisationRepository: TransferInitRepository,
                                            keypassRewriteStatusFacade: StatusChecker,
                                            addBeneficiaryStrongAuthenticationRepository: BeneficiaryValidationInfo):
        AbstractStrongAuthenticationInteractor(addBeneficiaryRepository,
                strongAuthenticationValidationRepository,
                presenter,
                commonRequestBuilder,
                transferInitialisationRepository,
                keypassRewriteStatusFacade,
                addBeneficiaryStrongAuthenticationRepository) {

    override fun execute() {
        // SubmissionProvider supplies the request input and InputMapper turns it into a result.
        // Nothing here catches exceptions, so anything these calls throw escapes execute.
        val response = addBeneficiaryRepository.map(commonRequestBuilder.provideInput())
        // Unlike ErrorHandlingStrongAuthenticationInteractor, this interactor does not report
        // field errors per field; they fall into the else branch.
        when(response) {
            is AddBeneficiaryResult.SuccessResult -> handleResponse(response)
            is AddBeneficiaryResult.FailureResult -> presenter.handleError(response.exception)
            else -> presenter.showValidationFailure()
        }
    }
}
