/*
 * Wraps another Logger and forwards every call to it, adding the CCI_PREFIX to the tag of each d,
 * e, i, v and w message. Adding and removing writers, closing them and the enabled flag pass
 * straight through unchanged, so this wrapper holds no state of its own besides the wrapped
 * logger.
 */
package com.melretix.cci.mobile.module.core.service.common.utils

import com.melretix.core.log.logger.Logger
import com.melretix.core.log.writer.LogWriter

import java.io.IOException

class CCILogger(val logger: Logger) : Logger {

    override fun addWriter(writer: LogWriter) {
        logger.addWriter(writer)
    }

    @Throws(IOException::class)
    override fun closeWriters() {
        logger.closeWriters()
    }

    override fun d(tag: String, message: String) {
        logger.d(CCI_PREFIX + tag, message)
    }

    override fun e(tag: String, message: String) {
        logger.e(CCI_PREFIX + tag, message)
    }

    /**
     * This property has no backing field: both reads and writes go to the wrapped logger, so
     * turning logging off here turns it off for every user of that logger.
     */
    override var enabled: Boolean
        get() = logger.enabled
        set(value) {
            logger.enabled = value
        }

    override fun i(tag: String, message: String) {
        logger.i(CCI_PREFIX + tag, message)
    }

    override fun removeWriter(writer: LogWriter) {
        logger.removeWriter(writer)
    }

    override fun v(tag: String, message: String) {
        logger.v(CCI_PREFIX + tag, message)
    }

    override fun w(tag: String, message: String) {
        logger.w(CCI_PREFIX + tag, message)
    }

    override fun e(tag: String, message: String, throwable: Throwable?) {
        logger.e(CCI_PREFIX + tag, message, throwable)
    }

    override fun w(tag: String, message: String, throwable: Throwable?) {
        logger.w(CCI_PREFIX + tag, message, throwable)
    }

    companion object {
        /**
         * The prefix ends in a space, so the tag "Net" is logged as "CCI Net".
         */
        const val CCI_PREFIX: String = "CCI "
    }
}
