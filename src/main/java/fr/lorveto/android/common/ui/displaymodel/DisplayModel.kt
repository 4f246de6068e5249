package fr.lorveto.android.common.ui.displaymodel

/**
 * A list row with an id, which the list diff (DisplayModelDiffCallback) matches rows by; rows that declare none are
 * matched by their value.
 */
interface DisplayModel : CardDisplayModel {
    val id: Int
        get() = hashCode()
}
