/*
 * Log levels declared from VERBOSE to ERROR, so ordinal comparisons follow that order.
 */
package com.melretix.core.log.data

enum class LogLevel {

    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR

}
