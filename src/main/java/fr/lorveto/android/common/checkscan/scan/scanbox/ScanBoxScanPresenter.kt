/*
 * Reports a QR code scan outcome to the view. Success shows the success state, and failure goes
 * through CheckScanErrorPresenter, so a CheckScanException gets the check scan message while other
 * errors use the general mapping.
 */
package fr.lorveto.android.common.checkscan.scan.scanbox

import fr.lorveto.core.interactors.checkscan.scan.QrCodeScanPresenter
import fr.lorveto.core.interactors.checkscan.scan.QrCodeScanResult

class ScanBoxScanPresenter(
    private val view: ScanBoxScanView,
    private val errorPresenter: CheckScanErrorPresenter
): QrCodeScanPresenter {

    override fun present(response: QrCodeScanResult) {
        when (response) {
            is QrCodeScanResult.Success -> view.showScanSuccess()
            is QrCodeScanResult.Failure -> view.showError(errorPresenter.toDisplayModel(response.exception))
        }
    }

}
