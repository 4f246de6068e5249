package net.norvemex.mescomptes.demat.edoc.documentbytype

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fr.lorveto.edoc.infrastructure.android.uploadattachment.AttachmentDisplayModel
import fr.lorveto.edoc.interactor.edocattachment.DataFileForDeleteRequest
import net.norvemex.mescomptes.databinding.ActivityDocumentAttachementBinding

class DocumentByTypeActivity {

    /**
     * Document attachment / KYC
     */
    private suspend fun displayDocumentListCoroutine() {
        solicitationController.refreshDocuments()
    }

    private suspend fun displayKycCoroutine() {
    }

    private suspend fun reloadDocumentCoroutine() {
        // Reloads the document for the same request and document type used by the upload and
        // delete calls.
        documentByTypeController.loadDocument(
            accessAddPieceDisplayModel.requestId,
            accessAddPieceDisplayModel.documentTypeId
        )
    }

    /**
     * Attachment
     */
    private suspend fun setAttachmentListCoroutine() {
        uploadAttachmentController.setAttachments(attachmentList)
    }

    private suspend fun submitAttachmentsCoroutine() {
        // The whole attachmentList is sent together with the request and document type ids.
        transmitDocumentController.transmitDocument(
            accessAddPieceDisplayModel.requestId,
            accessAddPieceDisplayModel.documentTypeId,
            attachmentList
        )
    }

    private suspend fun deleteAttachmentCoroutine(attachment: AttachmentDisplayModel) {
        // The delete request names the attachment by its id within the current request and
        // document type.
        uploadAttachmentController.deleteAttachment(
            DataFileForDeleteRequest(
                accessAddPieceDisplayModel.requestId,
                accessAddPieceDisplayModel.documentTypeId,
                attachment.id
            )
        )
    }

    private suspend fun continueWithoutKycCoroutine() {
    }

    /**
     * Forwards a delete click on one attachment to the activity's listener, so the list holder
     * needs only this adapter and not the activity's listener fields.
     */
    class DeleteAttachmentClickAdapter(private val activity: DocumentByTypeActivity) {
        /**
         * Handle the association of the onDeleteAttachmentButtonClickListener lambda into the main activity.
         * @param attachment the attachment that triggers the click from the user
         */
        fun onDeleteAttachmentButtonClick(attachment: AttachmentDisplayModel) {
            this.activity.onDeleteAttachmentButtonClickListener(attachment)
        }
    }

    class FilePreviewClickAdapter(private val activity: DocumentByTypeActivity) {
        /**
         * Handle the association of the onOpenFilePreviewButtonClickListener lambda into the main activity.
         * @param attachment the attachment that triggers the click from the user
         */
        fun onOpenFilePreviewButtonClick(attachment: AttachmentDisplayModel) {
            this.activity.onOpenFilePreviewButtonClickListener(attachment)
        }
    }

    class RejectReasonClickAdapter(private val activity: DocumentByTypeActivity) {
        /**
         * Handle the association of the onDisplayRejectReasonClickListener lambda into the main activity.
         * @param attachment the attachment that triggers the click from the user
         */
        fun onDisplayRejectReasonClick(attachment: AttachmentDisplayModel) {
            this.activity.onDisplayRejectReasonClickListener(attachment)
        }
    }

    class ReplaceButtonClickAdapter(private val activity: DocumentByTypeActivity) {
        /**
         * Handle the association of the onReplaceButtonClickListener lambda into the main activity.
         * @param attachment the attachment that triggers the click from the user
         */
        fun onReplaceButtonClick(attachment: AttachmentDisplayModel) {
            this.activity.onReplaceButtonClickListener(attachment)
        }
    }

    /**
     * Keeps overlayView in step with the bottom sheet: visible and opaque when expanded, gone when
     * hidden.
     */
    class OverlayBottomSheetCallback(
        private val binding: ActivityDocumentAttachementBinding,
        private val activity: DocumentByTypeActivity
    ) : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Called when the bottom sheet state changes.
         * Show/hide the overlay and add logic to close the bottom sheet when tap outside
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Intermediate states such as dragging or settling are left to onSlide, which drives
            // the overlay alpha.
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    binding.overlayView.alpha = 1f
                    binding.overlayView.visibility = View.VISIBLE
                    // Tapping the overlay while the sheet is expanded hides it; the listener is
                    // set again on each expansion.
                    binding.overlayView.setOnClickListener { view ->
                        hideBottomSheet(view)
                    }
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    // Alpha is reset so the next slide starts the overlay from fully transparent.
                    binding.overlayView.alpha = 0f
                    binding.overlayView.visibility = View.GONE
                }
                else -> { }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            binding.overlayView.alpha = slideOffset
            // slideOffset is used directly as overlay alpha; at 0 the overlay is fully
            // transparent, so visibility is left unchanged rather than forced visible.
            if (slideOffset == 0f) { return }
            binding.overlayView.visibility = View.VISIBLE
        }

        /**
         * Hide the bottom sheet.
         */
        private fun hideBottomSheet(it: View?) {
            // Setting STATE_HIDDEN makes the behavior call onStateChanged with STATE_HIDDEN, which
            // then hides the overlay.
            activity.sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

}
