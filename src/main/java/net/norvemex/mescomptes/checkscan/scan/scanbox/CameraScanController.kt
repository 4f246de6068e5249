/*
 * Drives QR code capture on the screen's BarcodeView and the camera permission flow around it.
 * Construction registers a permission launcher in the given registry and starts a single QR decode
 * at once; the owner then calls requestCameraPermission. An empty refusal list starts decoding
 * again. A refusal that can still be explained shows a rationale dialog that can ask again, and
 * any other refusal offers the app's system settings page. Each decoded text pauses the view and
 * goes to the QrCodeScanner, and cancelling either dialog finishes the activity.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import fr.lorveto.android.common.checkscan.scan.scanbox.QrCodeScanner
import fr.lorveto.android.common.contracts.CameraPermissionContract
import net.norvemex.mescomptes.R

class CameraScanController(
        private val activity: Activity,
        private val controller: QrCodeScanner,
        private val registry: ActivityResultRegistry
) {

    /**
     * Looked up during construction, so the activity's content view must already hold a view with
     * R.id.barcodeView.
     */
    private val barcodeView = activity.findViewById<BarcodeView>(R.id.barcodeView)
    /**
     * The settings screen's result comes back to the activity's own result handling under this
     * code, not to this class.
     */
    private val cameraSettingsRequestCode = 666
    private lateinit var checkPermissionsForCamera: ActivityResultLauncher<Unit>

    init {
        registerPermissionLauncher()
    }

    private val scanCallback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            if (result.text == null) {
                return
            }
            // Pausing first stops the camera before the text is handed on, so no further frames
            // are decoded while the controller handles it.
            barcodeView.pause()
            controller.onQrCodeScanned(result.text)
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below scanCallback; above it, decodeSingle would receive a callback that is not yet set.
     */
    init {
        startScanning()
    }

    /**
     * Not cancellable, so the user must either ask for the permission again or leave the screen.
     */
    private fun showPermissionRationale() {
        AlertDialog.Builder(activity)
                .setTitle(activity.resources.getString(R.string.checkscan_box_photo_title))
                .setCancelable(false)
                .setMessage(activity.resources.getString(R.string.checkscanbox_photo_permission_denied))
                .setPositiveButton(R.string.common_activate_camera) { dialog, _ -> onRetryPermissionClicked(dialog) }
                .setNegativeButton(R.string.common_cancel) { _, _ -> onRationaleCancelled() }
                .show()
    }
    /**
     * Reached when the system will no longer explain the refusal, so the only ways forward are the
     * settings page or leaving.
     */
    private fun showOpenSettingsDialog() {
        AlertDialog.Builder(activity)
                .setTitle(activity.resources.getString(R.string.checkscan_box_photo_title))
                .setCancelable(false)
                .setMessage(activity.resources.getString(R.string.checkscan_open_parameter))
                .setPositiveButton(R.string.common_open_parameter) { dialog, _ -> onOpenSettingsClicked(dialog) }
                .setNegativeButton(R.string.common_cancel) { _, _ -> onSettingsCancelled() }
                .show()
    }

    /**
     * Called from the first init block, so the launcher exists before requestCameraPermission can
     * launch it.
     */
    private fun registerPermissionLauncher() {
        this.checkPermissionsForCamera = registry.register("key", CameraPermissionContract(), ActivityResultCallback { result ->
            onPermissionResult(result)
        })
    }

    private fun onPermissionResult(permissions: List<String>) {
        when {
            // an empty result means no permission was refused
            permissions.isEmpty() -> startScanning()
            // This returns false once the user has denied with "don't ask again", which sends that
            // case to the settings dialog.
            ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA) -> showPermissionRationale()
            else -> showOpenSettingsDialog()
        }
    }

    /**
     * Limiting the decoder factory to QR_CODE keeps other barcode types from being reported, and
     * decodeSingle asks for one result rather than a stream.
     */
    private fun startScanning() {
        val formats = listOf(BarcodeFormat.QR_CODE)
        barcodeView.setDecoderFactory(DefaultDecoderFactory(formats))
        barcodeView.decodeSingle(scanCallback)
    }

    /**
     * Public entry point; the activity calls it right after building this controller.
     */
    fun requestCameraPermission() = checkPermissionsForCamera.launch(Unit)

    private fun onRationaleCancelled() {
        activity.finish()
    }

    private fun onOpenSettingsClicked(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        // Opens the system details page for this app's own package, where the camera permission
        // can be granted by hand.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null))
        intent.addCategory("android.intent.category.DEFAULT")
        activity.startActivityForResult(intent, cameraSettingsRequestCode)
    }

    private fun onRetryPermissionClicked(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        requestCameraPermission()
    }

    private fun onSettingsCancelled() {
        activity.finish()
    }

}
