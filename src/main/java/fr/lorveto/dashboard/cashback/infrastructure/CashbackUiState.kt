/*
 * The three states the cashback screen can show, where only the active state carries data.
 */
package fr.lorveto.dashboard.cashback.infrastructure

sealed interface CashbackUiState {

    object LoadingState : CashbackUiState
    data class ActiveCashbackUiState(
        val cashbackStatistics: CashbackStatisticsDisplayModel,
    ) : CashbackUiState

    object InactiveCashbackUiState : CashbackUiState
}
