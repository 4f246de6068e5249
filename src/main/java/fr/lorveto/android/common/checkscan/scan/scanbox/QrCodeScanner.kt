/*
 * Callback taking the raw text of a scanned QR code.
 */
package fr.lorveto.android.common.checkscan.scan.scanbox

interface QrCodeScanner {
    fun onQrCodeScanned(qrCode: String)
}
