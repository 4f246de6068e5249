/*
 * Holds one shared logger: a CCILogger built around a DefaultLogger, given a console writer with a
 * console formatter when the object is first initialised.
 */
package com.melretix.cci.mobile.module.core.service.common.utils

import com.melretix.core.log.formatter.impl.ConsoleLogFormatter
import com.melretix.core.log.logger.Logger
import com.melretix.core.log.logger.impl.DefaultLogger
import com.melretix.core.log.writer.impl.ConsoleWriter

object LogProvider {

  @JvmField
  val logger: Logger =
    CCILogger(DefaultLogger()).also {
      val formatter = ConsoleLogFormatter()
      val writer = ConsoleWriter(formatter)
      it.addWriter(writer)
    }
}
