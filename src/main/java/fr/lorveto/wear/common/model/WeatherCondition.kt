package fr.lorveto.wear.common.model

/**
 * The account weather sent to the watch (declared nowhere in the first commit; written from
 * WearPresenter.toWeatherIcon, which maps WeatherState's SUN, CLOUDS and STORM onto it).
 */
enum class WeatherCondition { SUN, CLOUDS, STORM }
