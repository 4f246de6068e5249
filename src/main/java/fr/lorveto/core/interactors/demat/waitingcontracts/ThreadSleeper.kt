/*
 * Blocks the calling thread for the given number of milliseconds using Thread.sleep.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

class ThreadSleeper {
    fun sleep(ms: Long) = Thread.sleep(ms)
}
