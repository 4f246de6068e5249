/*
 * Defines three states, SUN, CLOUDS and STORM, which both weather data classes use.
 */
package fr.lorveto.shared.entity.offline

enum class WeatherState {
    SUN, CLOUDS, STORM,
    ;
}
