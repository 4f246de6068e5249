/*
 * Asks the user to enrol in the digital key and keeps them from leaving without a choice. The
 * continue button, or the retention dialog's activate button, launches the enrolment flow through
 * keypassProcessLauncher, picking the rewrite or the legacy activity by the NEW_KEYPASS_2022 flag.
 * A RESULT_OK result closes this screen, while a cancel or a back press shows the non-cancelable
 * retention dialog, whose later button is the only other way out.
 */
package net.norvemex.mescomptes.keypass.enrolboost

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import fr.lorveto.shared.featureflipper.FeatureFlag
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.EnrolBoostActivityBinding
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.hub.notenrolled.KeypassRewriteNotEnrolledActivity

class EnrolBoostActivity : GreenActivity() {

    private lateinit var keypassProcessLauncher: ActivityResultLauncher<Intent>

    /**
     * The dialog is built on its first show only, and setCancelable(false) means it closes only
     * through one of its two buttons.
     */
    private val cancelDialogLazy = lazy {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.enrol_boost_cancel_dialog_title))
            .setMessage(getString(R.string.enrol_boost_cancel_dialog_message))
            .setCancelable(false)
            .setPositiveButton(R.string.enrol_boost_cancel_dialog_activate_btn, this::onActivateButtonClick)
            .setNegativeButton(R.string.enrol_boost_cancel_dialog_later_btn, this::onLaterButtonClick)
            .create()
    }
    /**
     * Delegating to cancelDialogLazy lets onDestroy check isInitialized without forcing the dialog
     * to be created.
     */
    private val cancelDialog by cancelDialogLazy

    private fun onActivateButtonClick(dialog: DialogInterface, which: Int) {
        trackButton("Popin retention cle digitale - activer maintenant")
        dialog.dismiss()

        // Mirrors the branch in onContinueClicked, so changing the enrolment flow means editing
        // both places.
        if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
            keypassProcessLauncher.launch(KeypassRewriteNotEnrolledActivity.newIntent(this, true))
        } else {
            keypassProcessLauncher.launch(KeyPassFragmentActivity.newProfileIntent(this))
        }
    }

    private fun onLaterButtonClick(dialog: DialogInterface, which: Int) {
        trackButton("Popin retention cle digitale - activer plus tard")
        dialog.dismiss()
        finish()
    }

    private fun onContinueClicked(view: View) {
        trackButton("Sollicitation enrolement cle digitale - poursuivre")

        if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
            keypassProcessLauncher.launch(KeypassRewriteNotEnrolledActivity.newIntent(this, true))
        } else {
            keypassProcessLauncher.launch(KeyPassFragmentActivity.newProfileIntent(this))
        }
    }

    private fun onEnrolResult(result: ActivityResult) {
        // Only these two codes are handled, and any other result code leaves the screen as it is.
        // A cancelled enrolment goes through onBackPressed, so the retention dialog appears again.
        when (result.resultCode) {
            Activity.RESULT_OK -> finish()
            Activity.RESULT_CANCELED -> onBackPressed()
        }
    }

    /**
     * Does not call super, so back never closes the activity directly and always shows the
     * retention dialog instead.
     */
    override fun onBackPressed() {
        trackScreen("Cle digitale", "Connexion/cle digitale/enrolement/sollicitation/popin retention")
        cancelDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = EnrolBoostActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.continueButton.setOnClickListener(this::onContinueClicked)

        trackScreen("Cle digitale", "Connexion/cle digitale/enrolement/sollicitation")

        // Registered in onCreate because the Activity Result API requires registration before the
        // activity reaches the started state.
        keypassProcessLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onEnrolResult)
    }

    override fun onDestroy() {
        // Checks initialization first, so a dialog that was never shown is not built just to be
        // dismissed. Dismissing a shown dialog here avoids leaking its window.
        if (cancelDialogLazy.isInitialized()) cancelDialog.dismiss()
        super.onDestroy()
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, EnrolBoostActivity::class.java)
    }
}
