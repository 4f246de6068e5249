/*
 * Blocks the calling thread for the given milliseconds using Thread.sleep.
 */
package fr.lorveto.pisp.validation.interactor.helper

class DelayManager {
    fun delay(duration: Long) {
        Thread.sleep(duration)
    }
}
