/*
 * Coordinates the preparation step through its delegates and reports outcomes through the
 * presenter. authorize checks the phone prefix, stores authorization data from the URL, then
 * accepts consent; only when both return AispResult.SUCCESS does it start authentication and mark
 * the AispSession active. onSmsGenerated checks the SCA status after SMS generation and starts
 * authentication on success. Every failure ends in a presenter call, either the registration
 * screen or a generic error.
 */
package fr.lorveto.app2app.aisp.preparation.interactor

import fr.lorveto.app2app.aisp.AispResult
import fr.lorveto.app2app.aisp.AispSession
import fr.lorveto.app2app.aisp.consent.accept.interactor.AcceptConsentInteractor
import fr.lorveto.app2app.aisp.preparation.infrastructure.PreparationPresenter
import fr.lorveto.app2app.aisp.preparation.interactor.delegate.AuthenticationDispatcher
import fr.lorveto.app2app.aisp.preparation.interactor.delegate.AuthorizationDataStorer
import fr.lorveto.app2app.aisp.preparation.interactor.delegate.PhoneNumberPrefixChecker
import fr.lorveto.app2app.aisp.preparation.interactor.delegate.ScaStatusChecker

class PreparationInteractor(
    private val checkPhoneStatusInteractor: PhoneNumberPrefixChecker,
    private val authorizeInteractor: AuthorizationDataStorer,
    private val acceptConsentInteractor: AcceptConsentInteractor,
    private val smsGenerationInteractor: ScaStatusChecker,
    private val scaInteractor: AuthenticationDispatcher,
    private val inMemory: AispSession,
    private val presenter: PreparationPresenter
) {
    /**
     * Arrived here after generation of SMS.
     */
    fun onSmsGenerated() {
        if (smsGenerationInteractor.checkStatus() != AispResult.SUCCESS) {
            presenter.showGenericError()
        } else {
            scaInteractor.startAuthentication()
        }
    }

    /**
     * Authorizes the transaction from the given url, accepts the consent and starts authentication.
     */
    fun authorize(transactionUrl: String) {
        // When hasPrefix02 is false the flow stops at registration, and nothing is stored or
        // accepted.
        if (!checkPhoneStatusInteractor.hasPrefix02()) {
            presenter.showRegistration()
        } else {
            // Because && short-circuits, consent is accepted only after the authorization data has
            // been stored successfully.
            if (isAuthorizeSuccessful(transactionUrl) && isConsentAccepted()) {
                scaInteractor.startAuthentication()
                // Set only on the success path, after authentication has been started.
                inMemory.active = true
            } else {
                presenter.showGenericError()
            }
        }
    }

    fun isAuthorizeSuccessful(redirectUriWithParameters: String): Boolean {
        return authorizeInteractor.storeAuthorizationData(
            redirectUriWithParameters
        ) == AispResult.SUCCESS
    }

    fun isConsentAccepted(): Boolean {
        return acceptConsentInteractor.execute() == AispResult.SUCCESS
    }

}
