/*
 * Fetches remotely for a weather request; the nullable Unit result carries no data.
 */
package fr.lorveto.shared.repository.weather

import fr.lorveto.shared.entity.weather.WeatherRequest

interface WeatherRemoteSource {
    fun fetchRemote(request: WeatherRequest): Unit?
}
