/*
 * Drives the voice-call OTP entry screen. pushOtp submits the code through the activation
 * interactor on the injected dispatcher and turns each KeypassRewriteState result into an
 * OtpVerificationState, which the UI reads from state. A local attempt counter chooses between an
 * incorrect-code message and locking. trackError sends enrollment analytics for the locked and
 * timeout outcomes, and it classifies the enrollment through the manager.
 */
package fr.lorveto.keypass.rewrite.viewmodel.enrolment.smsnotreceived

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.keypass.rewrite.AppResourceIds
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.TaErrorMessageMapper
import fr.lorveto.keypass.rewrite.analytics.domain.enums.EnrollmentTag
import fr.lorveto.keypass.rewrite.analytics.domain.enums.EnrollmentType
import fr.lorveto.keypass.rewrite.analytics.interactor.AnalyticsInteractor
import fr.lorveto.keypass.rewrite.interactor.ActivationMessageInteractor
import fr.lorveto.keypass.rewrite.interactor.KeypassRewriteState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * @param interactor [ActivationMessageInteractor] for submitting the otp for verification
 * @param interactorAnalytics [AnalyticsInteractor] for tracking
 * @param keypassRewriteManager [KeypassRewriteManager] for checking enrollment type
 * @param errorTATransformer [TaErrorMessageMapper] for mapping errors to user messages.
 * @param resources for the remaining attempts message
 * @param dispatcher for running the otp verification.
 */
open class KeypassRewriteVocalOtpViewModel (
    private val interactor : ActivationMessageInteractor,
    private val interactorAnalytics: AnalyticsInteractor,
    private val keypassRewriteManager : KeypassRewriteManager,
    private val errorTATransformer: TaErrorMessageMapper,
    private val resources: Resources,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    companion object {
    }

    /**
     * Starts as Resent, so observers see that value until the first submission.
     */
    private val mutableState = MutableStateFlow<OtpVerificationState>(OtpVerificationState.Resent)
    val state : StateFlow<OtpVerificationState> = mutableState
    /**
     * Counts the attempts left before locking. Only the Loading branch decrements it and nothing
     * here resets it, so the count spans every pushOtp call for the ViewModel's lifetime.
     */
    private var attemptsLeft : Int = 3

    fun pushOtp (otp: String) {
        viewModelScope.launch(dispatcher) {
            // Verified is emitted first and is replaced by the state chosen below once submitOtp
            // returns.
            mutableState.value = OtpVerificationState.Verified

            mutableState.value = when(val result = interactor.submitOtp(otp)) {
                is KeypassRewriteState.Loading -> {
                    // With the start value 3, the first two such results give messages with 2 and
                    // then 1 attempts left, and the third brings it to 0 and locks.
                    attemptsLeft--

                    if (attemptsLeft > 0) {
                        // The count is passed as the format argument of the remainingAttempts
                        // string resource.
                        OtpVerificationState.IncorrectOtp(resources.getString(AppResourceIds.remainingAttempts, attemptsLeft))
                    } else {
                        trackError(EnrollmentTag.VOCAL_OTP_ERROR_SCREEN)
                        OtpVerificationState.Locked
                    }
                }
                is KeypassRewriteState.Unknown -> {
                    OtpVerificationState.Expired
                }
                is KeypassRewriteState.Failure -> {
                    OtpVerificationState.ErrorWithMessage(errorTATransformer.getMessageForException(result.taException))
                }
                is KeypassRewriteState.Ready -> {
                    trackError(EnrollmentTag.VOCAL_OTP_ERROR_SCREEN)
                    OtpVerificationState.Locked
                }
                is KeypassRewriteState.Idle -> {
                    trackError(EnrollmentTag.VOCAL_OTP_ERROR_SCREEN)
                    OtpVerificationState.Timeout
                }
            }
        }
    }

    fun trackError(tag: EnrollmentTag) {
        // If the user is not enrolled for idTelematic, this gives NEW_ENROLLMENT. If enrolled with
        // the config flag set, it gives RE_ENROLLMENT_SAME_DEVICE, and otherwise
        // RE_ENROLLMENT_OTHER_DEVICE.
        val enrollmentType = if (keypassRewriteManager.isEnrolled(keypassRewriteManager.idTelematic)) {
            if (keypassRewriteManager.isConfigFlagSet)
                EnrollmentType.RE_ENROLLMENT_SAME_DEVICE
            else
                EnrollmentType.RE_ENROLLMENT_OTHER_DEVICE
        } else {
            EnrollmentType.NEW_ENROLLMENT
        }

        interactorAnalytics.trackEnrollmentStep(enrollmentType, tag)
    }
}
