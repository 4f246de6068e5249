package fr.lorveto.wear.common.model

/**
 * The balance part of WearViewModel (declared nowhere in the first commit; written from
 * WearPresenter.toCurrentWeather and DataMapTransformer).
 */
data class BalanceViewModel(
    val amount: String?,
    val date: String?,
    val operationToCome: String?,
    val isNegative: Boolean
)
