/*
 * Pauses the calling thread for the given milliseconds through Thread.sleep.
 */
package fr.lorveto.app2app.aisp.validation.interactor.helper

class DelayManager {
    fun delay(milliseconds: Long) {
        Thread.sleep(milliseconds)
    }
}
