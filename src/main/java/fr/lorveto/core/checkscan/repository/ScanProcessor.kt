/*
 * Single-method processor, so a lambda can implement it, that takes a push-token update
 * configuration and may throw ScanCallException carrying method and code.
 */
package fr.lorveto.core.checkscan.repository

import fr.lorveto.core.checkscan.CheckScanUpdatePushTokenConfig
import fr.lorveto.core.checkscan.ScanCallException

fun interface ScanProcessor {
    @Throws(ScanCallException::class)
    fun processScan(config: CheckScanUpdatePushTokenConfig)
}
