/*
 * Renders a log message as one line holding the raw timestamp, the formatted date, process,
 * thread, package, level, tag and text, followed by the throwable's stack trace when one is
 * present.
 */
package com.melretix.core.log.formatter.impl

import com.melretix.core.common.InMemoryWriter
import com.melretix.core.log.data.LogMessage
import com.melretix.core.log.formatter.LogFormatter

/**
 * Display format associated with the log message
 */
class DefaultLogFormatter : LogFormatter {
    /**
     * The pattern uses HH, a 24-hour clock, so 01:00 and 13:00 print differently.
     */
    private val dateFormat = java.text.SimpleDateFormat("MM-dd HH:mm:ss.SSS", java.util.Locale.getDefault())
    /**
     * Reused by every call; format overwrites its time with the message's timestamp before
     * formatting it.
     */
    private val date = java.util.Date()

    override fun format(message: LogMessage): String {
        val prefix = StringBuilder(128)
        date.time = message.timeStamp
        prefix.append(message.timeStamp)
                .append(" ").append(dateFormat.format(date)).append(" ")
                .append(message.processId).append("-")
                .append(message.threadId).append("/")
                .append(message.appPackage).append(" ")
                .append(message.logLevel).append("/")
                .append(message.tag).append(": ")
                .append(message.message)

        if (message.throwable != null) {
            prefix.append(" ")
            // The writer is created from the text built so far and the stack trace is printed into
            // it, so the builder is then replaced wholesale by the writer's contents.
            val writer = InMemoryWriter(prefix.toString())
            message.throwable.printStackTrace(java.io.PrintWriter(writer))
            prefix.replace(0, prefix.length, writer.getBufferContents())
        }

        return prefix.toString()
    }
}
