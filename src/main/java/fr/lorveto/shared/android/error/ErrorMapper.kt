/*
 * Turns a Throwable into an ErrorDisplayModel of code, title and message. toDisplayModel picks a
 * branch by exception type. The network and business branches look up string resources by name at
 * run time through getStringResourceId, which yields 0 when no resource matches. Those ids then
 * fall back to generic names or to StringResources defaults. Business errors build names from
 * service and code, so each code can have its own text.
 */
package fr.lorveto.shared.android.error

import android.annotation.SuppressLint
import android.content.Context
import fr.lorveto.shared.android.StringResources
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.featureflipper.FeatureDisabledException
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import kotlin.math.abs

open class ErrorMapper(private val context: Context) : ErrorPresenter {

    override fun toDisplayModel(exception: Throwable): ErrorDisplayModel {
        return when (exception) {
            is SimpleNetworkException -> {
                networkErrorMessage()
            }
            is BusinessRuleException -> {
                // Goal errors use the generic title and prefer the exception's own message over
                // per-code resources.
                if (exception.isGoalError) {
                    genericBusinessErrorMessage(exception)
                } else {
                    businessErrorMessage(exception)
                }
            }
            is FeatureDisabledException -> {
                featureDisabledError()
            }
            else -> {
                unknownErrorMessage()
            }
        }
    }

    /**
     * A 0 id means not found and is swapped for the matching StringResources fallback before
     * getString is called.
     */
    fun buildErrorMessage(code: Int, titleStringId: Int, messageStringId: Int): ErrorDisplayModel {
        val title = context.getString(resourceOrDefault(titleStringId, StringResources.errorTitleFallback))
        val message = context.getString(resourceOrDefault(messageStringId, StringResources.errorMessageFallback))
        // The code is stored as its decimal string, for example -2 gives "-2".
        return ErrorDisplayModel(code.toString(), title, message)
    }

    fun businessErrorMessage(exception: BusinessRuleException): ErrorDisplayModel {
        // With serviceName "order" and code -12, the names become
        // ws_business_error_title_order_minus_12 and ws_business_error_message_order_minus_12. A
        // negative code is written as minus_ plus its absolute value.
        val codeStringForTitle = StringBuilder(WS_BUSINESS_ERROR_TITLE).append(exception.serviceName).append("_")
        val codeStringForMessage = StringBuilder(WS_BUSINESS_ERROR_MESSAGE).append(exception.serviceName).append("_")
        val code = exception.code
        if (code < 0) {
            codeStringForTitle.append("minus_")
            codeStringForMessage.append("minus_")
        }
        codeStringForTitle.append(abs(code))
        codeStringForMessage.append(abs(code))

        // If no per-code title exists, the generic title is looked up; if that is missing too, the
        // id stays 0 and buildErrorMessage uses its fallback.
        val titleId =
            getStringResourceId(codeStringForTitle.toString()).takeIf { it != 0 }
                ?: getStringResourceId(WS_BUSINESS_ERROR_TITLE_GENERIC)

        // The message falls back on its own, so a specific title can pair with a generic message.
        val messageId =
            getStringResourceId(codeStringForMessage.toString()).takeIf { it != 0 }
                ?: getStringResourceId(WS_BUSINESS_ERROR_MESSAGE_GENERIC)
        return buildErrorMessage(code, titleId, messageId)
    }

    fun featureDisabledError(): ErrorDisplayModel {
        val title = context.getString(StringResources.errorTitleFallback)
        val message = context.getString(StringResources.featureDisabledMessage)
        // Uses the fixed code -1, the same code unknownErrorMessage uses.
        return ErrorDisplayModel("-1", title, message)
    }

    fun networkErrorMessage(): ErrorDisplayModel {
        // Code -2 marks network errors; missing ws_network strings fall back through
        // buildErrorMessage.
        return buildErrorMessage(-2, getStringResourceId(WS_NETWORK_ERROR_TITLE), getStringResourceId(WS_NETWORK_ERROR_MESSAGE))
    }

    /**
     * The title is always the generic one; the message is the exception's own text when non-empty,
     * otherwise the generic message resource.
     */
    fun genericBusinessErrorMessage(exception: BusinessRuleException): ErrorDisplayModel {
        val titleId = getStringResourceId(WS_BUSINESS_ERROR_TITLE_GENERIC)
        val messageId = getStringResourceId(WS_BUSINESS_ERROR_MESSAGE_GENERIC)
        val title = context.getString(titleId)
        val message = messageOrDefault(exception.message, context.getString(messageId))
        return ErrorDisplayModel(exception.code.toString(), title, message)
    }

    @SuppressLint("DiscouragedApi")
    fun getStringResourceId(key: String): Int {
        return context.resources.getIdentifier(key, "string", context.packageName)
    }

    fun unknownErrorMessage(): ErrorDisplayModel {
        // Passing 0 for both ids makes buildErrorMessage use both StringResources fallbacks.
        return buildErrorMessage(-1, 0, 0)
    }

    fun messageOrDefault(message: String?, defaultMessage: String): String {
        // Null and empty both fall back; a string of only spaces is kept.
        return message?.takeUnless { it.isEmpty() } ?: defaultMessage
    }

    /**
     * 0 is the id getIdentifier gives for a missing resource, so it counts as none.
     */
    fun resourceOrDefault(messageStringId: Int, defaultMessage: Int): Int {
        return if (messageStringId == 0) defaultMessage else messageStringId
    }

    companion object {
        private const val WS_NETWORK_ERROR_TITLE = "ws_network_error_title"
        private const val WS_NETWORK_ERROR_MESSAGE = "ws_network_error_message"
        /**
         * These prefixes end in an underscore so that serviceName and code can be appended
         * directly.
         */
        private const val WS_BUSINESS_ERROR_TITLE = "ws_business_error_title_"
        private const val WS_BUSINESS_ERROR_MESSAGE = "ws_business_error_message_"
        private const val WS_BUSINESS_ERROR_TITLE_GENERIC = "ws_business_error_title_generic"
        private const val WS_BUSINESS_ERROR_MESSAGE_GENERIC = "ws_business_error_message_generic"
    }
}
