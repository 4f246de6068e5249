/*
 * Blocks the calling thread for the given milliseconds using Thread.sleep.
 */
package fr.lorveto.beneficiaries.add.strongauthentication.interactor

class Delayer {

    fun delay(delay: Long) {
        Thread.sleep(delay)
    }
}
