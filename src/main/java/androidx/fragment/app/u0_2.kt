package androidx.fragment.app

/**
 * The watch app's helpers of its weather values under their short name (declared nowhere in the
 * first commit; written from DataLayerListenerServiceWear and OfflineInfoWearActivity): the weather
 * is kept as an int, 1 to 3 for the entries of fr.lorveto.wear.common.model.WeatherCondition (SUN,
 * CLOUDS, STORM), 0 for none.
 */
object u0_2 {

    /** The values of an enum of [count] entries: 1 to count. */
    @JvmStatic
    fun g(count: Int): IntArray = IntArray(count) { it + 1 }

    /** The entry's ordinal. */
    @JvmStatic
    fun d(value: Int): Int = value - 1
}
