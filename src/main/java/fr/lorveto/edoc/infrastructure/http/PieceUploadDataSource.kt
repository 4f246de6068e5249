/*
 * Uploads a new piece as a multipart form POST to the collection/type/pieces path. execute picks
 * how the file part is built from the request's content type, wraps it together with a JSON piece
 * descriptor, sends it, and turns the outcome into a success or failure result. Images come from
 * the request's file; every other type is read through the content resolver from the request's
 * uri.
 */
package fr.lorveto.edoc.infrastructure.http

import android.content.ContentResolver
import fr.lorveto.edoc.domain.AddPieceRequest
import fr.lorveto.edoc.interactor.AddPieceResult
import fr.lorveto.shared.android.network.datasource.OkHttpError
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import java.io.FileNotFoundException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Suppress("EXPERIMENTAL_API_USAGE")
class PieceUploadDataSource(
    val contentResolver: ContentResolver,
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<AddPieceRequest, AddPieceResult>(apimMediaHeaderGenerator) {

    override fun getChannel(): String = "004"

    override fun execute(param: AddPieceRequest): AddPieceResult {

        val uri = serviceUri
            .buildUpon()
            .appendPath(param.idCollect)
            .appendPath("types")
            .appendPath(param.idType)
            .appendPath("pieces")
            .build()

        // Only AttachmentType.IMAGE takes the image path; any other value is uploaded as PDF
        // bytes.
        val multipart = if (param.contentType == AttachmentType.IMAGE) {
            buildImageMultipart(param)
        } else {
            buildFileMultipart(param)
        }

        val request = createRequestBuilder()
            .setUri(uri)
            .addHeader("userId", param.iKpiPhysical)
            .addHeader("Content-Type", "multipart/form-data")
            .post(multipart)
            .build()

        // Only OkHttpError becomes Failure; other exceptions, such as a missing input stream,
        // propagate.
        return try {
            executeAndValidate(request)
            AddPieceResult.Success
        } catch (e: OkHttpError) {
            AddPieceResult.Failure
        }
    }

    private fun buildImageMultipart(pieceRequest: AddPieceRequest): MultipartBody {
        // The file is read from disk only when the body is written, and it is always labelled
        // image/jpeg.
        val file = pieceRequest.file.asRequestBody(contentType = "image/jpeg".toMediaTypeOrNull())
        val piece = PieceName(
            label = pieceRequest.file.name,
            receivedFormat = "NUM"
        )
        return buildMultipart(pieceRequest, piece.serializePieceName(), file)
    }

    private fun buildFileMultipart(pieceRequest: AddPieceRequest): MultipartBody {
        // A null stream from the resolver becomes FileNotFoundException; use closes the stream
        // after all bytes are read into memory.
        val stream = contentResolver.openInputStream(pieceRequest.uri) ?: throw FileNotFoundException()
        val file = stream.use { it.readBytes() }.toRequestBody(contentType = "application/pdf".toMediaTypeOrNull())
        val piece = PieceName(
            label = pieceRequest.file.name,
            receivedFormat = "NUM"
        )
        return buildMultipart(pieceRequest, piece.serializePieceName(), file)
    }

    /**
     * Produces two form parts: "file" carrying the body under the file's name, and "piece"
     * carrying the serialized descriptor string.
     */
    private fun buildMultipart(pieceRequest: AddPieceRequest, pieceName: String, file: RequestBody) =
        MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", pieceRequest.file.name, file)
            .addFormDataPart("piece", pieceName)
            .build()

    private fun PieceName.serializePieceName(): String = objectMapper.writeValueAsString(this)

}
