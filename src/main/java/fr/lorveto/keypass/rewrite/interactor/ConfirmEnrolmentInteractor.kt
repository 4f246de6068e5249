/*
 * Builds a confirm-enrolment request from the enrolment token, its signature and the chosen mode,
 * then hands it to the repository and returns its result unchanged.
 */
package fr.lorveto.keypass.rewrite.interactor

import fr.lorveto.keypass.rewrite.domain.ConfirmEnrolmentResult
import fr.lorveto.keypass.rewrite.repository.confirmerenrolment.ConfirmEnrolmentRepository
import fr.lorveto.keypass.rewrite.repository.confirmerenrolment.ConfirmEnrolmentRequest
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.EnrolmentMode

class ConfirmEnrolmentInteractor(private val repository: ConfirmEnrolmentRepository) {

    fun confirmEnrolment(
        jetonEnrolSea: String,
        jetonEnrolSeaSignature: String,
        modeActivation: EnrolmentMode
    ) : ConfirmEnrolmentResult {

        // This when has no else branch, so SMS gives 1 and vocal gives 2, and any value added to
        // EnrolmentMode stops this compiling until it is mapped here.
        val activationModeId = when (modeActivation) {
            EnrolmentMode.MODE_SMS -> SMS_MODE_ID
            EnrolmentMode.MODE_VOCAL -> VOCAL_MODE_ID
        }

        val request = ConfirmEnrolmentRequest(
            token = jetonEnrolSea,
            signature = jetonEnrolSeaSignature,
            tokenNotification = C_OTP_CODE,
            activationMode = activationModeId
        )

        return repository.confirmEnrolment(request)
    }

    companion object {
        const val SMS_MODE_ID = 1
        const val VOCAL_MODE_ID = 2
        /**
         * Every request sends this fixed constant as the notification token, whatever the mode.
         */
        const val C_OTP_CODE = "1234"
    }
}
