/*
 * Loads the list of finished transactions and publishes it as a state flow for the history screen.
 * retrieveFinishedTransactions moves the state from Loading to either the list converted to
 * display models or an error message from the mapper. The screen view is tracked once, when the
 * ViewModel is created, whether or not loading later succeeds.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.history

import androidx.lifecycle.viewModelScope
import fr.lorveto.keypass.rewrite.TaErrorMessageMapper
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.TransactionListResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.transaction.TransactionInteractor
import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TransactionModelTransformer
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.viewmodel.AnalyticsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class TransactionHistoryViewModel(
    private val interactor: TransactionInteractor,
    private val errorTATransformer: TaErrorMessageMapper,
    private val modelTransformer: TransactionModelTransformer,
    analyticsWrapper: AnalyticsTracker2,
    private val dispatcher: CoroutineDispatcher,
) : AnalyticsViewModel(analyticsWrapper) {

    /**
     * Idle until retrieveFinishedTransactions runs; each further call sets Loading again and then
     * replaces the previous list or error.
     */
    private val mutableState =
        MutableStateFlow<TransactionsState>(TransactionsState.Idle)
    val state: StateFlow<TransactionsState> = mutableState

    init {
        trackScreen(
            `in` = "Profil",
            screen = "Profil/cle digitale/menu/historique des operations"
        )
    }

    fun retrieveFinishedTransactions() {
        viewModelScope.launch(dispatcher) {
            mutableState.value = TransactionsState.Loading
            // Display models keep the interactor's order, and an empty list yields
            // TransactionsRetrieved with no items rather than an error.
            mutableState.value = when (val result = interactor.getTransactionState()) {
                is TransactionListResult.Success -> TransactionsState.TransactionsRetrieved(
                    result.transactions.map { transactionWithContext ->
                        modelTransformer.toDisplayModel(transactionWithContext)
                    }
                )

                is TransactionListResult.Failure -> TransactionsState.ErrorWithMessage(
                    errorTATransformer.getMessageForException(result.error)
                )
            }
        }
    }
}
