/*
 * Builds the verification pieces: createPresenter returns a new VerificationPresenter on each
 * call, and createInteractor wraps a presenter and a DelayManager in a
 * FingerprintVerificationInteractor, returned as a FingerprintInteractor.
 */
package fr.lorveto.fingerprint.verification

import fr.lorveto.fingerprint.verification.infrastructure.VerificationPresenter
import fr.lorveto.fingerprint.verification.interactor.DelayManager
import fr.lorveto.fingerprint.verification.interactor.FingerprintVerificationInteractor
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor

open class FingerprintFactory {

    fun createInteractor(presenter: VerificationPresenter, delayManager: DelayManager): FingerprintInteractor {
        return FingerprintVerificationInteractor(presenter, delayManager)
    }

    fun createPresenter(): VerificationPresenter {
        return VerificationPresenter()
    }
}
