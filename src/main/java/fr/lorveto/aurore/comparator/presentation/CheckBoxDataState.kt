/*
 * Both checkbox labels once loaded; Empty before loading, Unavailable if either is missing.
 */
package fr.lorveto.aurore.comparator.presentation

sealed interface CheckBoxDataState {

    object Empty : CheckBoxDataState

    data class Ready(val checkBoxTextOne: String, val checkBoxTextTwo: String) : CheckBoxDataState

    object Unavailable : CheckBoxDataState
}
