/*
 * Reads integer or boolean feature values by name, each with a caller-supplied default.
 */
package fr.lorveto.shared.repository

interface FeatureFlagSource {
    fun getInt(feature: String, defaultValue: Int): Int

    fun getBoolean(feature: String, defaultValue: Boolean): Boolean
}
