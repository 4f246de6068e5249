/*
 * Chooses the help-screen action from the current OTP state. Every branch invalidates the AskAF
 * cache except a Success whose stopSMS flag is set. That case goes to call support and leaves the
 * cache untouched.
 */
package fr.lorveto.authentication.interactor.authentforte.otp

import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.AskAFCache
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.otp.OtpStateLoader
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.otp.OtpState
import fr.lorveto.authentication.infrastructure.strongauthentication.help.HelpPresenter

class OtpStatusRouter(
    private val cacheRemover: AskAFCache,
    private val presenter: HelpPresenter,
    private val repository: OtpStateLoader
) {

    fun checkStatus() {
        when (val state = repository.load()) {
            is OtpState.Success -> {
                // stopSMS is read only on Success. True routes to call support, and false clears
                // the cache and opens the FAQ.
                if (state.stopSMS) {
                    presenter.onCallSupportClicked()
                } else {
                    cacheRemover.invalidateCache()
                    presenter.onFaqClicked()
                }
            }
            is OtpState.Blocked -> {
                // Each clearing branch invalidates the cache before calling the presenter, so the
                // presenter runs with the cache already cleared.
                cacheRemover.invalidateCache()
                presenter.onContactSupportClicked()
            }
            is OtpState.Failure -> {
                cacheRemover.invalidateCache()
                presenter.onCloseClicked()
            }
        }
    }
}
