/*
 * Blocks the calling thread for the given milliseconds via Thread.sleep.
 */
package fr.lorveto.econsentement.longpolling.interactor

class Delayer {

    fun pause(millis: Long) {
        Thread.sleep(millis)
    }
}
