/*
 * Runs the camera capture of a check and passes the result on to the verification step. onCreate
 * builds its own Dagger component from the app component, reads the account extra, wires the three
 * buttons, starts the presenter with the account id and then asks for the feature flags. The
 * presenter answers through the decorator, attached from onStart to onStop. showAutoScan chooses
 * between automatic detection and manual capture, showPhotoAvailable enables the shutter and
 * starts the preview, and showScanResult opens verification for a result. The camera view reports
 * back through its callback, and each capture goes to the presenter while the progress is shown.
 */
package net.norvemex.mescomptes.checkscan.scan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.elnovex.executordecorator.ValueHolder
import com.jalrilor.sdk.interfaces.JalriLorCameraViewCallback
import fr.lorveto.android.common.checkscan.chooseacccount.CheckScanEligibleAccountViewModel
import fr.lorveto.android.common.checkscan.scan.ScanPresenter
import fr.lorveto.android.common.checkscan.scan.ScanView
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.android.util.requireSerializableExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.checkscan.scan.verification.CheckScanPhotoVerificationActivity
import net.norvemex.mescomptes.databinding.ActivityCheckScanPhotoBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Photo step of a check deposit: the JalriLor camera view captures the check (automatically when
 * the auto scan feature is on, else with the shutter button), the presenter sends the photo, and
 * the verification step opens on the result. The selected account travels as the
 * "SELECTED_ACCOUNT" extra.
 */
class CheckScanPhotoActivity : GreenActivity(), ScanView, JalriLorCameraViewCallback {

    /** Set by DaggerCheckScanComponent (CheckScanPhotoInjector). */
    lateinit var presenter: ScanPresenter

    /** The main thread decorator the presenter's view goes through; attached between onStart and onStop. */
    lateinit var decorator: ValueHolder<ScanView>

    private lateinit var binding: ActivityCheckScanPhotoBinding

    private lateinit var selectedAccount: CheckScanEligibleAccountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // A new component is built for each activity instance instead of coming from the scope
        // manager.
        DaggerCheckScanComponent.builder()
            .mainComponent(AppComponentHolder.getComponent())
            .build()
            .injectActivity(this)
        // Read before super.onCreate. It is kept for the presenter start and for the verification
        // intent.
        selectedAccount = intent.requireSerializableExtra(EXTRA_SELECTED_ACCOUNT)
        super.onCreate(savedInstanceState)
        binding = ActivityCheckScanPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)

        binding.jalriLorCameraView.setJalriLorCameraViewCallback(this)
        binding.takePictureButton.setOnClickListener {
            binding.jalriLorCameraView.takePicture()
        }
        binding.manualPhotoButton.setOnClickListener {
            // Leaves the automatic detection for the shutter button.
            binding.jalriLorCameraView.stopDetection()
            showManualScan(true)
        }
        binding.retryScanAutoButton.setOnClickListener {
            binding.retryScanAutoButton.setVisibilityOr(false)
            binding.jalriLorCameraView.startDetection()
        }
        // The progress starts hidden and the shutter button enabled.
        showSearching(false)

        presenter.start(selectedAccount.accountId)
        presenter.initFeatures()
        trackScreen("RIB et documents", "RIB et documents/cheques/depot cheque/etape 1 photo")
    }

    override fun onStart() {
        super.onStart()
        decorator.setValue(this)
    }

    override fun onResume() {
        super.onResume()
        // The camera view gets the activity's resume and pause, with pause passed on before
        // super.onPause.
        binding.jalriLorCameraView.onResume()
    }

    override fun onPause() {
        binding.jalriLorCameraView.onPause()
        super.onPause()
    }

    override fun onStop() {
        decorator.setValue(null)
        super.onStop()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so the camera view can act on the permission answer. A denial comes back
        // through onCameraViewPermissionDenied.
        binding.jalriLorCameraView.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A deposit completed further on closes the photo step too, with the same result.
        if (requestCode == REQUEST_CODE_VERIFICATION && resultCode == Activity.RESULT_OK) {
            // RESULT_OK from the verification request is passed on unchanged. Any other request
            // code or result leaves this step open.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    // region ScanView

    override fun showAutoScan(capturePhotoFeature: Boolean, autoDelay: Long) {
        // The manual controls are shown only when the capture feature is off.
        showManualScan(!capturePhotoFeature)
        if (capturePhotoFeature) {
            binding.jalriLorCameraView.startDetection()
            // When nothing has been captured after the delay, the manual shutter is offered too.
            binding.root.postDelayed({
                if (!isFinishing) binding.manualScanLinearLayout.setVisibilityOr(true)
            }, autoDelay)
        }
    }

    override fun showDynamicLabel(currentDynamicLabel: String) {
        // A null action bar skips the subtitle quietly.
        supportActionBar?.subtitle = currentDynamicLabel
    }

    override fun showScanResult(depositResult: String) {
        showSearching(false)
        // REQUEST_CODE_VERIFICATION lets onActivityResult recognise this result.
        startActivityForResult(
            CheckScanPhotoVerificationActivity.newIntent(this, depositResult, selectedAccount),
            REQUEST_CODE_VERIFICATION
        )
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        showSearching(false)
        showErrorDialog(errorDisplayModel)
    }

    override fun showPhotoAvailable(deviceAvailable: Boolean) {
        // The shutter button follows device availability, and the preview starts only when the
        // device is available.
        binding.takePictureButton.isEnabled = deviceAvailable
        if (deviceAvailable) {
            binding.jalriLorCameraView.startCameraPreview()
        }
    }

    // endregion

    // region JalriLorCameraViewCallback

    override fun onCameraViewDocumentCaptured(image: ByteArray) {
        // The progress stays visible and the shutter button stays disabled until showScanResult or
        // showError hides them.
        showSearching(true)
        presenter.submitPhoto(image)
    }

    override fun onCameraViewError(errorCode: Int) {
        showSearching(false)
        // A failed automatic detection can be started again; the shutter stays available.
        binding.retryScanAutoButton.setVisibilityOr(binding.jalriLorCameraView.isDocumentAutoDetector())
        showManualScan(true)
    }

    override fun onCameraViewPermissionDenied(permissions: List<String>) {
        // The dialog cannot be cancelled, so the only way out is OK, which closes this activity.
        AlertDialog.Builder(this)
            .setMessage(R.string.checkscan_open_parameter)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            .show()
    }

    // endregion

    private fun showManualScan(visible: Boolean) {
        binding.manualScanLinearLayout.setVisibilityOr(visible)
        binding.takePictureButton.setVisibilityOr(visible)
    }

    private fun showSearching(searching: Boolean) {
        binding.searchDepositProgressBarLayout.setVisibilityOr(searching)
        binding.progressBarSearchDeposit.setVisibilityOr(searching)
        // The shutter button is disabled for as long as the progress is visible.
        binding.takePictureButton.isEnabled = !searching
    }

    companion object {
        private const val EXTRA_SELECTED_ACCOUNT = "SELECTED_ACCOUNT"
        /**
         * This code identifies the verification request in onActivityResult.
         */
        private const val REQUEST_CODE_VERIFICATION = 1

        @JvmStatic
        fun newIntent(context: Context, selectedAccount: CheckScanEligibleAccountViewModel): Intent =
            Intent(context, CheckScanPhotoActivity::class.java)
                .putExtra(EXTRA_SELECTED_ACCOUNT, selectedAccount)
    }
}
