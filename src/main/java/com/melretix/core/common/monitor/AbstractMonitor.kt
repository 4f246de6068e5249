/*
 * Base for monitors that hold a listener of type T, with start and stop behaviour left to
 * subclasses.
 */
package com.melretix.core.common.monitor

abstract class AbstractMonitor<T>(val listener: T) {

    abstract fun startMonitoring()

    abstract fun stopMonitoring()

}
