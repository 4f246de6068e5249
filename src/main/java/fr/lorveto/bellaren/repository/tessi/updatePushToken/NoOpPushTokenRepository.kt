/*
 * Satisfies ScanProcessor for push token updates without doing anything, so any config passed in
 * is ignored.
 */
package fr.lorveto.bellaren.repository.tessi.updatePushToken

import fr.lorveto.core.checkscan.CheckScanUpdatePushTokenConfig
import fr.lorveto.core.checkscan.repository.ScanProcessor

class NoOpPushTokenRepository : ScanProcessor {
    override fun processScan(param: CheckScanUpdatePushTokenConfig) {
    }
}
