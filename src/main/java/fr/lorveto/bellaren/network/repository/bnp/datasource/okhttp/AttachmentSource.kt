/*
 * Downloads one attachment by posting its message and attachment identifiers as form fields to
 * serviceUri. It returns the raw body bytes together with the Content-Type header. Every
 * IOException raised inside execute reaches the caller as NetworkException, including the one
 * thrown for a non-success status and any socket timeout.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.entity.contact.AttachmentConfiguration
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.received.AttachmentResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException

class AttachmentSource : AbstractDataSource<AttachmentConfiguration, AttachmentResponse>() {

    override fun execute(param: AttachmentConfiguration): AttachmentResponse = try {

        val request = Request.Builder()
                .setUri(serviceUri)
                .post(buildFormBody()
                        .add(PARAMETER_MESSAGE_ID, param.messageId)
                        .add(PARAMETER_ATTACHMENT_ID, param.attachmentId)
                        .build()
                )
                .build()

        // An error status is rejected before any body is read.
        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
        // Closing here releases the connection, since the body is never read on this path; the
        // IOException thrown next is caught below and wrapped like any transport error.
        if (!response.isSuccessful) {
            response.close()
            throw IOException("Unexpected HTTP status " + response.code)
        }
        // Holds the Content-Type header value, or null when the server sent none.
        val isValid = response.header(HEADER_CONTENT_TYPE)
        // bytes() reads the whole body into memory, so the attachment's size bounds memory use.
        val bytes = response.body?.bytes()

        if (bytes == null) {
            throw BnppEmptyResponseException(serviceName)
        } else {
            AttachmentResponse(isValid, bytes)
        }

    } catch (networkException: IOException) {
        throw NetworkException(networkException)
    }

    companion object {

        const val HEADER_CONTENT_TYPE = "Content-Type"

        private const val PARAMETER_MESSAGE_ID = "identifiantMessage"
        private const val PARAMETER_ATTACHMENT_ID = "identifiant"
    }
}
