/*
 * Specialises the generic Writer to LogMessage, the type every logger hands its writers.
 */
package com.melretix.core.log.writer

import com.melretix.core.common.functional.Writer
import com.melretix.core.log.data.LogMessage

interface LogWriter : Writer<LogMessage>
