package com.melretix.core.log.writer

import com.melretix.core.log.formatter.LogFormatter

abstract class AbstractFormattedWriter constructor
/**
 * Expected constructor
 *
 * @param logFormatter
 * the formatter object for this writer
 */
(
        /**
         * Underlying formatter with its display format associated
         */
        val logFormatter: LogFormatter) : LogWriter
