/*
 * Gates a check deposit on the upload repository being ready. It re-runs check-scan authentication
 * when the readiness call fails with a specific error code. It also forwards deposit photos for
 * upload.
 */
package fr.lorveto.core.interactors.checkscan.scan

import fr.lorveto.core.checkscan.ScanCallException
import fr.lorveto.core.checkscan.repository.PhotoUploader
import fr.lorveto.core.interactors.checkscan.authenticate.CheckScanAuthenticateInteractor

class CheckScanDepositInteractor(
        private val checkScanNewDepositRepository: PhotoUploader,
        private val checkScanAuthenticateInteractor: CheckScanAuthenticateInteractor) {

    companion object

    /**
     * Returns isReady() as it is. After re-authentication it returns true without asking again,
     * and other ScanCallException codes are rethrown wrapped in a plain Exception.
     */
    fun checkDepositEligibility(accountId: String, isTablet: Boolean): Boolean {
        return try {
            checkScanNewDepositRepository.isReady()
        } catch (e: ScanCallException) {
            // error code 3 asks for a new authentication before the deposit
            if (e.errorCode == 3) {
                checkScanAuthenticateInteractor.submitCheckScan(accountId, isTablet)
                return true
            } else {
                throw Exception(e)
            }
        }
    }

    fun sendDepositPhoto(depositPhoto: ByteArray): String {
        return checkScanNewDepositRepository.uploadPhoto(depositPhoto)
    }
}
