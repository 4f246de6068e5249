/*
 * Blocks the calling thread for the given number of milliseconds using Thread.sleep.
 */
package fr.lorveto.transfer.confirmation.unit.strongauthentication.interactor

class DelayManager {
    fun pause(millis: Long) {
        Thread.sleep(millis)
    }
}
