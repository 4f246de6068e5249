/*
 * Implements the pause by blocking the calling thread with Thread.sleep.
 */
package fr.lorveto.aggregation.interactor.donneesetautorisations

class ThreadDelayManager : DelayManager {
    override fun pause(timeInMillis: Long) {
        Thread.sleep(timeInMillis)
    }
}
