/*
 * Screen callbacks: a contract id on success, or an error.
 */
package fr.lorveto.mobileo.validation.infrastructure

interface ValidationView {

    fun showSuccess(idContract: String)

    fun showError()

}
