/*
 * Screen state for the budget view: loading, error, or a loaded display model.
 */
package fr.lorveto.dashboard.budget.infrastructure

sealed interface BudgetUiState {

    object Loading : BudgetUiState

    object Error : BudgetUiState

    data class Success(
        val budgetDisplayModel: BudgetDisplayModel,
    ) : BudgetUiState
}
