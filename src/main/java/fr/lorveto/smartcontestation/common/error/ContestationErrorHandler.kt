/*
 * Maps exceptions to error display models. A ServerErrorException keeps its code and gets the
 * generic title, with a message chosen by whether that code parses as an integer. Any other
 * exception falls back to the base mapper.
 */
package fr.lorveto.smartcontestation.common.error

import android.content.Context
import fr.lorveto.shared.android.error.ErrorMapper
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.smartcontestation.R

class ContestationErrorHandler(context: Context) : ErrorMapper(context) {

    /**
     * Stored as a property because a plain constructor parameter is not reachable from member
     * functions.
     */
    private val context = context

    override fun toDisplayModel(exception: Throwable): ErrorDisplayModel {
        return when (exception) {
            is ServerErrorException -> {
                // Numeric codes get the generic message, other codes show the server's message
                val message = if (exception.code.toIntOrNull() != null) {
                    // Example: code "500" parses and gets this text, while "E500" yields null and
                    // keeps serverMessage.
                    getGenericErrorMessage()
                } else {
                    exception.serverMessage
                }
                // The code is passed through unchanged, numeric or not.
                ErrorDisplayModel(
                    exception.code,
                    context.getString(R.string.smart_contestation_generic_error_title),
                    message,
                )
            }
            else -> {
                super.toDisplayModel(exception)
            }
        }
    }

    private fun getGenericErrorMessage() = context.getString(R.string.smart_contestation_generic_error_message)
}
