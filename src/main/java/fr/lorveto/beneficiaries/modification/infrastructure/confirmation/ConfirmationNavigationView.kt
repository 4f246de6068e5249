/*
 * Declares the two navigation targets ConfirmationNavigationPresenter drives: back and home.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.confirmation

interface ConfirmationNavigationView {

    fun navigateBack()

    fun navigateHome()
}
