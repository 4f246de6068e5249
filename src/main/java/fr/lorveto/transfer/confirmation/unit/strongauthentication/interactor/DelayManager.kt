package fr.lorveto.transfer.confirmation.unit.strongauthentication.interactor

internal class DelayManager {
    /**
     * Blocks the calling thread for the given number of milliseconds.
     */
    fun pause(millis: Long) {
        Thread.sleep(millis)
    }
}
