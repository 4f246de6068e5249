/*
 * Pairs a balance weather state with its minimum and maximum thresholds.
 */
package fr.lorveto.shared.entity.offline

data class OfflineBalanceWeather(
    val balanceWeatherState: WeatherState,
    val thresholds: OfflineBalanceThresholds
)
