/*
 * Display contract for the keypass step, driven by KeypassValidationPresenter.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.validation.keypass

interface KeypassValidationView {

    fun clearInput()

    fun showKeypassRetry()

    fun showKeypassLocked()

    fun showKeypassPrompt()

}
