/*
 * Outcome of storing a scanned QR code: Success carries no data, and Failure carries the network
 * exception.
 */
package fr.lorveto.core.interactors.checkscan.scan

import fr.lorveto.shared.network.exception.BnpNetworkException

sealed class QrCodeScanResult {

    object Success : QrCodeScanResult()

    data class Failure(val exception: BnpNetworkException) : QrCodeScanResult()
}
