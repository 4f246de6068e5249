/*
 * Shows one dispute attachment image with the chosen reason as the toolbar title. Injection builds
 * an AttachmentPresenter around this activity as the ReasonView and fills controller. onCreate
 * then starts a background coroutine that asks the controller to load the reason and then the
 * attachment. The results come back through showReason and showAttachmentName, which switch to the
 * main thread before touching views. The EXTRA_IS_UPLOADED flag decides whether the retry and
 * validate buttons are wired.
 */
package net.norvemex.mescomptes.smartcontestation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.squareup.picasso.Picasso
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.smartcontestation.attachment.AttachmentPresenter
import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentDisplayPresenter
import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentViewModel
import fr.lorveto.smartcontestation.attachment.infrastructure.ReasonView
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.DisplayUploadAttachmentBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class SmartContestationDisplayAttachmentActivity : GreenActivity(), ReasonView {

    private lateinit var binding: DisplayUploadAttachmentBinding

    @Inject
    lateinit var controller: AttachmentDisplayPresenter
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that controller is set before the later steps of onCreate use
        // it.
        AppComponentHolder.getComponent().scopeManager
            .get(SmartContestationComponent::class.java)
            .displayAttachmentInjector(AttachmentPresenter(this))
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = DisplayUploadAttachmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbarInclude.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Defaults to true when the extra is missing, which leaves the buttons unwired.
        val isUploaded = intent.getBooleanExtra(EXTRA_IS_UPLOADED, true)

        setupButtons(isUploaded)

        // Both loads run one after the other in the same background block, reason first.
        coroutineSwitcher.runOnBackground {
            controller.loadReason()
            controller.loadAttachment()
        }
    }

    private fun setupButtons(isUploaded: Boolean) {
        // Only the not-uploaded case shows the bottom bar and attaches listeners. Otherwise the
        // bar keeps whatever visibility the layout gives it.
        if (!isUploaded) {
            binding.bottomGuidelineLinearLayout.setVisibility(View.VISIBLE)
            binding.retryButton.setOnClickListener(::finishWithResult)
            binding.validateButton.setOnClickListener(::closeOnClick)
        }
    }

    private fun finishWithResult(view: View) {
        // Sets result code 14 before finishing, while closeOnClick sets no result, so the
        // launching screen can tell the two buttons apart.
        setResult(14)
        finish()
    }

    private fun closeOnClick(view: View) {
        finish()
    }

    override fun showReason(reason: String) {
        coroutineSwitcher.runOnMain {
            supportActionBar?.setTitle(reason)
        }
    }

    override fun showAttachmentName(attachment: AttachmentViewModel) {
        coroutineSwitcher.runOnMain {
            // Loads the attachment's file into imageFile on the main thread, where the view is
            // touched.
            Picasso.get().load(attachment.file)
                .into(binding.imageFile)
        }
    }

    companion object {

        private const val EXTRA_IS_UPLOADED = "EXTRA_IS_UPLOADED"

        /**
         * The Boolean passed here is what onCreate reads to choose the button setup.
         */
        fun createIntent(context: Context, isUploaded: Boolean) =
            Intent(context, SmartContestationDisplayAttachmentActivity::class.java)
                .putExtra(EXTRA_IS_UPLOADED, isUploaded)
    }
}
