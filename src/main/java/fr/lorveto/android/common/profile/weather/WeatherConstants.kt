/*
 * Exposes a fixed code string through a getter that returns the same literal on every read.
 */
package fr.lorveto.android.common.profile.weather

object WeatherConstants {
    val code: String
        get() = "001"
}
