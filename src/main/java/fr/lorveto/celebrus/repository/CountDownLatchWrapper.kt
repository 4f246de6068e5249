/*
 * Holds a replaceable CountDownLatch so one callback can be re-armed for each request; a wait
 * never lasts longer than the configured timeout.
 */
package fr.lorveto.celebrus.repository

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class CountDownLatchWrapper(private val timeout: Long, private val unit: TimeUnit) {

    /**
     * Uninitialized until createLatch; awaitLatch or countDown before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var latch: CountDownLatch

    /**
     * An interrupt restores the thread's interrupt flag before the exception reaches the caller.
     */
    @Throws(InterruptedException::class)
    fun awaitLatch() {
        try {
            // The boolean result is ignored, so a timeout returns just like a full count-down.
            latch.await(timeout, unit)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        }
    }

    fun countDown() {
        latch.countDown()
    }

    fun createLatch(maxCallbackCount: Int) {
        latch = CountDownLatch(maxCallbackCount)
    }
}
