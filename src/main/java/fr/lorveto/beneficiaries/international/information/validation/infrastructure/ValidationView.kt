/*
 * Display callbacks that validation picks between after checking the form state.
 */
package fr.lorveto.beneficiaries.international.information.validation.infrastructure

interface ValidationView {

    fun hideErrors()

    fun showValidState()

    fun showFieldError()

    fun showHiddenFieldError()
}
