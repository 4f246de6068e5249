/*
 * Writers are added, removed and closed together, and each message goes out with a tag at one of
 * five levels, verbose (v) to error (e); warnings and errors may also carry a throwable.
 */
package com.melretix.core.log.logger

import com.melretix.core.log.writer.LogWriter
import java.io.IOException

/**
 * Logs tagged messages by level to the writers added to it.
 */
interface Logger {

    var enabled: Boolean

    fun addWriter(writer: LogWriter)

    fun removeWriter(writer: LogWriter)

    @Throws(IOException::class)
    fun closeWriters()

    fun v(tag: String, message: String)

    fun d(tag: String, message: String)

    fun i(tag: String, message: String)

    fun w(tag: String, message: String)

    fun w(tag: String, message: String, throwable: Throwable?)

    fun e(tag: String, message: String)

    fun e(tag: String, message: String, throwable: Throwable?)
}
