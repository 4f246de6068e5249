/*
 * Blocks the calling thread for the given milliseconds; pause is open, so a subclass can override
 * it.
 */
package fr.lorveto.fingerprint.verification.interactor

open class DelayManager {
    open fun pause(millis: Long) {
        Thread.sleep(millis)
    }
}
