/*
 * Display contract for step1, covering the email text, whether its format is valid, whether saving
 * is allowed, and an error state.
 */
package fr.lorveto.fiabilisationemail.editemail.step1.infrastructure

interface Step1View {
    /**
     * Null means there is no email to show, as sent by Step1Presenter.clearEmail.
     */
    fun showEmail(addressEmail: String?)
    fun showEmailFormat(isWellFormatted: Boolean)
    fun setSaveEnabled(isEnabled: Boolean)
    fun showError()
}
