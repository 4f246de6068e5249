/*
 * Sends the attachment list of a collection type by PUT as a JSON array and reads back a Boolean.
 * Each domain attachment is mapped field by field to a JsonAttachment, with dates formatted as
 * text and status reduced to its realStatus, then serialized with the shared object mapper. The
 * reply goes through the same global error check as the other sources, with at most one retry
 * whose result replaces the first.
 */
package fr.lorveto.edoc.infrastructure.http

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class UpdatePieceAttachmentsDataSource : AbstractDataSource<TransmitDocumentRequest, Boolean>() {

    override fun execute(param: TransmitDocumentRequest): Boolean {

        val uri = serviceUri
            .buildUpon()
            .appendPath(param.idCollect)
            .appendPath("types")
            .appendPath(param.idType)
            .appendPath("pieces")
            .build()

        // The pattern yields milliseconds and an offset with a colon, such as +02:00, or Z when
        // the offset is zero; a new formatter is built on each call.
        val formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")

        // An empty attachmentList still produces a request, with an empty JSON array as its body;
        // a null acquisitionDate stays null.
        val data = param.attachmentList.map { attachment ->

            JsonAttachment(
                id = attachment.id,
                label = attachment.label,
                ownerId = attachment.ownerId,
                employeeId = attachment.employeeId,
                channel = attachment.channel,
                acquisitionDate = attachment.acquisitionDate?.let { formatter.format(it) },
                size = attachment.size,
                receivedFormat = attachment.receivedFormat,
                status = attachment.status.realStatus,
                rejectionReason = attachment.rejectionReason,
                rejectionComment = attachment.rejectionComment,
                controlIterationAchieved = attachment.controlIterationAchieved,
                position = attachment.position
            )

        }.serializeAttachments().toRequestBody(JSON_MEDIA_TYPE)

        // Built with a plain OkHttp builder, so channel and Content-Type are set explicitly here.
        val request = Request.Builder()
            .setUri(uri)
            .addHeader("channel", "004")
            .addHeader("userId", param.iKpiPhysical)
            .addHeader("Content-Type", "application/json")
            .put(data)
            .build()

        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // The body is peeked so the error manager can read the raw text while the stream stays
            // available for deserialization.
            val httpJsonedBody = response.peekBody(Long.MAX_VALUE).string()
            val firstResult = response.body?.byteStream()?.deserialize<Boolean>()
                ?: throw BnppEmptyResponseException(serviceName)

            // Handle first response with Global Error Manager
            globalErrorManager.parseErrorType(httpJsonedBody).let { errorType ->
                if (errorType !is ErrorType.Unknown) {
                    // A retry result is returned without a second pass through the error manager.
                    when (globalErrorManager.handleError(errorType) ) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(response)
                            return response.body?.byteStream()?.deserialize<Boolean>()
                                    ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> Unit // otherwise we take the first response
                    }
                }
            }
            return firstResult


        } catch (exception: SocketTimeoutException) {
            // The timeout catch must stay above the IOException catch, since
            // SocketTimeoutException is a subclass of it.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }

    private fun List<JsonAttachment>.serializeAttachments(): String = objectMapper.writeValueAsString(this)

}
