/*
 * Passes each keypass display request straight to the same-named KeypassValidationView method,
 * with no logic or state of its own.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.validation.keypass

class KeypassValidationPresenter(val view: KeypassValidationView) {

    fun clearInput() {
        view.clearInput()
    }

    fun showKeypassRetry() {
        view.showKeypassRetry()
    }

    fun showKeypassPrompt() {
        view.showKeypassPrompt()
    }

    fun showKeypassLocked() {
        view.showKeypassLocked()
    }

}
