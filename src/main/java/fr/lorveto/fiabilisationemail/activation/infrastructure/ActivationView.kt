/*
 * Display callbacks driven by the presenter: one shows an email address, the other shows an error.
 */
package fr.lorveto.fiabilisationemail.activation.infrastructure

interface ActivationView {
    fun showEmailAddress(emailAddress: String)

    fun showError()
}
