/*
 * Turns SDK error codes and SdkError values into user-facing strings. Each code is first reported
 * to analytics, then matched against ResponseCode by its code string, then mapped to a string
 * resource. getMessageForException records the error with the tracker before delegating to
 * getMessageForErrorCode, so an exception is both recorded and tracked as a code.
 */
package fr.lorveto.keypass.rewrite

import android.content.res.Resources
import fr.lorveto.keypass.rewrite.analytics.interactor.AnalyticsInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.constants.ResponseCode
import fr.lorveto.keypass.rewrite.tasdkwrapper.constants.ResponseCode.*
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.SdkError
import fr.lorveto.shared.android.AnalyticsTracker

class TaErrorMessageMapper(
        val resources: Resources,
        val interactorAnalytics: AnalyticsInteractor,
        val firebaseHelper: AnalyticsTracker
) {

    /*
     * Maps a TA error code to a user message, falling back to the generic message
     */
    fun getMessageForErrorCode(taErrorCode: String): String {
        // Tracking happens before the lookup, so unknown codes are reported too.
        interactorAnalytics.trackError(taErrorCode)

        // An unknown code gives null and lands in else, as does any unlisted ResponseCode,
        // producing the generic message with the raw code.
        return when (findErrorCode(taErrorCode)) {
            ERROR_INCORRECT_OTP -> resources.getString(AppResourceIds.keypassError01)
            // These messages take the raw code as a format argument; the OTP messages above do
            // not.
            ACTIVATION_REQUIRED -> resources.getString(AppResourceIds.activationRequiredMessage, taErrorCode)
            ERROR_MAX_OTP_REACHED -> resources.getString(AppResourceIds.keypassError12)
            ERROR_EXPIRED_OTP -> resources.getString(AppResourceIds.keypassError13)
            METHOD_USED_ERROR -> resources.getString(AppResourceIds.methodUsedMessage, taErrorCode)
            NETWORK_ERROR,
            SECURITY_TRC_ERROR -> resources.getString(AppResourceIds.securityNetworkErrorMessage, taErrorCode)
            TECHNICAL_ERROR -> resources.getString(AppResourceIds.technicalErrorMessage, taErrorCode)
            else -> resources.getString(AppResourceIds.genericErrorMessage, taErrorCode)
        }
    }

    fun getMessageForException(taException: SdkError): String {
        firebaseHelper.recordException(taException)

        return getMessageForErrorCode(taException.code)
    }

    /**
     * Scans every ResponseCode and returns the first whose code equals the argument exactly
     * (case-sensitive), or null if none match.
     */
    fun findErrorCode(errorCode: String): ResponseCode? {
        ResponseCode.values().forEach {
            if (it.code == errorCode) {
                return it
            }
        }
        return null
    }

}
