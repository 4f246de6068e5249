/*
 * Sends an OTP to the TA enrolment interactor and turns its result into a KeypassRewriteState.
 * Success gives Unknown, and a failure goes through mapException, which matches the SdkError code
 * against three known codes and wraps any other error in Failure.
 */
package fr.lorveto.keypass.rewrite.interactor

import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.SdkError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceDataResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.enrolment.TaEnrolmentInteractor

class ActivationMessageInteractor(
    private val interactorTA: TaEnrolmentInteractor
) {

    fun submitOtp(otp: String): KeypassRewriteState =
        when (val result = interactorTA.enrolWithOtp(otp)) {
            is ServiceDataResult.ServiceDataFailure -> mapException(result.error)
            is ServiceDataResult.ServiceDataSuccess -> KeypassRewriteState.Unknown
        }

    /**
     * The match is exact string equality on exception.code, so a code such as "012" falls to the
     * else branch and becomes Failure carrying the original error.
     */
    private fun mapException(exception: SdkError): KeypassRewriteState =
        when (exception.code) {
            WRONG_OTP_CODE -> { // Wrong code
                KeypassRewriteState.Ready
            }

            DEVICE_ALREADY_ENROLLED_CODE -> { // Device already enrolled
                KeypassRewriteState.Loading
            }

            UNEXPECTED_ERROR_CODE -> { // Unexpected error
                KeypassRewriteState.Idle
            }
            else -> {
                // Any other error code from the TA module
                KeypassRewriteState.Failure(exception)
            }
        }

    companion object {
        const val WRONG_OTP_CODE = "12"
        const val DEVICE_ALREADY_ENROLLED_CODE = "01"
        const val UNEXPECTED_ERROR_CODE = "13"
    }
}
