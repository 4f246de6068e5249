/*
 * Stores a scanned QR code by passing it through the shared TessiRepository fetch path, using the
 * given data source and event logger, and exposes this as an ApiKeyStore.
 */
package fr.lorveto.bellaren.repository.tessi.scanbox

import fr.lorveto.core.checkscan.CheckScanException
import fr.lorveto.core.checkscan.repository.ApiKeyStore
import fr.lorveto.core.checkscan.repository.TimeoutException2
import fr.lorveto.bellaren.repository.tessi.TessiDataSource
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger
import fr.lorveto.bellaren.repository.tessi.TessiRepository

class ScanBoxQrCodeRepository(dataSource: TessiDataSource<String, Unit>,
                              tessiEventLogger: TessiEventLogger) : TessiRepository<String, Unit, Unit>(dataSource, tessiEventLogger), ApiKeyStore {
    @Throws(TimeoutException2::class)
    override fun storeKey(qrCode: String) {
        try {
            fetch(qrCode)
        } catch (e: CheckScanException) {
            throw TimeoutException2()
        }
    }

    /**
     * The response is Unit, so there is nothing to map.
     */
    override fun mapResponse(response: Unit) {
    }
}
