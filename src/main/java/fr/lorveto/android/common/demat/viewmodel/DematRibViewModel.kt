package fr.lorveto.android.common.demat.viewmodel

/**
 * Holds one RIB entry: id, name, number, accessible number and enabled flag.
 */
data class DematRibViewModel(
    val id: String,
    val name: String,
    val number: String,
    val accessibilityNumber: String,
    val enable: Boolean
)
