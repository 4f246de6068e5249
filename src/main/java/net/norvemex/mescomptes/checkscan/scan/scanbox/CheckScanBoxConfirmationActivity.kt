/*
 * Shows the success screen after a QR code scan identifies the user. "Need help" opens the scan
 * FAQ. The finish button and the back key both start the home screen on the RIB/checks drawer
 * item, and the screen view is tracked once in onCreate.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.CheckScanBoxPhotoConfirmationBinding
import net.norvemex.mescomptes.home.DrawerMenuItem

class CheckScanBoxConfirmationActivity : GreenActivity() {

    companion object {

        fun createIntent(context: Context) = Intent(context, CheckScanBoxConfirmationActivity::class.java)
    }

    lateinit var binding: CheckScanBoxPhotoConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = CheckScanBoxPhotoConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.needHelpButton.setOnClickListener {
            startActivity(CheckScanBoxFaqActivity.createIntent(this))
        }

        binding.finishButton.setOnClickListener {
            // The finish button reuses the back-key path, so both lead to the same home
            // navigation.
            onBackPressed()
        }

        trackScreen(
            "RIB et documents",
            "RIB et documents/cheques/scan de qr code/identification reussie"
        )

    }

    /**
     * super is not called, so the back key does not simply finish this activity. It starts the
     * home intent built by loginFactory for DrawerMenuItem.RIB_CHECKS, with an empty bundle.
     */
    override fun onBackPressed() {
        startActivity(
            loginFactory.getHomeIntentForItem(this, DrawerMenuItem.RIB_CHECKS, Bundle.EMPTY)
        )
    }

}
