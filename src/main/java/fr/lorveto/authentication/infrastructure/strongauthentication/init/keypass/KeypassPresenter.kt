/*
 * Forwards validate, cancel and retry actions one-to-one to KeypassLoadInteractor and holds no
 * state of its own.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.init.keypass

import fr.lorveto.authentication.interactor.authentforte.keypass.KeypassLoadInteractor

class KeypassPresenter(private val interactor: KeypassLoadInteractor) {
    fun onValidate() = interactor.loadAndPresentFirst()
    fun onCancel() = interactor.loadAndPresentSecond()
    fun onRetry() = interactor.clearAndReset()
}
