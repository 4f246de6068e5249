/*
 * Fans each log call out to a list of writers as one LogMessage carrying the level, tag, text and
 * optional throwable. Every level method funnels into log, which drops the call while the logger
 * is disabled. The writer list and the enabled flag may be changed from other threads while
 * logging runs.
 */
package com.melretix.core.log.logger.impl

import com.melretix.core.log.data.LogLevel
import com.melretix.core.log.data.LogMessage
import com.melretix.core.log.logger.Logger
import com.melretix.core.log.writer.LogWriter
import java.io.Closeable
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Actual implementation of the [Logger] interface.
 */
class DefaultLogger : Logger {

    /**
     * Iteration in log and closeWriters walks a snapshot, so adding or removing a writer mid-loop
     * neither throws nor affects the loop in progress.
     */
    private val writers: MutableList<LogWriter> = CopyOnWriteArrayList()

    /**
     * Volatile so a change made on one thread is seen by threads calling log.
     */
    @Volatile
    override var enabled: Boolean = true
        set(enabled) {
            field = enabled
        }

    /**
     * Returns before building a message when disabled; otherwise each writer receives the same
     * LogMessage instance, in the order the writers were added.
     */
    private fun log(tag: String, message: String, level: LogLevel, th: Throwable?) {
        if (!enabled)
            return
        val logMessage = LogMessage(level, tag, message, throwable = th)
        for (writer in this.writers) {
            writer.write(logMessage)
        }
    }

    /**
     * Only writers that implement Closeable are closed, and they stay registered afterwards. An
     * IOException from one close propagates at once, so later writers in the list are not reached.
     */
    @Throws(IOException::class)
    override fun closeWriters() {
        for (writer in writers) {
            if (writer is Closeable) {
                (writer as Closeable).close()
            }
        }
    }

    override fun addWriter(writer: LogWriter) {
        // The same writer can be added twice and then receives every message twice; removeWriter
        // takes out only one occurrence per call.
        this.writers.add(writer)
    }

    override fun d(tag: String, message: String) {
        this.log(tag, message, LogLevel.DEBUG, null)
    }

    override fun e(tag: String, message: String) {
        this.log(tag, message, LogLevel.ERROR, null)
    }

    override fun i(tag: String, message: String) {
        this.log(tag, message, LogLevel.INFO, null)
    }

    override fun removeWriter(writer: LogWriter) {
        this.writers.remove(writer)
    }

    override fun v(tag: String, message: String) {
        this.log(tag, message, LogLevel.VERBOSE, null)
    }

    override fun w(tag: String, message: String) {
        this.log(tag, message, LogLevel.WARNING, null)
    }

    override fun e(tag: String, message: String, throwable: Throwable?) {
        this.log(tag, message, LogLevel.ERROR, throwable)
    }

    override fun w(tag: String, message: String, throwable: Throwable?) {
        this.log(tag, message, LogLevel.WARNING, throwable)
    }
}
