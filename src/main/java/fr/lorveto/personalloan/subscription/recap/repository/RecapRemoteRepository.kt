/*
 * Performs the HTTP call behind the recap. It builds the URL from the inherited serviceUri, sends
 * the request through the inherited client and deserializes the JSON with objectMapper. The raw
 * body is then inspected by globalErrorManager, and a SuccessWithRetry action replays the same
 * request once and returns that second response. Timeouts surface as
 * DataSource.NetworkTimeoutException, and other I/O failures surface as
 * DataSource.NetworkException.
 */
package fr.lorveto.personalloan.subscription.recap.repository

import fr.lorveto.personalloan.common.AbstractApiRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.putEmptyBody
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class RecapRemoteRepository(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : AbstractApiRequest<PersonalLoanRecapRequest, JsonPersonalLoanRecapResponse>(apimMediaHeaderGenerator) {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(
        param: PersonalLoanRecapRequest
    ): JsonPersonalLoanRecapResponse {
        // Placeholders are replaced as plain text, so with projectId "P42" the segment {projectId}
        // becomes P42; optionAssurance contributes its name.
        val url = serviceUri.toString()
            .replace("{projectId}", param.projectId)
            .replace("{optionAssurance}", param.optionAssurance.name)

        val request = withJsonAccept()
            .url(url)
            .putEmptyBody()
            .build()
        try {
            var response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream can still be
            // deserialized below, and Long.MAX_VALUE sets no size limit.
            var body = response.peekBody(Long.MAX_VALUE).string()
            // A missing body and a null parse result both end in BnppEmptyResponseException.
            var personalLoanRecapResponse = objectMapper.readValue<JsonPersonalLoanRecapResponse?>(
                response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                JsonPersonalLoanRecapResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            // The error type is read from the first body even when parsing succeeded, and Unknown
            // skips any handling.
            val errorType = globalErrorManager.parseErrorType(body)
            if (errorType !is ErrorType.Unknown) {
                val action: GlobalErrorAction = globalErrorManager.handleError(errorType)

                when (action) {
                    // The call is replayed once and its response replaces the first one
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retried response is not checked for global errors again, so at most
                        // two calls are made.
                        response = client.newCall(request).execute()
                        checkResponse(response)
                        personalLoanRecapResponse = objectMapper.readValue<JsonPersonalLoanRecapResponse?>(
                            response.body?.byteStream()
                                ?: throw BnppEmptyResponseException(serviceName),
                            JsonPersonalLoanRecapResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> {
                    }
                }
            }
            return personalLoanRecapResponse
        } catch (e: SocketTimeoutException) {
            // This catch comes before the IOException one because SocketTimeoutException is a
            // subclass of IOException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object
}
