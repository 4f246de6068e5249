/*
 * Asks the user to confirm a masked phone number during strong authentication, or to go to the
 * mail screen instead. onCreate builds a component that injects a status-check controller and a
 * save-number controller, each wired to a screen wrapping this activity, and then starts the
 * status check in the background. The controllers report back through the PhoneNumberStatusView
 * and SaveNumberView callbacks, which hop to the main thread before touching views. Editing the
 * number, or having no number, opens the mail activity under request code 1000, and its result is
 * forwarded as this activity's own result.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.nooption

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.CompoundButton
import fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus.PhoneNumberStatusScreen
import fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus.infrastructure.PhoneNumberStatusCheckAdapter
import fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus.infrastructure.PhoneNumberStatusView
import fr.lorveto.authentication.infrastructure.strongauthentication.savenumber.SaveNumberScreen
import fr.lorveto.authentication.infrastructure.strongauthentication.savenumber.infrastructure.SaveNumberTrigger
import fr.lorveto.authentication.infrastructure.strongauthentication.savenumber.infrastructure.SaveNumberView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.underlineText
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.StrongAuthenticationMailActivity
import net.norvemex.mescomptes.databinding.ActivityStrongAuthentication90jNoOptionBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import javax.inject.Inject

class StrongAuthenticationNoOptionActivity : GreenActivity(), PhoneNumberStatusView, SaveNumberView {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, StrongAuthenticationNoOptionActivity::class.java)
    }

    @Inject
    lateinit var controller: PhoneNumberStatusCheckAdapter

    @Inject
    lateinit var controllerSaveNumber: SaveNumberTrigger

    private lateinit var binding: ActivityStrongAuthentication90jNoOptionBinding

    /**
     * Lifecycle-bound switcher: controller calls go through runOnBackground, and every view-facing
     * callback wraps its work in runOnMain.
     */
    private val switcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built and attached before super.onCreate, so both @Inject fields are
        // set before checkStatus is launched at the end of this method.
        StrongAuthenticationNoOptionComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .setPhoneNumberStatusModule(PhoneNumberStatusScreen(this))
            .setSaveNumberModule(SaveNumberScreen(this))
            .build()
            .attach(this)

        super.onCreate(savedInstanceState)

        binding = ActivityStrongAuthentication90jNoOptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configureView()

        // The outcome arrives later through exactly one of showMaskedNumber, showEmptyNumber or
        // showNumberUnknown.
        switcher.runOnBackground { controller.checkStatus() }

        trackScreen("DSP2", "Connexion/identification/dsp2/aucun/confirmation anr")
    }

    private fun configureView() {
        // Child 1 stays displayed until showMaskedNumber flips the root to child 0.
        binding.root.displayedChild = 1

        val text = binding.modifyTextView.text.toString()
        val spannable = SpannableString(text)
        spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
        binding.modifyTextView.underlineText()
        binding.modifyTextView.setOnClickListener(::onModifyClick)

        binding.validateButton.setOnClickListener(::onValidateClick)

        // The validate button is enabled only while the box is checked; see onConfirmCheckChanged.
        binding.confirmCheckBox.setOnCheckedChangeListener(this::onConfirmCheckChanged)
    }

    private fun onConfirmCheckChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        binding.validateButton.isEnabled = isChecked
    }

    override fun showMaskedNumber(phoneNumberAnonymous: String) {
        switcher.runOnMain {
            // Swaps from child 1 to the content child that holds numberTextView.
            binding.root.displayedChild = 0

            binding.numberTextView.text = phoneNumberAnonymous
        }
    }

    override fun showEmptyNumber() {
        // With no number to confirm, the user is sent straight to the mail screen.
        switcher.runOnMain { openMailActivity() }
    }

    override fun showNumberUnknown() {
        switcher.runOnMain {
            // Clears any loading state left on the validate button before the dialog appears.
            binding.validateButton.stopLoading()

            val builder = androidx.appcompat.app.AlertDialog.Builder(this@StrongAuthenticationNoOptionActivity)
                .setMessage(R.string.common_ws_generic_error_message_fallback)
                .setCancelable(false)

            builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                finish()
            }
                .show()
        }
    }

    private fun onValidateClick(view: View) {
        trackButton("Confirmation num - valider")
        // The loading state stays until showSaveError or showNumberUnknown stops it.
        binding.validateButton.startLoading()
        switcher.runOnBackground {
            controllerSaveNumber.save()
        }
    }

    override fun showSaveError() {
        switcher.runOnMain {
            binding.validateButton.stopLoading()
            // Passes result code 198 back to the caller before closing.
            setResult(198)
            finish()
        }
    }

    private fun onModifyClick(view: View) {
        trackButton("Confirmation num - modifier")
        openMailActivity()
    }

    private fun openMailActivity() {
        // Request code 1000 is the value onActivityResult matches to recognise this launch.
        startActivityForResult(StrongAuthenticationMailActivity.createIntent(this), 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The mail screen's result code is forwarded unchanged. For example, if it returns
        // RESULT_OK, the caller receives RESULT_OK and this activity closes. Other request codes
        // go to the superclass.
        if (requestCode == 1000) {
            setResult(resultCode)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
