package fr.lorveto.android.common.demat.viewmodel

/**
 * Describes one cosignatory: name, subtitle and a color as Int.
 */
data class CosignatoryViewModel(
    val name: String,
    val subtitle: String,
    val color: Int
)
