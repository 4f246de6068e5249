/*
 * Sends a transfer save request built from in-memory form state and routes the result to the
 * presenters. loadConfirmation builds the request and hands the repository's result to
 * handleState, which picks a presenter call or an authentication path. Both medium-risk paths
 * first write the ceiling and cumulative-amount flags to a shared holder. confirmTransfer is a
 * separate entry point that resolves the chosen accounts from the initialisation lists to show the
 * recap. The holders must already be filled, because every builder reads them at call time.
 */
package fr.lorveto.transfer.confirmation.unit.external.interactor

import fr.lorveto.shared.exhaustive
import fr.lorveto.transfer.common.authentication.AuthenticationPolicy
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferState
import fr.lorveto.transfer.confirmation.infrastucture.TransferConfirmationPresenter
import fr.lorveto.transfer.confirmation.unit.common.TransferSmsAuthenticationRequestEntity
import fr.lorveto.transfer.confirmation.unit.external.infrastructure.ExternalConfirmationPresenter
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationRepository
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationResult
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationResult.Blocked
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationResult.Failure
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationResult.SmsMediumRisk
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationResult.StrongAuthenticationMediumRisk
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationResult.Success
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSave
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.StrongAuthenticationFlags
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferConfirmationState
import fr.lorveto.transfer.confirmation.unit.sepa.interactor.FullTransferDelegate
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.validation.unit.infrastructure.ForeignAmountHolder
import fr.lorveto.transfer.validation.unit.infrastructure.OperationTypeHolder

/**
 * Use case for transfer confirmation.
 */
class TransferConfirmationInteractor(
    private val repository: TransferConfirmationRepository,
    private val presenter: ExternalConfirmationPresenter,
    private val transferConfirmationPresenter: TransferConfirmationPresenter,
    private val fullTransferDelegate: FullTransferDelegate,
    private val initialisationRepository: TransferInitRepository,
    private val inMemoryRepository: TransferFormData,
    private val externalInMemoryRepository: ExternalTransferState,
    private val externalValidationInMemoryRepository: ForeignAmountHolder,
    private val unitTransferConfirmationInMemoryRepository: TransferSaveDetails,
    private val validationInMemoryRepository: OperationTypeHolder,
    private val fullTransferInMemoryRepository: StrongAuthenticationFlags,
    private val strongAuthenticationInMemoryRepository: TransferConfirmationState,
    private val authenticationRepository: AuthenticationPolicy
) {

    fun loadConfirmation() {
        // The repository result is dispatched immediately, so each call produces exactly one save
        // and one routing step.
        buildRequest()
            .let { repository.save(it).handleState() }
    }

    /**
     * Builds the SMS authentication request from in-memory form state plus the id returned by the
     * medium-risk result. Fee repartition type and beneficiary mail are always sent empty, and the
     * transfer type is always "SEPA".
     */
    fun buildConfirmationParams(
        state: SmsMediumRisk
    ) = TransferSmsAuthenticationRequestEntity(
        transferId = unitTransferConfirmationInMemoryRepository.reference,
        beneficiaryId = inMemoryRepository.creditAccountId,
        amount = inMemoryRepository.amount,
        feeRepartitionType = "",
        beneficiaryMail = "",
        transferType = "SEPA",
        operationType = validationInMemoryRepository.operationType,
        smsAuthenticationTransactionId = state.idTransactionSMS
    )

    fun TransferConfirmationResult.handleState() {
        // Because this when is the receiver of exhaustive, it is an expression, so the compiler
        // requires every TransferConfirmationResult subtype to have a branch.
        when (this) {
            is Failure -> transferConfirmationPresenter.onError(exception)
            is Success -> {
                // isOk is checked before isError, so a confirmation with both flags set is shown
                // as OK.
                if (confirmation.isOk) {
                    presenter.showConfirmationOk(confirmation)
                } else if (confirmation.isError) {
                    presenter.showConfirmationError(confirmation)
                } else {
                    // Only a confirmation that is neither OK nor error goes to the full-transfer
                    // delegate.
                    fullTransferDelegate.onConfirmation(confirmation)
                }
            }
            is StrongAuthenticationMediumRisk -> handleAuthenticationRequired()
            is SmsMediumRisk -> handleConfirmed()
            // A Blocked result makes no presenter or repository call here.
            Blocked -> {
            }
        }.exhaustive
    }

    fun confirmTransfer() {
        // Matching uses the stored debit account id. A null account list and a missing id both
        // leave the result null.
        val debitAccount =
            initialisationRepository.debitAccounts?.find { it.accountId == inMemoryRepository.debitAccountId }

        val creditAccount =
            initialisationRepository.creditBeneficiaries?.find { it.accountId == inMemoryRepository.creditAccountId }

        // The recap needs both accounts. If either lookup fails, the else branch runs instead.
        if (debitAccount != null && creditAccount != null) {
            presenter.showConfirmation(
                debitAccount.accountHolderName,
                debitAccount.maskedIban,
                debitAccount.balance,
                debitAccount.availableBalance,
                creditAccount.accountName,
                creditAccount.iban,
                externalInMemoryRepository.currency,
                inMemoryRepository.amount,
                externalValidationInMemoryRepository.foreignCurrencyAmount,
                unitTransferConfirmationInMemoryRepository.dateExecution,
                inMemoryRepository.reason
            )
        } else {
            // Reached when either account cannot be resolved, including when the initialisation
            // lists are null.
            transferConfirmationPresenter.onTransferSuccess()
        }
    }

    /**
     * The notification flag comes from the authentication policy at build time, so a policy change
     * between calls changes the next request.
     */
    fun buildRequest() = TransferSave.External(
        transferReference = unitTransferConfirmationInMemoryRepository.reference,
        notification = authenticationRepository.isAuthenticationRequired(),
        creditAccountId = inMemoryRepository.creditAccountId,
        amount = inMemoryRepository.amount,
        operationType = validationInMemoryRepository.operationType
    )

    fun SmsMediumRisk.handleConfirmed() {
        // The flags are stored before the SMS request is submitted, so they are already set when
        // the presenter acts.
        storeFlags(exceedsCeiling, exceedsCumulatedAmount)
        // The request combines this result's SMS transaction id with the form state.
        transferConfirmationPresenter.submitSmsAuthentication(buildConfirmationParams(this))
    }

    fun StrongAuthenticationMediumRisk.handleAuthenticationRequired() {
        // Like the SMS path, this records the ceiling and cumulative flags before any presenter
        // call.
        storeFlags(exceedsCeiling, exceedsCumulatedAmount)
        // The strong-authentication transaction id is stored whichever presenter branch follows.
        strongAuthenticationInMemoryRepository.transactionId = idTransactionAF
        // When keypass is unavailable, the device name is passed on. Otherwise the transaction id
        // is.
        if (!authenticationRepository.canUseKeypass()) {
            transferConfirmationPresenter.onDeviceNameReceived(deviceName)
        } else {
            transferConfirmationPresenter.onTransactionIdReceived(idTransactionAF)
        }
    }

    /**
     * Each call overwrites both stored flags, so values from an earlier result never carry over.
     */
    fun storeFlags(exceedsCeiling: Boolean, exceedsCumulatedAmount: Boolean) {
        fullTransferInMemoryRepository.apply {
            montantPlafond = exceedsCeiling
            montantCumule = exceedsCumulatedAmount
        }
    }

}
