/*
 * Turns the fingerprint toggle into enable or disable flows and reports each outcome to the view.
 * Enabling while not unlocked first asks the view for password verification;
 * requestPasswordVerification then starts authentication, and its callback builds an encrypt
 * request for the view. Enabling while unlocked starts authentication directly, and its callback
 * also builds an encrypt request. Disabling builds a decrypt request. Once a request is unlocked,
 * processUnlockedRequest reads the mode set by the last onToggleChanged to choose encrypt or
 * decrypt, so the toggle call must come first.
 */
package fr.lorveto.android.common.fingerprint.activation

import fr.lorveto.android.common.StringResources
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.fingerprint.FingerprintCryptoRequest
import fr.lorveto.core.interactors.fingerprint.FingerprintException
import fr.lorveto.core.interactors.fingerprint.FingerprintInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException

class ActivationPresenterImpl(
    val view: ActivationView,
    val interactor: FingerprintInteractor,
    val errorPresenter: ErrorProvider
) : ActivationPresenter {
    // 1 when enabling the fingerprint, 2 when disabling it
    private var mode = 1

    /**
     * For checked=true and unlocked=false the password prompt opens; for true and true
     * authentication starts; for checked=false a decrypt request is shown whatever unlocked is.
     */
    override fun onToggleChanged(checked: Boolean, unlocked: Boolean) {
        try {
            // Mode is set before any call that can throw, so it reflects this toggle even when the
            // flow then fails.
            mode = if (checked) {
                1
            } else {
                2
            }
            if (checked && !unlocked) {
                view.openBundleWithTitle(null, StringResources.verifyPasswordTitle)
            } else if (checked && unlocked) {
                interactor.startAuthentication(
                    this::prepareEncryptRequestCallBack
                )
            } else {
                val fingerprintCryptoRequest = interactor.createDecryptRequest()
                view.showFingerprintResult(
                    fingerprintCryptoRequest,
                    StringResources.disableFingerprintTitle,
                    StringResources.disableFingerprintDescription
                )
            }
        } catch (e: FingerprintException) {
            // A fingerprint failure leaves the switch off in either direction, without showing an
            // error.
            view.setFingerprintActive(false)
        } catch (e: java.lang.IllegalStateException) {
            view.showError(errorPresenter.toError(e))
            // Puts the switch back to its state before the toggle: a failed enable shows off, a
            // failed disable shows on.
            view.setFingerprintActive(!checked)
        }

    }

    /**
     * Without a prior toggle, mode keeps its initial value 1, so the request is encrypted.
     */
    override fun processUnlockedRequest(unlockedCryptoRequest: FingerprintCryptoRequest) {
        try {
            if (mode == 1) {
                interactor.encryptFingerprint(unlockedCryptoRequest)
                view.setFingerprintActive(true)
            } else {
                interactor.decryptFingerprint(unlockedCryptoRequest)
                view.setFingerprintActive(false)
            }
        } catch (e: BnpNetworkException) {
            // Network failures show an error but leave the switch unchanged.
            view.showError(errorPresenter.toError(e))
        } catch (e: FingerprintException) {
            view.setFingerprintActive(false)
        } catch (e: java.lang.IllegalStateException) {
            view.showError(errorPresenter.toError(e))
        }

    }

    override fun refreshStatus() {
        view.setFingerprintActive(interactor.hasFingerprint())

    }

    override fun requestPasswordVerification() {
        try {
            interactor.startAuthentication(this::onPasswordVerifiedCallback);
        } catch (e: FingerprintException) {
            view.showError(errorPresenter.toError(e))
        }

    }

    /**
     * Matches prepareEncryptRequestCallBack except that the header is passwordVerifiedTitle, which
     * marks the path through password verification.
     */
    private fun onPasswordVerifiedCallback() {
        try {
            val fingerprintCryptoRequest = interactor.createEncryptRequest();
            view.showFingerprintResult(
                fingerprintCryptoRequest,
                StringResources.passwordVerifiedTitle,
                StringResources.enableFingerprintDescription
            )
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        } catch (e: FingerprintException) {
            view.showError(errorPresenter.toError(e))
        }

    }

    /**
     * Runs as the authentication callback for an enable when already unlocked.
     */
    private fun prepareEncryptRequestCallBack() {
        try {
            val fingerprintCryptoRequest = interactor.createEncryptRequest()
            view.showFingerprintResult(
                fingerprintCryptoRequest,
                StringResources.enableFingerprintTitle,
                StringResources.enableFingerprintDescription
            )
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        } catch (e: FingerprintException) {
            view.showError(errorPresenter.toError(e))
        }

    }
}
