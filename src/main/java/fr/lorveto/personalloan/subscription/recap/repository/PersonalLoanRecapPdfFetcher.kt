/*
 * Fetches the recap PDF response for a loan project. It fills the project and document-type
 * placeholders in the service URI, sends a GET through the Firebase-instrumented OkHttp client,
 * and maps the JSON body to JsonPersonalLoanRecapPdfResponse. The global error manager also reads
 * the raw body, and when it returns SuccessWithRetry the same request is sent once more and that
 * parsed body is returned instead. I/O failures are rethrown as DataSource exceptions.
 */
package fr.lorveto.personalloan.subscription.recap.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.personalloan.common.AbstractApiRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class PersonalLoanRecapPdfFetcher(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : AbstractApiRequest<PersonalLoanRecapPdfRequest, JsonPersonalLoanRecapPdfResponse>(
    apimMediaHeaderGenerator
) {
    @Throws(
        BnppEmptyResponseException::class
    )
    override fun execute(param: PersonalLoanRecapPdfRequest): JsonPersonalLoanRecapPdfResponse {
        // Placeholders are replaced as plain text, so projectId "P1" and idTypeDoc "D2" turn
        // ".../{projectId}/doc/{idTypeDoc}" into ".../P1/doc/D2".
        val url = serviceUri.toString()
            .replace("{projectId}", param.projectId)
            .replace("{idTypeDoc}", param.idTypeDoc)
        val request = this.withJsonAccept()
            .url(url)
            .get()
            .build()
        try {
            var httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            this.checkResponse(httpResponse)
            // peekBody copies the body without consuming it, which keeps the raw text for error
            // parsing while byteStream is read below; Long.MAX_VALUE sets no size cap.
            val tmpResponse = httpResponse.peekBody(Long.MAX_VALUE).string()

            // A missing body raises BnppEmptyResponseException carrying the service name.
            var response =
                httpResponse.body?.byteStream()?.let {
                    objectMapper.readValue(
                        it,
                        JsonPersonalLoanRecapPdfResponse::class.java
                    )
                }
                    ?: throw BnppEmptyResponseException(serviceName)

            // The first response is checked for errors only after it has parsed; ErrorType.Unknown
            // means no recognized error, and that parse is returned unchanged.
            val errorType = globalErrorManager.parseErrorType(tmpResponse)
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)

                when (action) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry is a single extra call with the same built request; its body
                        // is parsed but not checked for errors again, and any other action keeps
                        // the first result.
                        val onRetrytRequest = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        this.checkResponse(onRetrytRequest)

                        response = onRetrytRequest.body?.byteStream()?.let {
                            objectMapper.readValue(
                                it,
                                JsonPersonalLoanRecapPdfResponse::class.java
                            )
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> {
                    }
                }
            }

            return response

        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch must come first
            // or timeouts would surface as generic network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object {
    }
}
