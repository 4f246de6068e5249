/*
 * Scan screen contract covering the auto-scan flag with its delay, a label, a scan result, an
 * error and deposit availability.
 */
package fr.lorveto.android.common.checkscan.scan

import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * View contract for the scan view
 */
interface ScanView {

    fun showAutoScan(capturePhotoFeature: Boolean, autoDelay: Long)

    fun showDynamicLabel(currentDynamicLabel: String)

    fun showScanResult(depositResult: String)

    fun showError(errorDisplayModel: ErrorDisplayModel)

    fun showPhotoAvailable(deviceAvailable: Boolean)

}
