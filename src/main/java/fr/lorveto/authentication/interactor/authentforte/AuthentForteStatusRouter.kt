/*
 * Decides the first step of the strong-authentication flow. It clears the AskAF cache, then shows
 * the welcome screen if the status checker allows activation. Otherwise it loads the init state
 * and maps each mode to a presenter step.
 */
package fr.lorveto.authentication.interactor.authentforte

import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.AskAFCache
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.init.AskAfInitLoader
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.init.AskAfInitState
import fr.lorveto.authentication.infrastructure.strongauthentication.init.InitPresenter
import fr.lorveto.keypass.rewrite.status.StatusChecker

class AuthentForteStatusRouter(
        private val cacheRemover: AskAFCache,
        private val repository: AskAfInitLoader,
        private val presenter: InitPresenter,
        private val keypassRewriteStatusFacade: StatusChecker
) {

    fun route() {
        // The cache is cleared on every call, even when the welcome branch never loads the init
        // state.
        cacheRemover.invalidateCache()
        if (keypassRewriteStatusFacade.isActivationAllowed()) {
            presenter.onWelcomeShown()
        } else {
            // ModeOneState leads to the phone-number step and ModeTwoState to the verification
            // step, while NoModeState closes the screen.
            when (repository.load()) {
                is AskAfInitState.ModeOneState -> presenter.onPhoneNumberStepClicked()
                is AskAfInitState.ModeTwoState -> presenter.onVerificationStepClicked()
                is AskAfInitState.NoModeState -> presenter.onCloseClicked()
            }
        }
    }
}
