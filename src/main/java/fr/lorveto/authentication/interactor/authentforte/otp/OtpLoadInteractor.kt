/*
 * Loads the OTP SMS state and shows the matching presenter step. A Success shows the masked phone
 * number, Blocked calls onCodeResent and Failure calls onSmsSent. refresh repeats the same load,
 * while resetAndPresent first invalidates the AskAF cache.
 */
package fr.lorveto.authentication.interactor.authentforte.otp

import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.AskAFCache
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.otp.OtpStateLoader
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.otp.OtpState
import fr.lorveto.authentication.infrastructure.strongauthentication.init.otp.OtpSmsPresenter

class OtpLoadInteractor(
    private val cacheRemover: AskAFCache,
    private val repository: OtpStateLoader,
    private val presenter: OtpSmsPresenter
) {

    fun presentStatus() {
        when (val state = repository.load()) {
            is OtpState.Success -> {
                presenter.showMaskedPhoneNumber(state.phoneNumber)
            }
            is OtpState.Blocked -> {
                presenter.onCodeResent()
            }
            is OtpState.Failure -> {
                presenter.onSmsSent()
            }
        }
    }

    /**
     * Adds nothing to presentStatus; it performs the same load and mapping.
     */
    fun refresh() {
        presentStatus()
    }

    fun resetAndPresent() {
        // Invalidation comes before presentStatus, so the load that follows happens after the
        // cache is cleared.
        cacheRemover.invalidateCache()
        presentStatus()
    }
}
