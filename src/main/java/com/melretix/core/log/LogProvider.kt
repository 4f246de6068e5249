/*
 * Holds two process-wide loggers, exposed to Java as static fields. Each logger gets a console
 * writer with a console formatter.
 */
package com.melretix.core.log

import com.melretix.core.log.formatter.impl.ConsoleLogFormatter
import com.melretix.core.log.logger.Logger
import com.melretix.core.log.logger.impl.CBCoreLogger
import com.melretix.core.log.logger.impl.DefaultLogger
import com.melretix.core.log.writer.impl.ConsoleWriter

object LogProvider {

    @JvmField
    val cbCoreLogger: Logger = CBCoreLogger()
    @JvmField
    val logger: Logger = DefaultLogger()

    /**
     * This block runs once, on the first access to LogProvider.
     */
    init {
        cbCoreLogger.addWriter(ConsoleWriter(ConsoleLogFormatter()))
        logger.addWriter(ConsoleWriter(ConsoleLogFormatter()))
    }

}
