/*
 * Holds a cached forecast account, null when nothing is cached, and can be cleared.
 */
package fr.lorveto.shared.repository.weather

import fr.lorveto.shared.entity.weather.WeatherAccount

interface WeatherCache {
    /**
     * Clear the weather cache.
     */
    fun clear()

    val cachedForecast: WeatherAccount?
}
