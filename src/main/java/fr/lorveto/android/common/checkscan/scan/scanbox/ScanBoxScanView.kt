/*
 * Shows either a successful scan or an error display model.
 */
package fr.lorveto.android.common.checkscan.scan.scanbox

import fr.lorveto.shared.error.ErrorDisplayModel

interface ScanBoxScanView {
    fun showScanSuccess()
    fun showError(error: ErrorDisplayModel)
}
