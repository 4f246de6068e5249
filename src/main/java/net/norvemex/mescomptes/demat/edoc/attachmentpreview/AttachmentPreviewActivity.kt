/*
 * Previews one edoc attachment, identified by collect, type and piece ids passed in the intent. In
 * onCreate, a Dagger component built around an UploadAttachmentController for this activity fills
 * attachmentPreviewController. The activity then starts the controller's work on a background
 * coroutine. As the AttachmentView, the activity receives showPreview, openFile or showError. Each
 * of these switches back to the main thread before touching views, and either flips the
 * ViewFlipper to the image or PDF child or shows the error dialog. When launched from KYC,
 * dismissing a dialog also ends the screen with RESULT_FIRST_USER.
 */
package net.norvemex.mescomptes.demat.edoc.attachmentpreview

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import fr.lorveto.edoc.UploadAttachmentController
import fr.lorveto.edoc.infrastructure.android.uploadattachment.AttachmentView
import fr.lorveto.edoc.infrastructure.android.uploadattachment.DeleteAttachmentHandler
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import java.io.File
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.EdocAttachmentPreviewBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class AttachmentPreviewActivity : GreenActivity(), AttachmentView {

    private lateinit var binding: EdocAttachmentPreviewBinding

    /**
     * This is lateinit and assigned by injectInto at the start of onCreate. Reading it before then
     * throws.
     */
    lateinit var attachmentPreviewController: DeleteAttachmentHandler

    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * These extras are read lazily on first access, so the intent is consulted only when the
     * background call or the title needs them.
     */
    private val idCollect by lazy { intent.requireStringExtra(PARAM_ID_COLLECT) }
    private val idType by lazy { intent.requireStringExtra(PARAM_ID_TYPE) }
    private val idPiece by lazy { intent.requireStringExtra(PARAM_ID_PIECE) }

    private val label by lazy { intent.requireStringExtra(PARAM_LABEL) }
    private val isFromKyc by lazy { intent.getBooleanExtra(IS_FROM_KYC, false) }

    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)

        // Outside the KYC flow, dismissing only closes the dialog and the screen stays open.
        if (isFromKyc) {
            setResult(Activity.RESULT_FIRST_USER)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs first in onCreate, before the background call reads the controller. The
        // controller receives this activity, presumably so its results can arrive through the
        // AttachmentView methods below.
        DaggerAttachmentPreviewComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .setEdocModule(UploadAttachmentController(this))
            .build()
            .injectInto(this)

        super.onCreate(savedInstanceState)
        binding = EdocAttachmentPreviewBinding.inflate(layoutInflater)

        setContentView(binding.root)
        val toolbar = binding.edocAttachmentToolbar.toolbar
        setupToolbar(toolbar)

        supportActionBar?.title = label

        // The controller call is kept off the main thread. Its outcome reaches the UI only through
        // the runOnMain callbacks.
        coroutineSwitcher.runOnBackground {
            attachmentPreviewController.deleteAttachment(
                idCollect,
                idType,
                idPiece
            )
        }
    }

    override fun showPreview(bitmap: Bitmap) {
        coroutineSwitcher.runOnMain {
            // View updates are wrapped in runOnMain because these callbacks can be invoked from
            // the background work started in onCreate.
            binding.edocAttachmentPreviewViewFlipper.displayedChild = ATTACHMENT_PREVIEW_IMAGE_CHILD
            binding.imageViewer.setImageBitmap(bitmap)
        }
    }

    override fun openFile(file: File) {
        coroutineSwitcher.runOnMain {
            binding.edocAttachmentPreviewViewFlipper.displayedChild = ATTACHMENT_PREVIEW_PDF_CHILD
            binding.pdfViewer.setPdf(file)
        }
    }

    override fun showError() {
        coroutineSwitcher.runOnMain { super.showDialog() }
    }

    companion object {
        /**
         * These values are ViewFlipper child indexes, so they must match the order of children in
         * the layout.
         */
        private const val ATTACHMENT_PREVIEW_PDF_CHILD = 1
        private const val ATTACHMENT_PREVIEW_IMAGE_CHILD = 2

        /**
         * These are the intent keys shared by createIntent and the lazy readers above.
         */
        private const val PARAM_ID_COLLECT = "PARAM#1"
        private const val PARAM_ID_TYPE = "PARAM#2"
        private const val PARAM_ID_PIECE = "PARAM#3"
        private const val PARAM_LABEL = "PARAM#4"
        private const val IS_FROM_KYC = "PARAM#5"

        fun createIntent(
            context: Context,
            idCollect: String,
            idType: String,
            idPiece: String,
            label: String,
            isFromKyc: Boolean
        ) = Intent(context, AttachmentPreviewActivity::class.java)
            .apply {
                putExtra(PARAM_ID_COLLECT, idCollect)
                putExtra(PARAM_ID_TYPE, idType)
                putExtra(PARAM_ID_PIECE, idPiece)
                putExtra(PARAM_LABEL, label)
                putExtra(IS_FROM_KYC, isFromKyc)
            }
    }
}
