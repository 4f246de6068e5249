/*
 * Hosts the QR code scan screen. onCreate injects the graph, inflates the layout, builds the
 * CameraScanController over the injected QrCodeScanner and asks for the camera permission. The
 * activity is itself the ScanBoxScanView: it is attached to the injected decorator in onStart,
 * detached in onStop, and receives showError and showScanSuccess in between. The BarcodeView
 * camera is paused in onPause and onStop and resumed in onResume, and the information menu item
 * opens the FAQ screen.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.checkscan.chooseacccount.CheckScanEligibleAccountViewModel
import fr.lorveto.android.common.checkscan.scan.scanbox.QrCodeScanner
import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxScanView
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CheckScanboxBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CheckScanBoxPhotoActivity : GreenActivity(), ScanBoxScanView {

    /**
     * Decorator through which the controller reaches this view
     */
    @Inject
    lateinit var decorator: com.elnovex.executordecorator.ValueHolder<ScanBoxScanView>

    /**
     * Passed to CameraScanController, which hands it each decoded text.
     */
    @Inject
    lateinit var controller: QrCodeScanner

    /**
     * Class that handle all camera interactions
     */
    lateinit var cameraScanner: CameraScanController


    override fun onCreate(savedInstanceState: Bundle?) {
        //Inject dependency graph which provide all usefull class in this screen
        PhotoComponentFactory.builder().setMainComponent(AppComponentHolder.getComponent()).build().inject(this)
        // Injection runs before super.onCreate, so the injected fields are already set when any
        // later step reads them.
        super.onCreate(savedInstanceState)
        binding = CheckScanboxBinding.inflate(layoutInflater)
        setContentView(binding.root)


        //Setup toolbar using custom base activity
        setupToolbar(binding.toolbarBinding.toolbar)

        // Must follow setContentView, because the controller looks up barcodeView with
        // findViewById while it is being constructed.
        cameraScanner = CameraScanController(this, controller, activityResultRegistry)
        cameraScanner.requestCameraPermission()

        trackScreen("RIB et documents", "RIB et documents/cheques/scan de qr code")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Any items already in the menu are dropped, so only the items from menu_information
        // appear.
        menu.clear()
        menuInflater.inflate(R.menu.menu_information, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_information) {
            startActivity(CheckScanBoxFaqActivity.createIntent(this))
        }
        // The super call also runs for the information item, so the base class still sees the
        // selection.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every error ends the screen: the error is tracked, the dialog can't be cancelled, and its
     * only button finishes the activity.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        trackError(errorDisplayModel)
        AlertDialog.Builder(this)
                .setTitle(errorDisplayModel.title)
                .setMessage(errorDisplayModel.message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    finish()
                }
                .show()
    }

    override fun showScanSuccess() {
        // This screen is not finished here, so it stays under the confirmation screen in the back
        // stack.
        startActivity(CheckScanBoxConfirmationActivity.createIntent(this))
    }

    override fun onPause() {
        binding.barcodeView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.barcodeView.resume()
    }

    override fun onStart() {
        super.onStart()
        // The view is attached on start and detached with setValue(null) in onStop. Keep these two calls
        // paired so the controller never reaches a stopped screen.
        decorator.setValue(this)
    }

    override fun onStop() {
        super.onStop()
        // Pausing here too means the camera is stopped on the stop path before the view is
        // detached.
        binding.barcodeView.pause()
        decorator.setValue(null)
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, selectedAccount: CheckScanEligibleAccountViewModel?): Intent {
            return Intent(context, CheckScanBoxPhotoActivity::class.java)
                    .putExtra("SELECTED_ACCOUNT", selectedAccount)
        }
    }

    /**
     * Set in onCreate and read in onPause, onResume and onStop, which Android calls only after
     * onCreate.
     */
    lateinit var binding: CheckScanboxBinding
}
