/*
 * Maps throwables to error display models for transfer screens. One business-rule code gets its
 * own model, and every other throwable goes to the inherited ErrorMapper.
 */
package fr.lorveto.transfer

import android.content.Context
import fr.lorveto.shared.android.StringResources
import fr.lorveto.shared.android.error.ErrorMapper
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.BusinessRuleException

class TransferErrorHandler(val context: Context) : ErrorMapper(context) {

    companion object {
        /**
         * Integer.MIN_VALUE, or -2147483648, is the code that this handler singles out.
         */
        const val ERROR_CODE_PREVALIDATION_EXCEEDED_AMOUNT = Integer.MIN_VALUE
    }

    override fun toDisplayModel(exception: Throwable): ErrorDisplayModel {

        return if (exception is BusinessRuleException && exception.code == ERROR_CODE_PREVALIDATION_EXCEEDED_AMOUNT) {
            // The model's first field is the code as text, for example "-2147483648", followed by
            // the fallback error title and the exception message, or "" when the message is null.
            ErrorDisplayModel(
                    exception.code.toString(),
                    context.getString(StringResources.errorTitleFallback),
                    exception.message ?: ""
            )
        } else {
            // This covers any other exception type, and a BusinessRuleException with any other
            // code.
            super.toDisplayModel(exception)
        }
    }
}
