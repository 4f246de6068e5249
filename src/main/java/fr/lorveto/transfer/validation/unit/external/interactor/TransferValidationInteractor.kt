/*
 * Validates an external transfer from the form state held in memory and routes the outcome to the
 * presenter. validateSelectedAccount finds the chosen beneficiary, builds a request from the form
 * holders, calls the repository and handles its result as soon as it returns. On success it writes
 * the operation type and foreign amount into shared holders. Unless the result is an unsent
 * duplicate, it also writes the reason, date and reference, then chooses between the
 * instant-transfer offer and the confirmation. isInstantTransferAllowed decides that choice from
 * the application name, the user's segment and feature flags.
 */
package fr.lorveto.transfer.validation.unit.external.interactor

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.common.TextSanitizer
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferState
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.instant.infrastructure.TransferAmount
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.shared.configuration.parent.creditaccount.CreditAccount
import fr.lorveto.transfer.validation.unit.domain.TransferValidationResult
import fr.lorveto.transfer.validation.unit.external.infrastructure.TransferValidationPresenter
import fr.lorveto.transfer.validation.unit.infrastructure.ForeignAmountHolder
import fr.lorveto.transfer.validation.unit.infrastructure.OperationTypeHolder
import fr.lorveto.transfer.validation.unit.infrastructure.TransferValidationRepository
import fr.lorveto.transfer.validation.unit.infrastructure.ValidationConfiguration
import fr.lorveto.transfer.validation.unit.infrastructure.ValidationResult
import java.math.BigDecimal
import org.threeten.bp.LocalDate

/**
 * Most collaborators are shared in-memory holders. Form input is read from TransferFormData and
 * ExternalTransferState, and results are written into OperationTypeHolder, ForeignAmountHolder,
 * TransferSaveDetails and TransferAmount, with the returned reason written back into
 * TransferFormData.
 */
class TransferValidationInteractor(
    private val validationRepository: TransferValidationRepository,
    private val initialisationRepository: TransferInitRepository,

    private val validationPresenter: TransferValidationPresenter,

    private val inMemoryRepository: TransferFormData,

    private val externalInMemoryRepository: ExternalTransferState,
    private val externalValidationInMemoryRepository: ForeignAmountHolder,

    private val validationInMemoryRepository: OperationTypeHolder,
    private val confirmationInMemoryRepository: TransferSaveDetails,

    private val transferReasonNormalizer: TextSanitizer,

    private val userSessionRepository: SessionStore,
    private val featureFlipper: FeatureFlipper,
    private val instantTransferConfigurationInMemoryRepository: TransferAmount,
    private val applicationName: ApplicationName
) {
    /**
     * isSend reaches handleValidated, where true lets a duplicate go on instead of stopping at
     * success. When no beneficiary matches, only the loader is shown and no request is made.
     */
    fun validateSelectedAccount(isSend: Boolean) {
        val selectedAccount = findSelectedCreditAccount()
        if (selectedAccount != null) {
            validateTransfer(selectedAccount.type, isSend)
        } else {
            validationPresenter.showLoader()
        }
    }

    fun isInstantTransferAllowed(): Boolean {
        return when {
            // Conditions are tried in order and the first match wins. On MESCOMPTES with a PART or
            // BPF segment the inner block alone decides. For example, PART with
            // INSTANT_TRANSFER_MC enabled gives false here even when INSTANT_TRANSFER is off.
            applicationName == ApplicationName.MESCOMPTES && userSessionRepository.segment in setOf(ProfileType.PART, ProfileType.BPF) -> {
                when {
                    userSessionRepository.segment == ProfileType.PART && !featureFlipper.isEnabled(FeatureFlag.INSTANT_TRANSFER_MC) -> {
                        true
                    }

                    // A BPF user on this application gets true only when both INSTANT_TRANSFER_MC
                    // and INSTANT_TRANSFER_MC_BPF are off; either one enabled gives false.
                    userSessionRepository.segment.isBpf() && !featureFlipper.isEnabled(FeatureFlag.INSTANT_TRANSFER_MC) && !featureFlipper.isEnabled(FeatureFlag.INSTANT_TRANSFER_MC_BPF) -> {
                        true
                    }

                    else -> false
                }
            }

            // Reached for other applications, or on MESCOMPTES for segments outside PART and BPF.
            // PART, BPF and PRO are each tested against their own flag, and any other segment gets
            // false.
            userSessionRepository.segment == ProfileType.PART && !featureFlipper.isEnabled(FeatureFlag.INSTANT_TRANSFER) -> true
            userSessionRepository.segment.isBpf() && !featureFlipper.isEnabled(FeatureFlag.INSTANT_TRANSFER_BPF) -> true
            userSessionRepository.segment == ProfileType.PRO && !featureFlipper.isEnabled(FeatureFlag.INSTANT_TRANSFER_PRO) -> true
            else -> false
        }
    }

    /**
     * The stored creditAccountId is compared with both the beneficiary's account id and its IBAN,
     * so the form may hold either. Returns the first match, or null when the list is null or
     * nothing matches.
     */
    private fun findSelectedCreditAccount(): CreditAccount.ExternalAccount? {
        return initialisationRepository.creditBeneficiaries
            ?.firstOrNull { it.accountId == inMemoryRepository.creditAccountId || it.iban == inMemoryRepository.creditAccountId }
    }

    private fun validateTransfer(
        accountType: CreditAccount.AccountType,
        isSend: Boolean
    ) {
        // For INTER accounts the request carries no execution date; every other account type sends
        // the date chosen in the form.
        val isInter = accountType == CreditAccount.AccountType.INTER

        val validationRequest = buildValidationRequest(
            if (!isInter) inMemoryRepository.transferDate else null,
            isInter
        )

        val validationResult = validationRepository.validateExternal(validationRequest)
        handleValidationResult(validationResult, isSend)
    }

    /**
     * The reason is sanitized before sending. The raw reason stays in the form until a successful
     * validation replaces it with the server's value.
     */
    private fun buildValidationRequest(
        executionDate: LocalDate?,
        isInter: Boolean
    ) = ValidationConfiguration.ExternalValidationConfiguration(
        debitAccountId = inMemoryRepository.debitAccountId,
        creditAccountId = inMemoryRepository.creditAccountId,
        executionDate = executionDate,
        amount = inMemoryRepository.amount,
        reason = transferReasonNormalizer.sanitize(inMemoryRepository.reason),
        isInter = isInter,
        currency = externalInMemoryRepository.currency
    )

    private fun handleValidationResult(
        validationResult: ValidationResult,
        isSend: Boolean
    ) {
        // A failure carries the network exception, which the presenter converts into an error
        // display model before showing it.
        when (validationResult) {
            is ValidationResult.Success -> handleValidated(validationResult.transferValidated, isSend)
            is ValidationResult.Failure -> validationPresenter.showError(validationResult.exception)
        }
    }

    private fun handleValidated(
        validated: TransferValidationResult.ExternalTransferValidated,
        isSend: Boolean
    ) {
        // Operation type and foreign amount are stored for every success, duplicate or not; a
        // missing foreign amount is stored as zero.
        validationInMemoryRepository.operationType = validated.operationType
        externalValidationInMemoryRepository.foreignCurrencyAmount = validated.foreignCurrencyAmount ?: BigDecimal.ZERO

        when {
            // isSend=false with isDuplicated=true falls to showSuccess and stores nothing more.
            // isSend=true proceeds even for a duplicate, as does any non-duplicate.
            isSend || !validated.isDuplicated -> {
                // The reason from the response overwrites the form's reason.
                inMemoryRepository.reason = validated.reason
                confirmationInMemoryRepository.dateExecution = validated.dateExecution
                confirmationInMemoryRepository.reference = validated.reference

                when {
                    // canBeInstant is checked first, so isInstantTransferAllowed runs only for
                    // transfers the response marks as eligible.
                    validated.canBeInstant && isInstantTransferAllowed() -> {
                        // The fee may be null if the response omits it; the holder then keeps its amount.
                        instantTransferConfigurationInMemoryRepository.updateAmount(validated.feeAmountInstantTransfer)
                        validationPresenter.showInstantTransfer()
                    }
                    else -> {
                        validationPresenter.showConfirmation()
                    }
                }
            }
            else -> {
                validationPresenter.showSuccess()
            }
        }
    }
}
