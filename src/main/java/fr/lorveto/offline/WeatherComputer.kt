/*
 * Classifies a balance as SUN above maxValue, CLOUDS from minValue to maxValue inclusive, else
 * STORM; e.g. min 0, max 100, balance 100 gives CLOUDS.
 */
package fr.lorveto.offline

import fr.lorveto.shared.entity.offline.WeatherState

open class WeatherComputer {

    open fun computeWeather(weatherParam: WeatherParam) =
        with(weatherParam) {
            when {
                balance > maxValue -> WeatherState.SUN
                balance >= minValue -> WeatherState.CLOUDS
                else -> WeatherState.STORM
            }
        }

}
