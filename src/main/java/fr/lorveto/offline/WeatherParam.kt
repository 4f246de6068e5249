/*
 * Balance and threshold pair that WeatherComputer compares to pick a weather state.
 */
package fr.lorveto.offline

import java.math.BigDecimal

data class WeatherParam(
    val balance: BigDecimal,
    val minValue: BigDecimal,
    val maxValue: BigDecimal
)
