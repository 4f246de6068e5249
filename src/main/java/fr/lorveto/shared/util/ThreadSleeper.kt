/*
 * Implements Sleeper by blocking the calling thread with Thread.sleep, and also exposes a
 * coroutine scope on Dispatchers.Default.
 */
package fr.lorveto.shared.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ThreadSleeper : Sleeper {

    @JvmField
    val scope = CoroutineScope(Dispatchers.Default)

    @Throws(InterruptedException::class)
    override fun sleep(millis: Long) {
        Thread.sleep(millis)
    }
}
