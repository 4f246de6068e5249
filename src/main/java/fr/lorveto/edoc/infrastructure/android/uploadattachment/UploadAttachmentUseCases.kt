/*
 * Gathers six attachment interactors behind one object, so callers can add, replace, check or
 * delete attachments through a single entry point. Each method passes its requests unchanged to
 * exactly one interactor and returns nothing. Any outcome must therefore reach the caller through
 * whatever those interactors report on their own. No state is kept between calls, and no call
 * order is enforced here.
 */
package fr.lorveto.edoc.infrastructure.android.uploadattachment

import fr.lorveto.edoc.domain.Attachment
import fr.lorveto.edoc.interactor.edocattachment.AddAttachmentInteractor
import fr.lorveto.edoc.interactor.edocattachment.AddPictureInteractor
import fr.lorveto.edoc.interactor.edocattachment.CheckAttachmentsInteractor
import fr.lorveto.edoc.interactor.edocattachment.DataFileForAddRequest
import fr.lorveto.edoc.interactor.edocattachment.DataFileForDeleteRequest
import fr.lorveto.edoc.interactor.edocattachment.DeleteAndAddFileInteractor
import fr.lorveto.edoc.interactor.edocattachment.DeleteAndAddPictureInteractor
import fr.lorveto.edoc.interactor.edocattachment.DeleteAttachmentInteractor
import fr.lorveto.edoc.interactor.edocattachment.PictureForAddRequest

class UploadAttachmentUseCases(private val addPictureFromCameraInteractor: AddPictureInteractor,
                                        private val addFileFromFolderBrowserInteractor: AddAttachmentInteractor,
                                        private val replacementPictureFromCameraInteractor: DeleteAndAddPictureInteractor,
                                        private val replacementFileFromFolderBrowserInteractor: DeleteAndAddFileInteractor,
                                        private val replacementAttachmentInteractor: CheckAttachmentsInteractor,
                                        private val deleteAttachmentInteractor: DeleteAttachmentInteractor
    ) {
    /**
     * Camera pictures and browsed files use different interactors and request types, so a picture
     * request cannot be sent through addFileFromBrowser.
     */
    fun addPicture(pictureForAddRequest : PictureForAddRequest) {
        addPictureFromCameraInteractor.addPicture(pictureForAddRequest)
    }

    fun addFileFromBrowser(dataFileForAddRequest : DataFileForAddRequest) {
        addFileFromFolderBrowserInteractor.addAttachment(dataFileForAddRequest)
    }

    /**
     * The delete request and the add request go to one interactor together. That interactor, not
     * this class, decides how the removal and the addition are sequenced.
     */
    fun replacePicture(dataFileForDeleteRequest: DataFileForDeleteRequest, pictureForAddRequest: PictureForAddRequest) {
        replacementPictureFromCameraInteractor.deleteAndAddPicture(dataFileForDeleteRequest,pictureForAddRequest)
    }

    fun replaceFileFromBrowser(dataFileForDeleteRequest: DataFileForDeleteRequest, dataFileForAddRequest: DataFileForAddRequest) {
        replacementFileFromFolderBrowserInteractor.deleteAndAddFile(dataFileForDeleteRequest, dataFileForAddRequest)
    }

    /**
     * Hands the whole list to CheckAttachmentsInteractor.checkAttachments. Nothing is deleted or
     * added directly in this method.
     */
    fun replaceAttachments(attachmentList : List<Attachment>) {
        replacementAttachmentInteractor.checkAttachments(attachmentList)
    }

    fun deleteAttachment(dataFileForDeleteRequest: DataFileForDeleteRequest) {
        // Uses the same DataFileForDeleteRequest type that serves as the delete half of both
        // replace methods.
        deleteAttachmentInteractor.deletePiece(dataFileForDeleteRequest)

    }
}
