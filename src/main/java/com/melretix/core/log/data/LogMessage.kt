/*
 * Immutable log record with a level, tag and message. Thanks to @JvmOverloads, Java callers can
 * omit the trailing fields, which default to null or -1.
 */
package com.melretix.core.log.data

data class LogMessage @JvmOverloads constructor(

        val logLevel: LogLevel,
        val tag: String,
        val message: String,
        val appPackage: String? = null,
        val timeStamp: Long = -1,
        val processId: Int = -1,
        val threadId: Int = -1,
        val throwable: Throwable? = null

)
