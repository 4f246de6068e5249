/*
 * Stores the scanned QR code through the key store and reports Success or Failure to the
 * presenter. Failure holds a BnpNetworkException, so both caught types must be its subtypes. Any
 * other exception propagates without present being called.
 */
package fr.lorveto.core.interactors.checkscan.scan

import fr.lorveto.core.checkscan.repository.ApiKeyStore
import fr.lorveto.core.checkscan.repository.TimeoutException2
import fr.lorveto.shared.network.exception.BusinessRuleException

class QrCodeScanInteractor(private val repository: ApiKeyStore, private val presenter: QrCodeScanPresenter) {

    fun scanQrCode(qrCode: String) {
        val result = try {
            repository.storeKey(qrCode)
            QrCodeScanResult.Success
        } catch (e: TimeoutException2) {
            QrCodeScanResult.Failure(e)
        } catch (e: BusinessRuleException) {
            QrCodeScanResult.Failure(e)
        }

        presenter.present(result)
    }
}
