/*
 * Sends each log message to Android's logcat: the formatter held by the base writer turns it into
 * text, and its level picks the matching Log call.
 */
package com.melretix.core.log.writer.impl

import android.util.Log
import com.melretix.core.log.data.LogLevel
import com.melretix.core.log.data.LogMessage
import com.melretix.core.log.formatter.LogFormatter
import com.melretix.core.log.writer.AbstractFormattedWriter

/**
 * Writes each message, formatted, to logcat at the message's level.
 */
class ConsoleWriter(logFormatter: LogFormatter) : AbstractFormattedWriter(logFormatter) {

    override fun write(data: LogMessage) {
        val text = logFormatter.format(data)
        // Each of the five levels passes the message's own tag and throwable to logcat along with
        // the formatted text.
        when (data.logLevel) {
            LogLevel.VERBOSE -> Log.v(data.tag, text, data.throwable)
            LogLevel.DEBUG -> Log.d(data.tag, text, data.throwable)
            LogLevel.INFO -> Log.i(data.tag, text, data.throwable)
            LogLevel.WARNING -> Log.w(data.tag, text, data.throwable)
            LogLevel.ERROR -> Log.e(data.tag, text, data.throwable)
        }
    }
}
