/*
 * Holds the error screen content. showKoReason asks the transformer for a title and a subtitle
 * from the same error info and reason, then publishes both together as Ready.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.validate

import androidx.lifecycle.ViewModel
import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionKoReason
import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TransactionErrorTransformer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TransactionConfirmationViewModel(
    private val transactionConfirmationBuilder: TransactionErrorTransformer
) : ViewModel() {

    /**
     * Stays Initial until showKoReason is first called; each later call replaces the previous
     * Ready.
     */
    private val mutableState = MutableStateFlow<ValidationState2>(ValidationState2.Initial)
    val state = mutableState.asStateFlow()

    /**
     * errorInfo may be null and is handed unchanged to both transformer calls.
     */
    fun showKoReason(koReason: TransactionKoReason, errorInfo: String?) {
        mutableState.value = ValidationState2.Ready(
            title = transactionConfirmationBuilder.getErrorTitle(errorInfo, koReason),
            subTitle = transactionConfirmationBuilder.getErrorMessage(errorInfo, koReason)
        )
    }
}
