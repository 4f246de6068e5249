/*
 * Brand loading state: either Idle, or Success holding the loaded brand list.
 */
package fr.lorveto.cashback.core.brands.domain

sealed interface CashbackBrandsState {
    object Idle : CashbackBrandsState

    data class Success(
        val brands: List<CashbackBrand>,
    ) : CashbackBrandsState
}
