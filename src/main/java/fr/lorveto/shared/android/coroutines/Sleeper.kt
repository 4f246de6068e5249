/*
 * Blocks the calling thread for the given milliseconds using Thread.sleep.
 */
package fr.lorveto.shared.android.coroutines

class Sleeper {

    fun sleep(millis: Long) {
        Thread.sleep(millis)
    }

}
