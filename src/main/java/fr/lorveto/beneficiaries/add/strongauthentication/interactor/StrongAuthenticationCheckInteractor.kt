/*
 * Performs one validation check for the stored beneficiary and transaction ids. On DONE it reports
 * whether the user left every available option blank. Any other status, or a network exception,
 * dismisses the validation view through showRequestFailure. The ids must already be stored, by
 * handleResponse or validateTransaction.
 */
package fr.lorveto.beneficiaries.add.strongauthentication.interactor

import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationPresenter
import fr.lorveto.beneficiaries.add.strongauthentication.repository.BeneficiaryValidationInfo
import fr.lorveto.beneficiaries.add.strongauthentication.repository.StrongAuthenticationStatus
import fr.lorveto.beneficiaries.add.strongauthentication.repository.StrongAuthenticationValidationRepository
import fr.lorveto.beneficiaries.international.information.common.repository.FormState
import fr.lorveto.beneficiaries.international.information.common.repository.OptionSelection
import fr.lorveto.shared.network.exception.BnpNetworkException

class StrongAuthenticationCheckInteractor(private val strongAuthenticationValidationRepository: StrongAuthenticationValidationRepository,
                                          private val presenter: StrongAuthenticationPresenter,
                                          private val addBeneficiaryStrongAuthenticationRepository: BeneficiaryValidationInfo,
                                          private val achDataInMemory: FormState,
                                          private val validationInMemoryRepository: OptionSelection ) {

    fun checkValidation() {
        try {
            val validationResult = strongAuthenticationValidationRepository.validateStrongAuthentication(
                    addBeneficiaryStrongAuthenticationRepository.beneficiaryId,
                    addBeneficiaryStrongAuthenticationRepository.transactionId)

            when (validationResult.status) {

                StrongAuthenticationStatus.DONE -> {
                    val availableOptions = validationInMemoryRepository.availableOptions
                    // An option counts as empty when its field value is missing or blank, and all
                    // returns true for an empty option list. For options [A, B] with A = "  " and
                    // B absent, the flag is true; if A = "x", it is false.
                    val isEmpty = availableOptions.all {
                        achDataInMemory.fieldValues[it]?.isBlank() ?: true
                    }
                    presenter.sendEmptyOptionAnalytics(isEmpty)
                }

                else -> {
                    presenter.showRequestFailure()
                }
            }
        } catch (exception: BnpNetworkException) {
            presenter.showRequestFailure()
        }
    }
}
