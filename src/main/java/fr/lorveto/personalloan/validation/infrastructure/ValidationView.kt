/*
 * Receives the two final outcomes of the save-and-sign flow.
 */
package fr.lorveto.personalloan.validation.infrastructure

interface ValidationView {
    fun showSuccess()
    fun showError()
}
