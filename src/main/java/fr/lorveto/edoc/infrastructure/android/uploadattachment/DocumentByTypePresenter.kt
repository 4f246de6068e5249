/*
 * Turns a document type result into screen state. On success the raw attachments always reach the
 * view first. An empty list then yields only a send banner, while a non-empty list yields the
 * optional title, the row models, the missing-pieces message and both button states. A failure
 * becomes an error display model.
 */
package fr.lorveto.edoc.infrastructure.android.uploadattachment

import android.content.res.Resources

import fr.lorveto.edoc.StringIds
import fr.lorveto.edoc.interactor.edocattachment.GetDocumentTypeInteractor
import fr.lorveto.shared.error.ErrorPresenter

/**
 * Presents document type loading results on the DocumentByTypeView.
 */
class DocumentByTypePresenter(
    private val view: DocumentByTypeView,
    private val errorPresenter: ErrorPresenter,
    private val resources: Resources,
    private val helper: AttachmentDisplayMapper,
    private val bannerHelper: AttachmentBannerHelper,
    private val buttonHelper: AttachmentButtonHelper
) {

    fun handleResponse(documentByTypeResponse: GetDocumentTypeInteractor.DocumentTypeResult) {
        when (documentByTypeResponse) {
            is GetDocumentTypeInteractor.DocumentTypeResult.Success -> {
                val aggregateDocumentType = documentByTypeResponse.aggregateDocumentType
                val attachments = aggregateDocumentType.attachments
                view.showAttachments(attachments)

                if (attachments.isEmpty()) {
                    showNoAttachments(documentByTypeResponse)
                } else {
                    showLoadedDocument(documentByTypeResponse)
                }
            }
            is GetDocumentTypeInteractor.DocumentTypeResult.Failure -> view.showError(errorPresenter.toDisplayModel(documentByTypeResponse.throwable))
        }
    }

    private fun showNoAttachments(documentByTypeResponse: GetDocumentTypeInteractor.DocumentTypeResult.Success) {
        // The flag tells the view whether to show the banner: false when digital upload is not
        // allowed, true otherwise.
        if (!documentByTypeResponse.aggregateDocumentType.isDigitalAllowed) {
            view.showSendBanner(resources.getString(StringIds.edoc_nothing_to_send_for_this_document), false)
        } else {
            view.showSendBanner(resources.getString(StringIds.edoc_no_file_uploaded_for_this_document), true)
        }
    }

    private fun showLoadedDocument(documentByTypeResponse: GetDocumentTypeInteractor.DocumentTypeResult.Success) {
        val aggregateDocumentType = documentByTypeResponse.aggregateDocumentType
        val attachments = aggregateDocumentType.attachments

        aggregateDocumentType.additionalInformation?.let { view.showTitle(it) }

        val displayModels = helper.toDisplayModels(attachments)
        // This is null when no pieces are listed, or when the count is enough and nothing is
        // refused.
        val missingPiecesMessage = bannerHelper.getMissingPiecesMessage(
            attachments,
            aggregateDocumentType.piecesRequired
        )
        view.showDisplayModels(displayModels, missingPiecesMessage)

        // A null or empty piecesRequired becomes the helper's default of five, so two files with
        // no listed pieces still enable adding.
        view.setAddEnabled(buttonHelper.hasMissingAttachments(attachments, aggregateDocumentType.piecesRequired?.size))
        // Here a null or zero count skips the size check, so transmit depends only on the
        // statuses.
        view.setTransmitEnabled(
            buttonHelper.canTransmit(
                attachments,
                aggregateDocumentType.piecesRequired?.size
            )
        )
    }
}
