/*
 * Holds two Int ids, bgId and imageId. toString prints them under the label
 * InfoWeatherImageAndBgId.
 */
package fr.lorveto.android.common.authentication.prehome.displayModel

data class WeatherImage(
    val bgId: Int,
    val imageId: Int
) {
    override fun toString(): String {
        return "InfoWeatherImageAndBgId(bgId=$bgId, imageId=$imageId)"
    }
}
