/*
 * A button's state: shown with a given label, or hidden.
 */
package fr.lorveto.beneficiaries.configuration.infrastructure

sealed class ButtonVisibility {
    data class VisibleWithLabel(val label: String): ButtonVisibility()
    object Hidden: ButtonVisibility()
}
