/*
 * Implements the wait by blocking the current thread with Thread.sleep.
 */
package fr.lorveto.transfer.shared.strongauthentication.infrastructure

class ThreadDelayManager : DelayManager {
    override fun delay(delay: Long) {
        Thread.sleep(delay)
    }
}
