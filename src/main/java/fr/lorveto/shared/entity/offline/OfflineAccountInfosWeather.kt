/*
 * Pairs a weather state with a set of balance thresholds.
 */
package fr.lorveto.shared.entity.offline

data class OfflineAccountInfosWeather(
    val type: WeatherState,
    val thresholds: OfflineBalanceThresholds
)
