/*
 * Runs the PFM check before cashback subscription, reading repository results directly and
 * reporting each outcome through CheckPfmPresenter. The usual path is checkEligibility, then
 * loadClient, then checkInfoClient, then openWebView. updateCheckPfm joins this path at
 * openWebView after a PFM status update. Ineligibility and a missing web-view URL both end in
 * showLoading. Fetch failures, inactive credentials and a missing PDF URL end in closeScreen.
 */
package fr.lorveto.cashback.subscription.checkpfm.interactor

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.authentication.entity.ActivationResult
import fr.lorveto.cashback.core.client.repository.get.GetClientRepository
import fr.lorveto.cashback.core.client.repository.get.GetClientResult
import fr.lorveto.cashback.core.eligibility.repository.EligibilityRepository
import fr.lorveto.cashback.core.gdpr.GdprUrlBuilder
import fr.lorveto.checkpfmrepository.update.repository.PfmUpdateRepository
import fr.lorveto.cashback.subscription.checkpfm.infrastructure.CheckPfmPresenter
import fr.lorveto.cashback.subscription.checkpfm.infrastructure.CheckPfmUrlBuilder

class CheckPfmInteractor(
    private val presenter: CheckPfmPresenter,
    private val infoClientRepository: AuthenticationRepository,
    private val updateRepository: PfmUpdateRepository,
    private val cashbackClientRepository: GetClientRepository,
    private val eligibilityRepository: EligibilityRepository,
    private val webViewUrlBuilder: CheckPfmUrlBuilder,
    private val pdfUrlBuilder: GdprUrlBuilder,
) {

    /**
     * A subscribed client stops at the already-enlisted display. Only an unsubscribed client goes
     * on to the activation check.
     */
    fun loadClient(shouldSkipOnBoarding: Boolean) {
        when (cashbackClientRepository.fetchClient()) {
            GetClientResult.Failure ->
                presenter.closeScreen()

            GetClientResult.Subscribed ->
                presenter.showCheckPfm()

            GetClientResult.Unsubscribed ->
                checkInfoClient(shouldSkipOnBoarding)
        }
    }

    fun checkEligibility(shouldSkipOnBoarding: Boolean) {
        if (eligibilityRepository.isEligible()) {
            loadClient(shouldSkipOnBoarding)
        } else {
            presenter.showLoading()
        }
    }

    /**
     * A Success with isActivated false asks for PFM to be enabled through showRetry. Only an
     * activated Success opens the subscription page.
     */
    fun checkInfoClient(shouldSkipOnBoarding: Boolean) {
        when (val result = infoClientRepository.authenticationCredentials) {
            is ActivationResult.Success -> when (result.isActivated) {
                true -> openWebView(shouldSkipOnBoarding)
                false -> presenter.showRetry()
            }
            ActivationResult.Inactive -> presenter.closeScreen()
        }
    }

    /**
     * fetchStatus is always called with true. On Success, logout on infoClientRepository runs
     * before the web view is opened.
     */
    fun updateCheckPfm(shouldSkipOnBoarding: Boolean) {
        when (updateRepository.fetchStatus(true)) {
            PfmUpdateRepository.Result.Success -> {
                infoClientRepository.logout()
                openWebView(shouldSkipOnBoarding)
            }
            PfmUpdateRepository.Result.Failure ->
                presenter.closeScreen()
        }
    }

    fun openPdf() {
        val url = pdfUrlBuilder.buildUrl()
        if (url != null) {
            presenter.openPdf(url)
        } else {
            presenter.closeScreen()
        }
    }

    /**
     * shouldSkipOnBoarding is passed through to pick the URL variant. A null URL shows the
     * ineligibility display, not the general error.
     */
    fun openWebView(shouldSkipOnBoarding: Boolean) {
        val url = webViewUrlBuilder.buildUrl(shouldSkipOnBoarding)
        if (url != null) {
            presenter.openWebView(url)
        } else {
            presenter.showLoading()
        }
    }

}
