/*
 * Runs the international transfer and the follow-up security check, then tells the presenter which
 * screen comes next. On a successful execution it first stores the reference, time and date in the
 * in-memory confirmation details. It then picks one outcome by priority: threshold, total amount,
 * strong authentication, SMS, or home. The profile segment read from the session is passed along
 * with the title and subtitle cases.
 */
package fr.lorveto.transfer.confirmation.unit.international.interactor

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.common.authentication.AuthenticationPolicy
import fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationPresenter
import fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationDetails
import fr.lorveto.transfer.confirmation.unit.international.repository.execution.ExecuteInternationalTransferRepository
import fr.lorveto.transfer.confirmation.unit.international.repository.execution.ExecuteTransferResult
import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.SecurityCheckRepository
import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.SecurityCheckResult

/**
 * Interactor to handle international transfer execution and security check.
 */
class TransferConfirmationInteractor(
    private val executionRepository: ExecuteInternationalTransferRepository,
    private val securityCheckRepository: SecurityCheckRepository,
    private val authenticationRepository: AuthenticationPolicy,
    private val confirmationInMemoryRepository: UnitInternationalTransferConfirmationDetails,
    private val presenter: TransferConfirmationPresenter,
    private val sessionRepository: SessionStore,
    private val applicationName: ApplicationName
) {

    fun handleExecutionResult() {
        // Whether authentication is required is read from the policy at call time and passed to
        // the execution.
        val result = executionRepository.executeInternationalTransfer(authenticationRepository.isAuthenticationRequired())
        when (result) {
            is ExecuteTransferResult.Success -> {
                // These three fields are stored before any branch, so they are set even when the
                // presenter is later sent to an authentication step.
                confirmationInMemoryRepository.reference = result.reference
                confirmationInMemoryRepository.time = result.transactionSmsDateTime
                confirmationInMemoryRepository.date = result.settlementDate
                // The first true branch wins. For example, with thresholdAmount and totalAmount
                // both false, a non-blank strong-authentication id and a non-blank SMS id, only
                // notifyExecutionError runs and the SMS id is ignored.
                when {
                    result.thresholdAmount -> presenter.showTitle(applicationName.value, getUserType())
                    result.totalAmount -> presenter.showSubtitle(applicationName.value, getUserType())
                    !result.authenticationForteTransactionId.isNullOrBlank() -> notifyExecutionError(
                        result.authenticationForteTransactionId,
                        result.enrolledDeviceName
                    )

                    // Reached only when there is no strong-authentication id or it is blank.
                    !result.smsTransactionId.isNullOrBlank() -> presenter.showSmsTransaction(result.smsTransactionId)
                    else -> presenter.onHomeClicked()
                }
            }
            is ExecuteTransferResult.Failure -> presenter.showError(result.exception)
        }
    }

    fun handleSecurityCheckResult() {
        // Any result other than Validated, Expired or Failure leads to onDismiss.
        when (val result = securityCheckRepository.requestCheck()) {
            is SecurityCheckResult.Validated -> presenter.onHomeClicked()
            is SecurityCheckResult.Expired -> presenter.onSecureSignature()
            is SecurityCheckResult.Failure -> presenter.showError(result.exception)
            else -> presenter.onDismiss()
        }
    }

    /**
     * Falls back to ProfileType.PART only on SessionException; any other exception from the
     * session propagates.
     */
    fun getUserType(): ProfileType {
        return try {
            sessionRepository.profile.segment
        } catch (e: SessionStore.SessionException) {
            ProfileType.PART
        }
    }

    fun notifyExecutionError(transactionId: String, deviceName: String) {
        // When keypass cannot be used, the enrolled device name is shown; otherwise the
        // transaction id is used.
        if (!authenticationRepository.canUseKeypass()) {
            presenter.showDeviceName(deviceName)
        } else {
            presenter.showTransactionReference(transactionId)
        }
    }
}
