/*
 * Loads the AskAF keypass state and hands the result to the keypass message presenter. Both public
 * load methods go through loadThen and differ only in which Success field they present, the
 * transaction id or the device name. clearAndReset invalidates the cache, then reports a keypass
 * failure.
 */
package fr.lorveto.authentication.interactor.authentforte.keypass

import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.AskAFCache
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.keypass.AskAfKeypassLoader
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.keypass.AskAfKeypassState
import fr.lorveto.authentication.infrastructure.strongauthentication.init.keypass.KeypassMessagePresenter

class KeypassLoadInteractor(
    private val cacheRemover: AskAFCache,
    private val repository: AskAfKeypassLoader,
    private val presenter: KeypassMessagePresenter
) {

    fun loadAndPresentFirst() {
        loadThen { response -> presenter.startTransaction(response.transactionId) }
    }

    fun loadAndPresentSecond() {
        loadThen { response -> presenter.showDeviceValidationMessage(response.deviceName) }
    }

    /**
     * block runs only for a Success. A Failure state instead calls presenter.onKeypassSuccess and
     * passes no data.
     */
    private fun loadThen(block: (AskAfKeypassState.Success) -> Unit) {
        when (val state = repository.load()) {
            is AskAfKeypassState.Success -> block(state)
            is AskAfKeypassState.Failure -> presenter.onKeypassSuccess()
        }
    }

    /**
     * The cache is invalidated before the presenter is told, so the presenter runs after the cache
     * is cleared.
     */
    fun clearAndReset() {
        cacheRemover.invalidateCache()
        presenter.onKeypassFailure()
    }
}
