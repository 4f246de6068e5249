/*
 * Checks a transfer held in memory against a minimum amount for its credit account family, then
 * has the validation repository validate it. validate finds the credit account whose id matches
 * the stored one and reports any shortfall through the presenter. Otherwise it builds a request
 * from the in-memory form data and hands the outcome to handleValidationResult. On success, the
 * operation type, reason, execution date, reference and warnings are written to the shared
 * in-memory holders before showConfirmation is called.
 */
package fr.lorveto.transfer.validation.unit.internal.interactor

import fr.lorveto.transfer.common.TextSanitizer
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.shared.configuration.parent.creditaccount.CreditAccount
import fr.lorveto.transfer.validation.unit.domain.TransferValidationResult
import fr.lorveto.transfer.validation.unit.infrastructure.InternalValidationResult
import fr.lorveto.transfer.validation.unit.infrastructure.OperationTypeHolder
import fr.lorveto.transfer.validation.unit.infrastructure.TransferValidationRepository
import fr.lorveto.transfer.validation.unit.infrastructure.ValidationConfiguration
import fr.lorveto.transfer.validation.unit.internal.infrastructure.ValidationErrorPresenter
import java.math.BigDecimal

/**
 * Validates a transfer and saves some required details
 */
class ValidationInteractor(
    private val validationRepository: TransferValidationRepository,
    private val initialisationRepository: TransferInitRepository,
    private val validationPresenter: ValidationErrorPresenter,
    private val validationInMemoryRepository: OperationTypeHolder,
    private val inMemoryRepository: TransferFormData,
    private val confirmationInMemoryRepository: TransferSaveDetails,
    private val transferReasonNormalizer: TextSanitizer
) {
    // Minimal amount required by the credit account family type, or null when the amount is enough
    fun minimalAmountFor(type: Int, amount: BigDecimal) =
        when (type) {
            // Example: type 122 with amount 60 returns 75, while exactly 75 is not below the
            // minimum and gives null.
            122 -> if (amount < BigDecimal(75)) {
                BigDecimal(75)
            } else {
                null
            }

            // Types 127 and 171 share a minimum of 15, and 121, 174 and 176 share 10; for example,
            // type 174 with 9.99 returns 10. Any other type has no minimum.
            127,
            171 -> if (amount < BigDecimal(15)) {
                BigDecimal(15)
            } else {
                null
            }

            121,
            174,
            176 -> if (amount < BigDecimal(10)) {
                BigDecimal(10)
            } else {
                null
            }

            else -> null
        }

    /**
     * Copies the stored form fields into the request, passing the reason through the text
     * sanitizer first; the stored reason itself is not changed here.
     */
    private fun buildValidationRequest(): ValidationConfiguration.InternalValidationConfiguration =
        with(inMemoryRepository) {
            ValidationConfiguration.InternalValidationConfiguration(
                debitAccountId = debitAccountId,
                creditAccountId = creditAccountId,
                executionDate = transferDate,
                amount = amount,
                reason = transferReasonNormalizer.sanitize(reason)
            )
        }

    internal fun handleValidationResult(
        validationResult: InternalValidationResult,
        isMobileDeviceBlocked: Boolean
    ) {
        // A failure goes straight to the error presenter; a success is applied together with the
        // device-blocked flag.
        when (validationResult) {
            is InternalValidationResult.Success -> applyValidationData(validationResult.transferValidated, isMobileDeviceBlocked)
            is InternalValidationResult.Failure -> validationPresenter.showError(validationResult.exception)
        }
    }

    private fun applyValidationData(
        validationResult: TransferValidationResult.InternalTransferValidated,
        isMobileDeviceBlocked: Boolean
    ) {
        // Set before the duplicate check, so the operation type is stored even when the transfer
        // is then refused.
        validationInMemoryRepository.operationType = validationResult.operationType
        // A duplicated transfer is refused only when the device is not blocked; with a blocked
        // device it goes on to confirmation like any other transfer.
        if (validationResult.isDuplicated && !isMobileDeviceBlocked) {
            validationPresenter.showNotAllowed()
        } else {
            // The reason returned by validation replaces the stored one, so later steps see the
            // validated version.
            inMemoryRepository.reason = validationResult.reason
            confirmationInMemoryRepository.apply {
                dateExecution = validationResult.dateExecution
                reference = validationResult.reference
                messages = validationResult.warningMessages
            }
            validationPresenter.showConfirmation()
        }
    }

    /**
     * Returns the first account whose id equals the stored credit account id, or null if none
     * matches.
     */
    private fun Iterable<CreditAccount.InternalAccount>.getDefaultCreditAccount(): CreditAccount.InternalAccount? =
        firstOrNull {
            it.accountId == inMemoryRepository.creditAccountId
        }

    fun validate(isMobileDeviceBlocked: Boolean) {
        val creditAccount =
            initialisationRepository.creditAccounts?.getDefaultCreditAccount()
        // When there are no credit accounts or none matches, no minimum check or validation
        // request is made and success is shown directly.
        if (creditAccount != null) {
            val minimalAmount =
                minimalAmountFor(creditAccount.familyType, inMemoryRepository.amount)
            if (minimalAmount != null) {
                validationPresenter.showMinimalAmountError(minimalAmount)
            } else {
                handleValidationResult(
                    validationRepository.validateInternal(buildValidationRequest()),
                    isMobileDeviceBlocked
                )
            }
        } else {
            validationPresenter.showSuccess()
        }
    }
}
