/*
 * Satisfies ApiKeyStore while discarding every QR code passed to storeKey.
 */
package fr.lorveto.bellaren.repository.tessi.scanbox

import fr.lorveto.core.checkscan.repository.ApiKeyStore

class NoOpScanBoxQrCodeRepository : ApiKeyStore {
    override fun storeKey(qrCode: String) {
    }
}
