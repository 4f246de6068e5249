/*
 * Forwards a code to the tracking repository; a NetworkException is only logged, so a failed track
 * never reaches the caller.
 */
package fr.lorveto.costumerjourneymecontent.faq.tracking.interactor

import fr.lorveto.shared.network.exception.NetworkException
import timber.log.Timber

class FaqTrackingInteractor(private val repository: TrackingRepository) {
    fun track(code: String) {
        try {
            repository.trackCode(code)
        } catch (e: NetworkException) {
            Timber.e(e, "Error while tracking with inbenta in cjMecontent")
        }
    }
}
