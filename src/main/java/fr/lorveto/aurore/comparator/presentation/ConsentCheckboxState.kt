/*
 * Pending until a consent save finishes or is reset; then Checked or Unchecked.
 */
package fr.lorveto.aurore.comparator.presentation

sealed interface ConsentCheckboxState {

    object Pending : ConsentCheckboxState

    object Unchecked : ConsentCheckboxState

    object Checked : ConsentCheckboxState
}
