/*
 * Callback interface that hands a CheckScanAuthenticateConfiguration to its implementer through
 * onScanResult.
 */
package fr.lorveto.core.checkscan.repository

import fr.lorveto.core.checkscan.CheckScanAuthenticateConfiguration

interface ScanResultListener {
    fun onScanResult(configuration: CheckScanAuthenticateConfiguration)
}
