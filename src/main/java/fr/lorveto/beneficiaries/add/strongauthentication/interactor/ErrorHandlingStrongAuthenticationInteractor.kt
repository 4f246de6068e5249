/*
 * Submits the add-beneficiary request like the default interactor, but sends field-level errors to
 * errorsInteractorDelegate instead of dismissing the view. That dependency is public, unlike the
 * inherited ones. Successes go through handleResponse, which stores the ids and picks a screen by
 * activation state. Failure results go to the presenter's error display.
 */
package fr.lorveto.beneficiaries.add.strongauthentication.interactor

import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryResult
import fr.lorveto.beneficiaries.add.common.interactor.SubmissionProvider
import fr.lorveto.beneficiaries.add.common.repository.InputMapper
import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationPresenter
import fr.lorveto.beneficiaries.add.strongauthentication.repository.BeneficiaryValidationInfo
import fr.lorveto.beneficiaries.add.strongauthentication.repository.StrongAuthenticationValidationRepository
import fr.lorveto.beneficiaries.errors.interactor.ErrorsInteractor
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository

class ErrorHandlingStrongAuthenticationInteractor(addBeneficiaryRepository: InputMapper,
                                                  strongAuthenticationValidationRepository: StrongAuthenticationValidationRepository,
                                                  presenter: StrongAuthenticationPresenter,
                                                  commonRequestBuilder: SubmissionProvider,
                                                  transferInitialisationRepository: TransferInitRepository,
                                                  keypassRewriteStatusFacade: StatusChecker,
                                                  addBeneficiaryStrongAuthenticationRepository: BeneficiaryValidationInfo,
                                                  val errorsInteractorDelegate: ErrorsInteractor):
        AbstractStrongAuthenticationInteractor(addBeneficiaryRepository,
                strongAuthenticationValidationRepository,
                presenter,
                commonRequestBuilder,
                transferInitialisationRepository,
                keypassRewriteStatusFacade,
                addBeneficiaryStrongAuthenticationRepository) {

    override fun execute() {
        // As in the default interactor, exceptions thrown while building or mapping the request
        // propagate to the caller.
        val response = addBeneficiaryRepository.map(commonRequestBuilder.provideInput())
        // This when is a statement with no else branch, so any result kind not listed here
        // produces no call and leaves the current screen as it is.
        when(response) {
            is AddBeneficiaryResult.SuccessResult -> handleResponse(response)
            is AddBeneficiaryResult.FieldsErrorsResult -> errorsInteractorDelegate.handleReceivedErrors(response.fieldsErrors)
            is AddBeneficiaryResult.FailureResult -> presenter.handleError(response.exception)
        }
    }
}
