/*
 * Posts an IBAN as a form field and returns the smc part of the parsed RibPdfParentResponse. The
 * form starts from the inherited buildFormBody builder, the JSON reply is parsed from the body
 * stream, a null smc raises BnppEmptyResponseException, and I/O failures, including non-success
 * statuses, become NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.rib.pdf.RibPdfParentResponse
import fr.lorveto.bellaren.network.model.bnp.rib.pdf.RibPdfResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException

class RibPdfFormDataSource :
    AbstractDataSource<String, RibPdfResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): RibPdfResponse {
        // The iban field is added to whatever builder buildFormBody returns before the form is
        // built.
        val request = Request.Builder().setUri(serviceUri)
            .post(buildFormBody()
                .add(
                    "iban",
                    param
                ).build())
            .build()

        // A non-success status is raised with its body before anything reaches the JSON parser.
        return runCatching {
            with(client.newCall(request).execute()){
                // The error body is read as text for the message, so it is consumed before the
                // IOException is thrown.
                if (!isSuccessful) throw IOException("HTTP $code from $serviceName: ${body?.string()}")
                (this.body ?: throw BnppEmptyResponseException(serviceName)).byteStream()
            }.let { response ->
                objectMapper.readValue(response, RibPdfParentResponse::class.java)
            }.let { parsedResponse ->

                parsedResponse.smc ?: throw BnppEmptyResponseException(serviceName)
            }

        }.recoverCatching { t ->
            when (t) {
                is IOException -> throw NetworkException(t)
                else -> throw t
            }

        }.getOrThrow()
    }
}
