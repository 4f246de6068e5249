package android.support.v4.media

import fr.lorveto.wear.common.model.WeatherCondition

/**
 * The name of one of the watch app's weather values, under its short name (declared nowhere in the
 * first commit; written from DataLayerListenerServiceWear): the name of the WeatherCondition that
 * the phone sends (1 SUN, 2 CLOUDS, 3 STORM).
 */
object b_2 {
    @JvmStatic
    fun e(value: Int): String = WeatherCondition.values()[value - 1].name
}
