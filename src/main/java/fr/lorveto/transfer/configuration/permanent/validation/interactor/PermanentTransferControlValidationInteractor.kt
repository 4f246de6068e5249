/*
 * Validates a permanent transfer with the control repository and fills in a default reason when
 * the form's reason is blank. buildRequest reads the form data and the permanent configuration and
 * calls resolveCreditAccountName for the reason, so that call can write the reason back into the
 * form data before the request is sent. On success, the returned next date and transfer reference
 * are stored in the permanent configuration and then success is shown. Error codes and empty
 * results go to the presenter.
 */
package fr.lorveto.transfer.configuration.permanent.validation.interactor

import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferConfiguration
import fr.lorveto.transfer.configuration.permanent.validation.infrastructure.PermanentValidationPresenter
import fr.lorveto.transfer.configuration.permanent.validation.infrastructure.ReasonBuilder
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe.ControlValidationResult
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe.PermanentTransferControlValidationRepository
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe.PermanentTransferValidationConfiguration
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferMode
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.shared.configuration.parent.creditaccount.CreditAccount
import fr.lorveto.transfer.shared.configuration.parent.creditaccount.CreditAccount.ExternalAccount
import fr.lorveto.transfer.shared.configuration.parent.creditaccount.CreditAccount.InternalAccount

class PermanentTransferControlValidationInteractor(
    private val controlValidationRepository: PermanentTransferControlValidationRepository,
    private val initialisationRepository: TransferInitRepository,
    private val inMemoryRepository: TransferFormData,
    private val permanentInMemoryRepository: PermanentTransferConfiguration,
    private val reasonBuilder: ReasonBuilder,
    private val presenter: PermanentValidationPresenter
) {

    /**
     * Only a blank reason is replaced, so once a default has been written, later calls return it
     * unchanged. Internal accounts are searched first by id, then beneficiaries by IBAN. If both
     * match, the beneficiary's reason overwrites the internal one. If neither matches, the blank
     * reason is returned as is.
     */
    fun resolveCreditAccountName(): String {
        if (inMemoryRepository.reason.isBlank()) {
            val creditAccounts = initialisationRepository.creditAccounts

            if (creditAccounts != null) {
                val creditAccount = creditAccounts
                    .firstOrNull { creditAccount ->
                        (creditAccount as InternalAccount).accountId == inMemoryRepository.creditAccountId
                    } as InternalAccount?

                if (creditAccount != null) {
                    // An internal account gets the alternate reason wording, which ReasonBuilder
                    // sanitizes and cuts to 30 characters.
                    inMemoryRepository.reason =
                        reasonBuilder.buildAlternateReason(creditAccount.accountName)
                }
            }
            val beneficiaries = initialisationRepository.creditBeneficiaries
            if (beneficiaries != null) {
                val creditAccount = beneficiaries
                    .firstOrNull { beneficiary: CreditAccount ->

                        (beneficiary as ExternalAccount).iban == inMemoryRepository.creditAccountId
                    } as ExternalAccount?
                if (creditAccount != null) {
                    // An external beneficiary gets the default reason wording, which is also
                    // sanitized and cut to 30 characters.
                    inMemoryRepository.reason =
                        reasonBuilder.buildTransferReason(creditAccount.accountName)
                }
            }
        }
        return inMemoryRepository.reason
    }

    fun execute() {
        val result = buildRequest()

        when (result) {
            is ControlValidationResult.Success -> {
                // These values are stored before showSuccess is called, so whatever it triggers
                // can already read them.
                permanentInMemoryRepository.nextPermanentTransferDate =
                    result.transferValidation.nextDate
                permanentInMemoryRepository.transferReference =
                    result.transferValidation.transferReference
                presenter.showSuccess()
            }

            is ControlValidationResult.FailureWithError -> {
                presenter.showErrorCode(result.errorCode)
            }

            ControlValidationResult.Empty -> {
                presenter.showGenericError()
            }
        }
    }

    private fun buildRequest(): ControlValidationResult {
        // Mode is fixed to CREATE and accountName is sent empty. The reason is resolved at this
        // point, so the blank-reason default is also saved into the form data.
        return controlValidationRepository.checkControlValidation(
            PermanentTransferValidationConfiguration(
                lastDate = permanentInMemoryRepository.lastTransferDate,
                ibanDebit = inMemoryRepository.debitAccountId,
                ibanCredit = inMemoryRepository.creditAccountId,
                accountName = "",
                mode = PermanentTransferMode.CREATE,
                amount = inMemoryRepository.amount,
                reason = resolveCreditAccountName(),
                periodicity = permanentInMemoryRepository.periodicity.code,
                nextDate = inMemoryRepository.transferDate
            )
        )
    }
}
