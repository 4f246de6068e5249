/*
 * Sends a date-range search as a JSON POST to the service URI and returns the parsed advice-search
 * response. The range from the DocumentSearchConfiguration is formatted into a search parameter,
 * serialized with the shared objectMapper and sent through the Firebase Performance wrapper around
 * the inherited OkHttp client. The raw body also goes to globalErrorManager. When it answers
 * SuccessWithRetry, the same request is sent once more and the second body is returned instead of
 * the first. Socket timeouts and other I/O failures come back out as the DataSource network
 * exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.entity.document.DocumentSearchConfiguration
import fr.lorveto.bellaren.network.model.bnp.document.search.BnpDematSearchParameter
import fr.lorveto.bellaren.network.model.bnp.document.search.advice.JsonAdviceSearchResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.network.helpers.DateHelper
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class AdviceSearchDataSource :
        AbstractDataSource<DocumentSearchConfiguration, JsonAdviceSearchResponse>() {

    override fun execute(param: DocumentSearchConfiguration): JsonAdviceSearchResponse {
        // Both ends of the range go through DateHelper.format, so the server receives the string
        // form that helper produces, not date objects.
        val searchParameter = BnpDematSearchParameter().apply {
            dateDebut = DateHelper.format(param.beginDate)
            dateFin = DateHelper.format(param.endDate)
        }
        // The body is built from an in-memory string, so the same Request can be sent again by the
        // retry branch below.
        val request = Request.Builder().setUri(serviceUri)
            .post(objectMapper.writeValueAsString(searchParameter).toRequestBody(JSON_MEDIA_TYPE))
            .build()
        try {
            var speedResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(speedResponse)
            // peekBody copies the bytes without consuming the body, so the byte stream read on the
            // next line still holds the full content.
            val speedRawResponse = speedResponse.peekBody(Long.MAX_VALUE).string()
            var response: JsonAdviceSearchResponse = speedResponse.body?.byteStream()?.let { objectMapper.readValue(it, JsonAdviceSearchResponse::class.java) }
                    ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(speedRawResponse)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        speedResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(speedResponse)
                        response = speedResponse.body?.byteStream()?.let { objectMapper.readValue(it, JsonAdviceSearchResponse::class.java) }
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            return response
        } catch (e: java.net.SocketTimeoutException) {
            // SocketTimeoutException extends IOException, so this catch has to stay above the next
            // one, or timeouts would be reported as plain network errors.
            throw fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException(e)
        } catch (e: java.io.IOException) {
            throw fr.lorveto.shared.android.network.datasource.DataSource.NetworkException(e)
        }
    }
}
