package w1

import java.io.Serializable

/**
 * What the phone sends to the watch on "/data" (declared nowhere in the first commit; written from
 * DataLayerListenerServiceWear, which builds it, and OfflineInfoWearActivity, which shows it). The
 * weather is 0 for none, else the WeatherCondition's ordinal + 1 (1 SUN, 2 CLOUDS, 3 STORM).
 */
data class HomeData(
    val balanceAvailable: Boolean,
    val weather: Int,
    val balance: BalanceInfo?,
    val operationsAvailable: Boolean,
    val operations: List<OperationInfo>,
    val inbox: InboxInfo
) : Serializable
