/*
 * User name, WeatherImage ids and account info, which may be null.
 */
package fr.lorveto.android.common.authentication.prehome.displayModel

data class InfoUserDisplayModel(
    val name: String,
    val images: WeatherImage,
    val accountInfo: WidgetAccountInfo?,
)
