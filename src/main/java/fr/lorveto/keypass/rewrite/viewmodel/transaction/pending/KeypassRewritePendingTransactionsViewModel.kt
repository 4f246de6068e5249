/*
 * Loads the pending transactions on demand and publishes the result as a state flow. Each call to
 * retrievePendingTransactions sets Loading and asks the interactor for the current transactions.
 * It then sets either a list of display models paired with the manager's config value, or an error
 * message produced by the mapper. The screen is tracked for analytics once, when the view model is
 * created.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.pending

import androidx.lifecycle.viewModelScope
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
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

open class KeypassRewritePendingTransactionsViewModel(
    private val interactor: TransactionInteractor,
    private val keypassRewriteManager: KeypassRewriteManager,
    private val errorTATransformer: TaErrorMessageMapper,
    private val modelTransformer: TransactionModelTransformer,
    analyticsWrapper: AnalyticsTracker2,
    private val dispatcher: CoroutineDispatcher,
) : AnalyticsViewModel(analyticsWrapper) {
    /**
     * Starts at Idle, so observers see no loading before the first fetch; only this class writes
     * it, and stateFlow exposes it read-only.
     */
    private val state =
        MutableStateFlow<PendingTransactionsState>(PendingTransactionsState.Idle)
    val stateFlow = state as StateFlow<PendingTransactionsState>

    init {
        trackScreen(
            "Profil",
            "Profil/cle digitale/menu/operations en attente",
        )
    }

    /**
     * Each call launches a separate coroutine on the injected dispatcher and calls are not
     * serialized, so with two in flight the one that finishes last sets the final state.
     */
    fun retrievePendingTransactions() {
        viewModelScope.launch(dispatcher) {
            state.value = PendingTransactionsState.Loading

            val owTransactionsResult = interactor.getCurrentTransactionState()
            // On success each domain transaction goes through the model transformer in list order;
            // an empty list still gives TransactionsRetrieved, not an error.
            state.value = when (owTransactionsResult) {
                is TransactionListResult.Success -> {
                    PendingTransactionsState.TransactionsRetrieved(
                        owTransactionsResult.transactions.map { transaction ->
                            modelTransformer.toDisplayModel(transaction)
                        },
                        keypassRewriteManager.configValue,
                    )
                }

                is TransactionListResult.Failure -> PendingTransactionsState.ErrorWithMessage(
                    errorTATransformer.getMessageForException(
                        owTransactionsResult.error,
                    ),
                )
            }
        }
    }
}
