/*
 * Shows a confirmation screen that finishes with RESULT_OK to its caller when the user taps the
 * terminate button or presses back. Callers launch it with one of two factory methods. The
 * text-bearing factory stores a title and a description string resource id as extras. onCreate
 * inflates the layout and then reads those ids. It replaces the title and reworks the description
 * area only for the ids that are present, and it tracks the page once per onCreate.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.addphonenumber

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import fr.lorveto.shared.android.ui.view.setHtmlText
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.databinding.ScaAddPhoneNumberConfirmationBinding

class Af90ScaRequiredAddPhoneNumberConfirmationActivity : GreenLockedActivity() {

    lateinit var binding: ScaAddPhoneNumberConfirmationBinding

    /**
     * Back is handled like the terminate button, so leaving this way also gives the caller
     * RESULT_OK instead of a canceled result.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        private const val TITLE_STRING_RESID_KEY = "Param#0001"
        private const val DESCRIPTION_STRING_RESID_KEY = "Param#0002"
        private const val goneVisibility = View.GONE

        fun createIntentWithTexts(context: Context, @StringRes titleStringResId: Int, @StringRes descriptionStringResId: Int): Intent {
            val intent = Intent(context, Af90ScaRequiredAddPhoneNumberConfirmationActivity::class.java)
            intent.putExtra(TITLE_STRING_RESID_KEY, titleStringResId)
            intent.putExtra(DESCRIPTION_STRING_RESID_KEY, descriptionStringResId)
            return intent
        }

        fun createIntent(context: Context): Intent {
            return Intent(context, Af90ScaRequiredAddPhoneNumberConfirmationActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScaAddPhoneNumberConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // -1 is the fallback for an absent id. An intent built by createIntent carries no extras,
        // so this block is skipped and the layout's own texts stay as they are.
        intent.extras?.let {
            val titleStringResId = it.getInt(TITLE_STRING_RESID_KEY, -1)
            if (titleStringResId != -1) {
                binding.titleTextView.text = getString(titleStringResId)
            }
            val descriptionStringResId = it.getInt(DESCRIPTION_STRING_RESID_KEY, -1)
            // With a description id, the subtitle and textView2 are hidden, and textView1 shows
            // the description string parsed as HTML.
            if (descriptionStringResId != -1) {
                binding.subTitleTextView.visibility = goneVisibility
                binding.textView1.setHtmlText(getString(descriptionStringResId))
                binding.textView2.visibility = goneVisibility
            }
        }
        binding.terminateButton.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        trackPage("DSP2", "Connexion/identification/dsp2/aucun/ajout numero/en attente")
    }
}
