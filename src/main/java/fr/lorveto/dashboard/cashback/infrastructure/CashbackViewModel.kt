/*
 * Turns the interactor's cashback statistics into a screen state exposed as a flow. The state
 * starts as loading. loadCashbackStatistics fetches on the injected dispatcher, formats the date
 * and the two amounts, and then publishes either an active state with those strings or the
 * inactive state.
 */
package fr.lorveto.dashboard.cashback.infrastructure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.dashboard.cashback.interactor.CashbackStatisticsInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CashbackViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: CashbackStatisticsInteractor,
    private val dateFormatter: DateFormatter,
    private val currencyFormatter: CurrencyFormatter
) : ViewModel() {

    /**
     * Only this class writes the state, and observers get the read-only view declared below.
     */
    private val mutableState = MutableStateFlow<CashbackUiState>(CashbackUiState.LoadingState)
    val state: StateFlow<CashbackUiState> = mutableState

    fun loadCashbackStatistics() {
        viewModelScope.launch(dispatcher) {

            // A plain call run on the injected dispatcher. An exception thrown here skips the
            // assignment below, so the state keeps its previous value.
            val statistics = interactor.fetchCashbackStatistics()

            val uiState = if (statistics != null) {
                CashbackUiState.ActiveCashbackUiState(
                    cashbackStatistics = CashbackStatisticsDisplayModel(
                        date = dateFormatter.formatFullYearMonthText(statistics.dateTime),
                        totalPendingCashbackAmount = currencyFormatter.formatSigned(statistics.totalPendingCashbackAmount),
                        totalValidatedCashbackAmount = currencyFormatter.formatCurrency(statistics.totalValidatedCashbackAmount)
                    )
                )
            } else {
                CashbackUiState.InactiveCashbackUiState
            }
            // Each call overwrites the state and never sets it back to loading.
            mutableState.value = uiState
        }
    }
}
