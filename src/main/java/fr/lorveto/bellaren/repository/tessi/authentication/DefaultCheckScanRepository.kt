/*
 * Provides a ScanResultListener that ignores every scan result, so no authentication or other call
 * follows a scan.
 */
package fr.lorveto.bellaren.repository.tessi.authentication

import fr.lorveto.core.checkscan.CheckScanAuthenticateConfiguration
import fr.lorveto.core.checkscan.repository.ScanResultListener

class DefaultCheckScanRepository : ScanResultListener {
    override fun onScanResult(configuration: CheckScanAuthenticateConfiguration) {
        // do nothing
    }
}
