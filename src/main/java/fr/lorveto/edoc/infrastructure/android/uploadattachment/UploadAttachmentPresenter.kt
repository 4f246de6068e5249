/*
 * Forwards an upload result to an UploadAttachmentView: a success is reported directly, and a
 * failure's throwable is first turned into a display model by ErrorPresenter.
 */
package fr.lorveto.edoc.infrastructure.android.uploadattachment

import fr.lorveto.edoc.interactor.edocattachment.EdocAttachmentInteractor
import fr.lorveto.shared.error.ErrorPresenter

class UploadAttachmentPresenter(val view : UploadAttachmentView,
                                val errorPresenter: ErrorPresenter) {
    fun handleResponse(response : EdocAttachmentInteractor.UploadResult) {
        if (response is EdocAttachmentInteractor.UploadResult.Success){
            view.onUploadSucceeded()
        } else if (response is EdocAttachmentInteractor.UploadResult.Failure){
            view.showError(errorPresenter.toDisplayModel(response.throwable))
        }
    }
}
