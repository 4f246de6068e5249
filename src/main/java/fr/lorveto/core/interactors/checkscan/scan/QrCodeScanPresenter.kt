/*
 * Receives the outcome of storing a scanned QR code from QrCodeScanInteractor.
 */
package fr.lorveto.core.interactors.checkscan.scan

interface QrCodeScanPresenter {

    fun present(result: QrCodeScanResult)
}
