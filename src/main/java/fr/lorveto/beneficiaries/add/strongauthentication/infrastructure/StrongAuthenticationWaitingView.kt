/*
 * Screen contract for the waiting step, driven by StrongAuthenticationWaitingPresenter.
 */
package fr.lorveto.beneficiaries.add.strongauthentication.infrastructure

interface StrongAuthenticationWaitingView {

    fun showWaiting()

    fun showTimeout()

    fun showConnectionError()

    fun showUsername(username: String)
}
