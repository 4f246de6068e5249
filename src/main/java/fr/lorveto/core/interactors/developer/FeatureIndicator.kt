package fr.lorveto.core.interactors.developer

/**
 * One developer-menu row: flag name, numeric state, and whether the versioning map contains it.
 */
data class FeatureIndicator(val name: String, val state: Int, val isInVersioning: Boolean)
