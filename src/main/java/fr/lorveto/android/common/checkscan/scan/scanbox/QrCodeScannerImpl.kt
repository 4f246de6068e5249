/*
 * Forwards each scanned QR code string unchanged to QrCodeScanInteractor.scanQrCode, adding no
 * checks of its own.
 */
package fr.lorveto.android.common.checkscan.scan.scanbox

import fr.lorveto.core.interactors.checkscan.scan.QrCodeScanInteractor

class QrCodeScannerImpl(private val interactor: QrCodeScanInteractor) : QrCodeScanner {

    override fun onQrCodeScanned(qrCode: String) {
        interactor.scanQrCode(qrCode)
    }

}
