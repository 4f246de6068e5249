/*
 * Picks the entry named METEO_NON_CONNECTEE from a list and converts it, with its name/value
 * attributes, into a WeatherAccount.
 */
package fr.lorveto.bellaren.network.transformer

import fr.lorveto.bellaren.network.model.bnp.nosecure.JsonWeatherAccountItem
import fr.lorveto.shared.entity.weather.WeatherAccount
import fr.lorveto.shared.entity.weather.WeatherAttribute

class WeatherMapper {

    fun toWeatherAccount(jsonWeatherItem: List<JsonWeatherAccountItem>): WeatherAccount? {
        // Only the first matching entry is used, and an empty list or no match returns null.
        return jsonWeatherItem.firstOrNull { it.name == "METEO_NON_CONNECTEE" }?.let {
            WeatherAccount(
                id = it.id,
                preferenceId = it.preferenceId,
                name = it.name,
                attributes = it.attributes.map { weatherAttribute -> WeatherAttribute(weatherAttribute.name, weatherAttribute.value) }
            )
        }
    }

    companion object
}
