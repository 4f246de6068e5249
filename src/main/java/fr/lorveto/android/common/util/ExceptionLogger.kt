/*
 * Implements ErrorReporter over an AnalyticsTracker and Timber. Service responses and warning
 * codes each become one analytics event with a two-entry parameter bundle. Exceptions go to the
 * tracker as a crash message followed by the recorded throwable, and are then written to Timber at
 * error level.
 */
package fr.lorveto.android.common.util

import android.os.Bundle
import fr.lorveto.shared.android.AnalyticsTracker
import fr.lorveto.shared.android.network.exception.ErrorReporter
import timber.log.Timber

class ExceptionLogger(private val firebaseHelper: AnalyticsTracker) : ErrorReporter {

    override fun logInfo(serviceName: String, response: String) {
        val parameters = Bundle().apply {
            putString(ANALYTICS_EVENT_SERVICE_NAME, serviceName)
            putString(ANALYTICS_EVENT_SERVICE_RESPONSE, response)
        }

        firebaseHelper.logEvent(ANALYTICS_EVENT_WEB_SERVICE, parameters)
    }

    override fun logException(exception: Throwable, debugMessage: String, tagName: String?) {
        logToFirebase(exception, debugMessage)

        // Without a caller tag, the Timber entry is tagged "ExceptionLoggerImpl".
        val tag = tagName ?: "ExceptionLoggerImpl"
        logToTimber(exception, tag, debugMessage)
    }

    override fun logWarning(code: String, description: String) {
        val parameters = Bundle().apply {
            putString(ANALYTICS_EVENT_KEYPASS_ERROR_CODE, code)
            putString(ANALYTICS_EVENT_KEYPASS_ERROR_MESSAGE, description)
        }

        firebaseHelper.logEvent(ANALYTICS_EVENT_KEYPASS, parameters)
    }

    private fun logToFirebase(throwable: Throwable, debugMessage: String) {
        firebaseHelper.logCrashMessage(debugMessage)
        firebaseHelper.recordException(throwable)
    }

    private fun logToTimber(throwable: Throwable, tag: String, debugMessage: String) {
        Timber.tag(tag)
                .e(throwable, debugMessage)
    }

    /**
     * Event names and parameter keys sent with the analytics bundles; changing one changes what
     * the tracker receives.
     */
    companion object {
        private const val ANALYTICS_EVENT_WEB_SERVICE = "web_service"
        private const val ANALYTICS_EVENT_SERVICE_NAME = "service_name"
        private const val ANALYTICS_EVENT_SERVICE_RESPONSE = "service_response"
        private const val ANALYTICS_EVENT_KEYPASS = "Keypass"
        private const val ANALYTICS_EVENT_KEYPASS_ERROR_CODE = "keypass_error_code"
        private const val ANALYTICS_EVENT_KEYPASS_ERROR_MESSAGE = "keypass_error_message"
    }
}
