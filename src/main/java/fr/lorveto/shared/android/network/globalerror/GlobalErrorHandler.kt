/*
 * Classifies error response bodies and sends each category to its handler. parseErrorType reads
 * the JSON into an ErrorType, and handleError then sends TokenExpired to the fingerprint handler
 * and WafError to the WAF handler. Unknown always returns NotHandled.
 */
package fr.lorveto.shared.android.network.globalerror

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler

class GlobalErrorHandler(
    private val objectMapper: ObjectMapper,
    private val fingerPrintTokenExpiredHandler: FingerprintHandler,
    private val wafErrorHandler: WafErrorHandler
) {

    fun parseErrorType(bodyString: String): ErrorType {
        return try {
            // Bodies that Jackson cannot read as a JsonBaseResponse land in the catch below and
            // become Unknown.
            objectMapper.readValue(bodyString, JsonBaseResponse::class.java).run {
                when {
                    code == "777" -> ErrorType.TokenExpired
                    // A "999" code becomes a WafError only when both id and eq are present, for
                    // example id "a" and eq "b"; a missing id or eq gives Unknown.
                    code == "999" -> this.toErrorType()
                    else -> ErrorType.Unknown
                }
            }
        } catch (_: JsonProcessingException) {
            ErrorType.Unknown
        }
    }

    fun handleError(errorType: ErrorType): GlobalErrorAction =
        when (errorType) {
            is ErrorType.TokenExpired -> fingerPrintTokenExpiredHandler.handleTokenRetry()
            is ErrorType.WafError -> wafErrorHandler.handle(errorType)
            is ErrorType.Unknown -> GlobalErrorAction.NotHandled
        }

    private fun JsonBaseResponse.toErrorType(): ErrorType =
        if (id != null && eq != null) {
            ErrorType.WafError(id = id, eq = eq)
        } else {
            ErrorType.Unknown
        }

    companion object
}
