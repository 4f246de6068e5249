package fr.lorveto.wear.common.model

/**
 * What the phone sends to the watch (declared nowhere in the first commit; written from its readers:
 * WearPresenter.toWeather builds it, DataMapTransformer.toDataMap reads it).
 */
data class WearViewModel(
    val isBalanceAvailable: Boolean,
    val weather: WeatherCondition?,
    val balance: BalanceViewModel?,
    val hasLastOperations: Boolean,
    val lastOperations: List<OperationViewModel>,
    val inbox: InboxViewModel
)
