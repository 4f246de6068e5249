/*
 * Defines how one log message is turned into the text a writer outputs.
 */
package com.melretix.core.log.formatter

import com.melretix.core.log.data.LogMessage

interface LogFormatter {
    fun format(message: LogMessage): String
}
