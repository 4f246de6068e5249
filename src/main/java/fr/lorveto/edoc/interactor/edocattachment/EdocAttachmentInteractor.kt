/*
 * Sends a batch of attachments for one collect and document type, then reports the outcome to the
 * presenter. uploadAttachments reads the user's iKpiPhysical from the session and relabels
 * attachments waiting to be sent as processing. It wraps everything in a TransmitDocumentRequest
 * and hands that to transmitDocument. IllegalArgumentException and NetworkException become
 * UploadResult.Failure, a completed call becomes Success, and either result goes to
 * handleResponse. Exceptions of other types are not caught here.
 */
package fr.lorveto.edoc.interactor.edocattachment

import fr.lorveto.edoc.domain.Attachment
import fr.lorveto.edoc.domain.AttachmentStatus
import fr.lorveto.edoc.domain.Status2
import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentPresenter
import fr.lorveto.edoc.infrastructure.http.TransmitDocumentRequest
import fr.lorveto.edoc.interactor.TransmitDocumentInteractor
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.session.SessionStore

class EdocAttachmentInteractor(private val repository: TransmitDocumentInteractor,
                               private val presenter: UploadAttachmentPresenter,
                               private val sessionRepository: SessionStore) {
    @Throws(SessionStore.SessionException::class)
    private fun getUserIKpiPhysical(): String {
        val profile = sessionRepository.profile
        // A null iKpiPhysical throws IllegalArgumentException, which uploadAttachments turns into
        // UploadResult.Failure before any request is built.
        return profile.iKpiPhysical ?: throw IllegalArgumentException("The user iKpiPhysical is invalid")
    }

    // Attachments still waiting to be sent are flagged as being processed
    private fun markToSendAsProcessing(attachmentList : List<Attachment>): List<Attachment> {
        val newList: MutableList<Attachment> = ArrayList(attachmentList.size)
        for(attachment in attachmentList)
            // Each attachment is copied into a new list, so the caller's list is left as it was.
            // For example, a TO_SEND attachment becomes PROCESSING with code DP, and any other
            // status is kept as is.
            newList.add(attachment.copy(status =
                if(attachment.status.attachmentStatus != AttachmentStatus.TO_SEND)
                    attachment.status
                else
                    Status2(AttachmentStatus.PROCESSING, "DP")
            ))

        return newList
    }

    fun uploadAttachments(idCollect: String, idType: String, attachmentList : List<Attachment>) {
        val uploadResult: UploadResult = try {
            // The identifier is read first, so a missing one stops the upload before the
            // repository is called.
            val transmitRequest =
                TransmitDocumentRequest(idCollect, idType, getUserIKpiPhysical(), markToSendAsProcessing(attachmentList))
            repository.transmitDocument(transmitRequest)
            UploadResult.Success
        } catch (e1: IllegalArgumentException) {
            UploadResult.Failure(e1)
        } catch (e2: NetworkException) {
            UploadResult.Failure(e2)
        }
        // Reached after success and after both caught failures, so the presenter gets one result
        // per upload.
        presenter.handleResponse(uploadResult)
    }

    /**
     * Result handed to the presenter; Failure keeps the exception that was caught.
     */
    sealed class UploadResult {
        object Success : UploadResult()
        data class Failure(val throwable: Throwable) : UploadResult()
    }
}
