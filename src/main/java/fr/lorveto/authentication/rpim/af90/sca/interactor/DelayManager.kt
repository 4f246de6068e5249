/*
 * Blocks the calling thread for the given milliseconds; used between polling rounds.
 */
package fr.lorveto.authentication.rpim.af90.sca.interactor

class DelayManager {
    fun delay(delayMillis: Long) = Thread.sleep(delayMillis)
}
