/*
 * Shows a captured picture so the user can accept it or ask to take it again, then hands the
 * choice back to the launching screen as the activity result. Callers build the launch intent with
 * createIntent, which stores the picture URI as a string and the title under private keys.
 * onCreate reads those keys back, displays the image and wires the two buttons. Each button sets a
 * result code and finishes.
 */
package net.norvemex.mescomptes.demat.edoc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import fr.lorveto.shared.android.util.requireStringExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.EdocPictureValidationBinding

class EdocPictureValidationActivity : GreenActivity() {

    private lateinit var binding: EdocPictureValidationBinding

    private fun finishWithOk(view: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun finishWithResultCode(view: View) {
        setResult(RETAKE_PICTURE_RESULT_CODE)
        finish()
    }

    private fun bindClickListeners() {
        binding.edocValidationValidateButton.setOnClickListener { finishWithOk(it) }
        binding.edocValidationRetakePictureButton.setOnClickListener { finishWithResultCode(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EdocPictureValidationBinding.inflate(layoutInflater)

        setContentView(binding.root)
        val toolbar = binding.edocValidationToolbar.toolbar
        setupToolbar(toolbar)

        // The title is optional on read, so an intent without it keeps the default toolbar title.
        intent.getStringExtra(TITLE_EXTRA)?.let { supportActionBar?.setTitle(it) }

        // The URI travels as a string extra and is parsed back here. It must be present, unlike
        // the title.
        val saveImage = Uri.parse(intent.requireStringExtra(PARAM_PICTURE))
        binding.edocValidationPreviewImageView.setImageURI(saveImage)
        // This is set as the default, so leaving by back or up reports a cancel rather than a
        // choice.
        setResult(Activity.RESULT_CANCELED)

        bindClickListeners()
    }

    companion object {

        /**
         * This is a custom result code, so callers can tell a retake apart from RESULT_OK (-1) and
         * RESULT_CANCELED (0).
         */
        private const val RETAKE_PICTURE_RESULT_CODE = 1998

        private const val PARAM_PICTURE = "Param#1"
        private const val TITLE_EXTRA = "Param#10"

        fun createIntent(context: Context, title: String, pictureUri: Uri): Intent {
            return Intent(context, EdocPictureValidationActivity::class.java).apply {
                putExtra(PARAM_PICTURE, pictureUri.toString())
                putExtra(TITLE_EXTRA, title)
            }
        }
    }
}
