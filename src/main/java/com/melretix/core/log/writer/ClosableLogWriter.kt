/*
 * A log writer that is also Closeable, so closeWriters closes it.
 */
package com.melretix.core.log.writer

import java.io.Closeable

interface ClosableLogWriter : LogWriter, Closeable
