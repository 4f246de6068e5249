/*
 * Keeps at most one pending timeout and calls a callback when it fires. schedule cancels any
 * earlier timer and arms a fresh Timer and task under the instance lock. start arms the default
 * delay only when no task is pending. On firing, the task clears itself under the same lock before
 * calling back, so a later start can arm again.
 */
package fr.lorveto.shared.presenter

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import org.threeten.bp.Clock
import org.threeten.bp.Instant

open class GridTimer(private val clock: Clock) {

    companion object {
        /**
         * 14 minutes 30 seconds, i.Instant. 840000 + 30000 = 870000 ms.
         */
        val DEFAULT_DELAY_MS = TimeUnit.MINUTES.toMillis(14) + TimeUnit.SECONDS.toMillis(30)
    }

    private var timer: Timer? = null
    private var task: TimerTask? = null
    private var scheduledAt: Instant? = null;

    /**
     * Must be assigned before a timeout fires, because reading it unset throws
     * IllegalStateException from the notNull delegate.
     */
    open var callback: GridTimerCallback by Delegates.notNull()

    interface GridTimerCallback {
        fun onTimeout()
    }

    @Synchronized
    open fun cancel() {
        task?.let {
            it.cancel()
            task = null
        }
        timer?.let {
            it.cancel()
            timer = null
        }
    }

    @Synchronized
    fun schedule(delay: Long) {
        // Cancelling first leaves at most one Timer thread per instance; a new Timer is created
        // because a cancelled java.util.Timer rejects new tasks.
        cancel()
        task = object : TimerTask() {
            override fun run() {
                // Clears task before the callback, otherwise start() would treat the spent task as
                // still armed.
                synchronized(this@GridTimer) {
                    // A task replaced by a later schedule or cancel returns here, so only the
                    // current task reaches the callback.
                    if (task !== this) return
                    this@GridTimer.cancel()
                }
                // Runs outside the lock on the Timer's thread; cancelling a Timer from its own
                // task still lets this run finish.
                callback.onTimeout()
            }
        }
        timer = Timer()
        timer?.schedule(task!!, delay)
        scheduledAt = Instant.now(clock)
    }

    open fun start() {
        if (task == null) {
            schedule(DEFAULT_DELAY_MS)
        }
    }
}
