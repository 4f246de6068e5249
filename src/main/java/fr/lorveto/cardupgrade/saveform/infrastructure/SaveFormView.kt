/*
 * Display callbacks for the two outcomes of saving the form.
 */
package fr.lorveto.cardupgrade.saveform.infrastructure

interface SaveFormView {

    fun showSuccess()

    fun showError()
}
