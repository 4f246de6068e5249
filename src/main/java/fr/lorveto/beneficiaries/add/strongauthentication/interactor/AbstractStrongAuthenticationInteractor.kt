/*
 * Base for interactors that submit an add-beneficiary request and route the result to strong
 * authentication screens. Subclasses implement execute to build and map the request and pass
 * success results to handleResponse. handleResponse stores the transaction and beneficiary ids in
 * the shared BeneficiaryValidationInfo, then chooses a screen from the activation state.
 * StrongAuthenticationCheckInteractor later reads those stored ids, so handleResponse has to run
 * before it.
 */
package fr.lorveto.beneficiaries.add.strongauthentication.interactor

import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryResult
import fr.lorveto.beneficiaries.add.common.interactor.SubmissionProvider
import fr.lorveto.beneficiaries.add.common.repository.InputMapper
import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationPresenter
import fr.lorveto.beneficiaries.add.strongauthentication.repository.BeneficiaryValidationInfo
import fr.lorveto.beneficiaries.add.strongauthentication.repository.StrongAuthenticationValidationRepository
import fr.lorveto.keypass.rewrite.domain.ActivationState
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository

abstract class AbstractStrongAuthenticationInteractor (protected val addBeneficiaryRepository: InputMapper,
                                                       protected val strongAuthenticationValidationRepository: StrongAuthenticationValidationRepository,
                                                       protected val presenter: StrongAuthenticationPresenter,
                                                       protected val commonRequestBuilder: SubmissionProvider,
                                                       protected val transferInitialisationRepository: TransferInitRepository,
                                                       protected val keypassRewriteStatusFacade: StatusChecker,
                                                       protected val addBeneficiaryStrongAuthenticationRepository: BeneficiaryValidationInfo) {

    abstract fun execute()

    protected fun handleResponse(response: AddBeneficiaryResult.SuccessResult) {
        // A success without a transaction id counts as a validation failure: no ids are stored and
        // the pending transfer init request is not cancelled.
        if (response.transactionId != null) {
            transferInitialisationRepository.cancelInitRequest()
            addBeneficiaryStrongAuthenticationRepository.transactionId = response.transactionId
            addBeneficiaryStrongAuthenticationRepository.beneficiaryId = response.beneficiaryId
            // ACTIVATE and OLD_ACTIVATE both lead to confirmation, and both
            // ACTIVATE_ON_OTHER_DEVICE variants share one screen. Any other state shows nothing,
            // which leaves the ids stored with no change of screen.
            when (keypassRewriteStatusFacade.getStatus()) {
                ActivationState.ACTIVATE, ActivationState.OLD_ACTIVATE -> {
                    presenter.showConfirmation(addBeneficiaryStrongAuthenticationRepository.transactionId)
                }

                ActivationState.NOT_ACTIVATE -> {
                    presenter.showNotActivated()
                }

                ActivationState.ACTIVATE_ON_OTHER_DEVICE -> {
                    presenter.showActivateOnOtherDevice()
                }

                ActivationState.OLD_NOT_ACTIVATE -> {
                    presenter.showOldNotActivated()
                }

                ActivationState.OLD_ACTIVATE_ON_OTHER_DEVICE -> {
                    presenter.showActivateOnOtherDevice()
                }

                else -> {
                }
            }
        } else {
            presenter.showValidationFailure()
        }
    }
}
