/*
 * Routes a piece-loading result to the view: an image's base64 is decoded and previewed, and a
 * PDF's base64 is written to a temporary file and opened.
 */
package fr.lorveto.edoc.infrastructure.android.uploadattachment

import fr.lorveto.edoc.interactor.edocattachment.GetPieceBase64Interactor
import fr.lorveto.shared.android.util.ResponseConverter

/**
 * Presents GetPieceBase64Interactor results.
 */
class AttachmentResponsePresenter(
    private val view: AttachmentView,
    private val converter: ResponseConverter
) {

    fun handleResponse(response: GetPieceBase64Interactor.Base64Result) {
        when (response) {
            is GetPieceBase64Interactor.Base64Result.ImageSuccess -> {
                // A decode failure ends in the same argument-less showError as an unavailable
                // piece, so the view cannot tell the causes apart.
                when (val result = converter.decodeBitmap(response.base64)) {
                    is ResponseConverter.BitmapResult.Success -> view.showPreview(result.bitmap)
                    is ResponseConverter.BitmapResult.BitmapFailure -> view.showError()
                }
            }
            is GetPieceBase64Interactor.Base64Result.PdfSuccess -> {
                // A failure to write the file likewise ends in showError.
                when (val result = converter.writeTempPdf(response.base64)) {
                    is ResponseConverter.FileResult.Success -> view.openFile(result.file)
                    is ResponseConverter.FileResult.FileFailure -> view.showError()
                }
            }
            is GetPieceBase64Interactor.Base64Result.Unavailable -> view.showError()
        }
    }
}
