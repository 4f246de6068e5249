/*
 * Fetches a forecast for a request; its nullable Unit result carries no forecast data.
 */
package fr.lorveto.shared.repository.weather

import fr.lorveto.shared.entity.weather.WeatherRequest

interface WeatherRepository {

    fun fetchForecast(request: WeatherRequest): Unit?
}
