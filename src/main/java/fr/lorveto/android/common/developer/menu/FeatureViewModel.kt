/*
 * Data for one feature row: its label, preference key, state (0 to 2) and display flags.
 */
package fr.lorveto.android.common.developer.menu

data class FeatureViewModel(
        val indicator: String,
        val indicatorSharedPrefKey: String,
        val state: Int,
        val isHardFlipped: Boolean,
        val isInVersioning: Boolean,
)
