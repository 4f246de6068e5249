/*
 * Formats a log message as its bare text, dropping time, level, tag and throwable.
 */
package com.melretix.core.log.formatter.impl

import com.melretix.core.log.data.LogMessage
import com.melretix.core.log.formatter.LogFormatter

class ConsoleLogFormatter : LogFormatter {
    override fun format(message: LogMessage): String = message.message
}
