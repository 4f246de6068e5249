package fr.lorveto.wear.common.model

/**
 * One last operation of WearViewModel (declared nowhere in the first commit; written from
 * WearPresenter.toForecasts and DataMapTransformer).
 */
data class OperationViewModel(val date: String?, val amount: String?)
