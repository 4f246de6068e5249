/*
 * Reads feature flags from SharedPreferences keyed by feature name, returning the caller's default
 * when the key is absent; it never writes values.
 */
package fr.lorveto.bellaren.network.repository.persistence.preferences

import android.content.SharedPreferences
import fr.lorveto.shared.repository.FeatureFlagSource

class FeatureFlagPreferences(
    private val sharedPreferences: SharedPreferences
) : FeatureFlagSource {
    override fun getBoolean(feature: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(feature, defaultValue)

    override fun getInt(feature: String, defaultValue: Int): Int =
        sharedPreferences.getInt(feature, defaultValue)
}
