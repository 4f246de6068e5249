/*
 * Blocks the calling thread for the given milliseconds through Thread.sleep.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts.pending

class DelayManager {
    fun delay(millis: Long) {
        Thread.sleep(millis)
    }
}
