/*
 * Drives the check scan screen. start translates the scan label and asks the deposit interactor
 * whether the account and device type allow a deposit. submitPhoto sends the captured bytes and
 * shows the returned result, and initFeatures reports the auto-scan flag together with its delay.
 * Failures are mapped through the ErrorProvider into a display model for the view.
 */
package fr.lorveto.android.common.checkscan.scan

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor
import fr.lorveto.core.interactors.checkscan.scan.CheckScanDepositInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.NetworkException

/**
 * Implementation of deposit view presenter
 */
class ScanPresenterImpl(
        private val checkScanPhotoInteractor: CheckScanDepositInteractor,
        private val view: ScanView,
        private val featureFlipper: FeatureFlipper,
        private val errorPresenter: ErrorProvider,
        private val checkScanDynamicLabelsInteractor: CheckScanLabelInteractor,
        private val deviceManager: DeviceInfoManager
) : ScanPresenter {

    override fun start(accountId: String) {
        // If the translation comes back empty, this key itself is shown instead.
        val defaultLabel = "app.sdc.scan.i"
        try {
            val label: String = checkScanDynamicLabelsInteractor.translateLabel(
                    "app.sdc.scan.i")
            // Eligibility is shown before the label, so if this check throws, no label is shown
            // and the error path runs instead.
            view.showPhotoAvailable(checkScanPhotoInteractor.checkDepositEligibility(accountId, deviceManager.isTablet))
            view.showDynamicLabel(label.ifEmpty { defaultLabel })
        } catch (exception: Exception) {
            view.showError(errorPresenter.toError(exception))
        } catch (networkException: NetworkException) {
            view.showError(errorPresenter.toError(networkException))
        }
    }

    override fun submitPhoto(depositPhoto: ByteArray) {
        try {
            val depositResult: String = checkScanPhotoInteractor.sendDepositPhoto(depositPhoto)
            view.showScanResult(depositResult)
        } catch (networkException: NetworkException) {
            view.showError(errorPresenter.toError(networkException))
        }
    }

    override fun initFeatures() {
        view.showAutoScan(
                featureFlipper.isEnabled(FeatureFlag.SCAN_CHECK_AUTO),
                featureFlipper.checkScanAutoDelayTimer.toLong())
    }

    companion object {}

}
