/*
 * Immutable weather widget data: three Android resource ids plus the maximum and minimum threshold
 * strings.
 */
package fr.lorveto.android.common.authentication.prehome.displayModel

data class PreHomeWeatherDisplayModel(
    val weatherIconResId: Int,
    val weatherBgResId: Int,
    val weatherAccessibilityResId: Int,
    val maxThreshold: String,
    val minThreshold: String
)
