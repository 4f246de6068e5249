/*
 * Runs authentication when a check scan result arrives: onScanResult passes the configuration
 * straight to the inherited fetch, which works with the TessiDataSource given at construction.
 * Requests and responses are both Unit, so mapResponse has nothing to convert.
 */
package fr.lorveto.bellaren.repository.tessi.authentication

import fr.lorveto.core.checkscan.CheckScanAuthenticateConfiguration
import fr.lorveto.core.checkscan.repository.ScanResultListener
import fr.lorveto.bellaren.repository.tessi.TessiDataSource
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger
import fr.lorveto.bellaren.repository.tessi.TessiRepository

class AuthenticationResponseHandler constructor(
        dataSource: TessiDataSource<CheckScanAuthenticateConfiguration, Unit>, tessiEventLogger: TessiEventLogger
) :
        TessiRepository<CheckScanAuthenticateConfiguration, Unit, Unit>(dataSource, tessiEventLogger),
        ScanResultListener {
    override fun onScanResult(configuration: CheckScanAuthenticateConfiguration) {
        fetch(configuration)
    }

    override fun mapResponse(response: Unit) {
    }
}
