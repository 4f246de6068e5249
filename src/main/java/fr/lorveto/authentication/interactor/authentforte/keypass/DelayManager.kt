/*
 * Blocks the calling thread for the given number of milliseconds.
 */
package fr.lorveto.authentication.interactor.authentforte.keypass

class DelayManager {

    fun pause(delayAsMs: Long) {
        Thread.sleep(delayAsMs)
    }
}
