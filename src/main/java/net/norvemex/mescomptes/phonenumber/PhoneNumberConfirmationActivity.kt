/*
 * Shows a confirmation screen whose title, description and optional key-pass activation button
 * come from intent extras written by the companion factories. onCreate injects dependencies,
 * inflates the view binding, rejects intents lacking the title or description extra, then binds
 * each view from its extra. The activate button starts one of two enrolment activities, chosen by
 * a feature flag, under request code 1000, and any result for that code closes this screen. When
 * the intent carries the flag set by createIntentFromAf90, closing, pressing back and returning
 * from activation all set RESULT_OK before finishing.
 */
package net.norvemex.mescomptes.phonenumber

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import fr.lorveto.batch.BatchScreen
import fr.lorveto.shared.android.ui.view.setHtmlText
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.featureflipper.FeatureFlag
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PhoneNumberConfirmationBinding
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.hub.notenrolled.KeypassRewriteNotEnrolledActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class PhoneNumberConfirmationActivity : GreenActivity() {

    @Suppress("SpellCheckingInspection")
    companion object {

        /**
         * Extras are keyed by plain strings that onCreate and the bind methods read back; passing
         * 0 as the title or description resource hides that text view instead of failing.
         */
        fun createIntent(context: Context, titleRes: Int, description: Int, shouldDisplayKeypass: Boolean): Intent {
            val result = Intent(context, PhoneNumberConfirmationActivity::class.java)
            result.putExtra("title", titleRes)
            result.putExtra("description", description)
            result.putExtra("keypass incitement", shouldDisplayKeypass)
            return result
        }

        /**
         * Builds the same intent as createIntent and adds the flag that onCreate copies into
         * fromAf90.
         */
        fun createIntentFromAf90(context: Context, titleRes: Int, description: Int, shouldDisplayKeypass: Boolean): Intent {
            val result = createIntent(context, titleRes, description, shouldDisplayKeypass)
            result.putExtra("EXTRA_FROM_AF_90", true)
            return result
        }
    }

    /**
     * Set once in onCreate from the intent; when true, every exit path reports RESULT_OK to the
     * caller.
     */
    private var fromAf90 = false
    private lateinit var binding: PhoneNumberConfirmationBinding

    /**
     * Wired to the terminate button in onCreate; the view argument is only there to match the
     * listener call.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClick(view: View) {
        if (fromAf90) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    /**
     * Both branches use request code 1000, so onActivityResult closes this screen the same way
     * whichever enrolment flow ran.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onActivateClick(view: View) {

        if (fromAf90) {
            trackButton("Confirmation num - Activer cle digitale")
        }


        if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
            val intent = KeypassRewriteNotEnrolledActivity.buildIntent(this)
            startActivityForResult(intent, 1000)
        } else {
            val intent = KeyPassFragmentActivity.newProfileIntent(this)
            startActivityForResult(intent, 1000)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // resultCode and data are not read, so a cancelled enrolment also closes the screen.
            1000 -> {
                if (fromAf90) {
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }


    /**
     * Without the flag, default back handling runs and no RESULT_OK is set.
     */
    override fun onBackPressed() {
        if (fromAf90) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so injected members are already set when the
        // base class setup runs.
        PhoneNumberComponent.newBuilder()
                .setMainComponent(AppComponentHolder.component)
                .build()
                .inject(this)
        super.onCreate(savedInstanceState)

        binding = PhoneNumberConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent
        // Only presence is checked here; a value of 0 passes and bindTitle or bindDescription then
        // hides the view.
        if (!intent.hasExtra("title")) {
            throw IllegalArgumentException("need title")
        }
        if (!intent.hasExtra("description")) {
            throw IllegalArgumentException("need description")
        }

        // An intent built by plain createIntent lacks this extra, so the flag defaults to false.
        fromAf90 = intent.getBooleanExtra("EXTRA_FROM_AF_90", false)

        binding.terminateButton.setOnClickListener { onCloseClick(it) }
        binding.activateKeypassButton.setOnClickListener { onActivateClick(it) }
        bindTitle(intent)

        bindDescription(intent)

        bindKeypassButton(intent)
    }

    private fun bindDescription(intent: Intent) {
        // The string is rendered through setHtmlText, while the title uses a plain setText with
        // the resource id.
        val descriptionRes = intent.getIntExtra("description", 0)
        if (descriptionRes != 0) {
            binding.descriptionTextView.setHtmlText(getString(descriptionRes))
        } else {
            binding.descriptionTextView.visibility = View.GONE
        }
    }

    private fun bindTitle(intent: Intent) {
        val titleRes = intent.getIntExtra("title", 0)
        if (titleRes != 0) {
            binding.titleTextView.setText(titleRes)
        } else {
            binding.titleTextView.visibility = View.GONE
        }
    }

    private fun bindKeypassButton(intent: Intent) {
        val shouldShowKeypassIncitation = intent.getBooleanExtra("keypass incitement", false)
        val keypassButton = binding.activateKeypassButton
        keypassButton.setVisibilityOr(shouldShowKeypassIncitation, View.INVISIBLE)
        // Greying the terminate text only happens when the activation button is offered; otherwise
        // its colour is left as laid out.
        if (shouldShowKeypassIncitation) {
            // When the KeyPass incitement button is shown, the terminate button is greyed out
            val terminateButton = binding.terminateButton
            terminateButton.setTextColor(ContextCompat.getColor(terminateButton.context, R.color.darkGrey))
        }
    }

    override fun onStart() {
        // Runs on every start, so the pop-up check and screen tracking repeat each time the user
        // returns to this screen.
        super.onStart()

        // Questionnaire pop-up
        loadPopUpIfNeeded("nextoutils_questionnaire_json_ANR_MOBILE")
        batchWrapper.trackScreen(BatchScreen.ANR)
    }
}
