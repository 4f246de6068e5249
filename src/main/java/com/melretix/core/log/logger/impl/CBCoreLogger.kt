/*
 * Wraps a private DefaultLogger and prefixes every tag with "CBCore-" before delegating each log
 * call to it. Writer management and the enabled flag pass straight through, so writers added here
 * belong only to this wrapper's own DefaultLogger. They do not belong to any other logger
 * instance. Callers still add writers before logging and call closeWriters to release them.
 */
package com.melretix.core.log.logger.impl

import com.melretix.core.log.logger.Logger
import com.melretix.core.log.writer.LogWriter
import java.io.IOException

class CBCoreLogger : Logger {

    companion object {
        const val CBCORE_PREFIX = "CBCore-"
    }

    /**
     * Created per instance, so two CBCoreLogger objects keep separate writer lists and separate
     * enabled flags.
     */
    private val logger: Logger = DefaultLogger()

    override fun addWriter(writer: LogWriter) {
        this.logger.addWriter(writer)
    }

    @Throws(IOException::class)
    override fun closeWriters() {
        this.logger.closeWriters()
    }

    override fun d(tag: String, message: String) {
        // For example, the tag "Net" reaches the writers as "CBCore-Net"; the message text is
        // unchanged.
        this.logger.d(CBCORE_PREFIX + tag, message)
    }

    override fun e(tag: String, message: String) {
        this.logger.e(CBCORE_PREFIX + tag, message)
    }

    /**
     * Reads and writes the wrapped logger's flag, so disabling here silences every level for this
     * wrapper.
     */
    override var enabled: Boolean
        get() = this.logger.enabled
        set(enabled) {
            this.logger.enabled=enabled
        }

    override fun i(tag: String, message: String) {
        this.logger.i(CBCORE_PREFIX + tag, message)
    }

    override fun removeWriter(writer: LogWriter) {
        this.logger.removeWriter(writer)
    }

    override fun v(tag: String, message: String) {
        this.logger.v(CBCORE_PREFIX + tag, message)
    }

    override fun w(tag: String, message: String) {
        this.logger.w(CBCORE_PREFIX + tag, message)
    }

    override fun e(tag: String, message: String, throwable: Throwable?) {
        this.logger.e(CBCORE_PREFIX + tag, message, throwable)
    }

    override fun w(tag: String, message: String, throwable: Throwable?) {
        this.logger.w(CBCORE_PREFIX + tag, message, throwable)
    }
}
