/*
 * Blocks the calling thread for the given milliseconds using Thread.sleep.
 */
package fr.lorveto.card.interactor

open class DelayManager {
    fun pause(ms: Long) = Thread.sleep(ms)
}
