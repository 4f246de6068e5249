/*
 * Sends a callback confirmation as a JSON POST and returns the parsed reply. The domain request is
 * copied into JSON request objects, serialized with the shared object mapper and posted to the
 * service URI. The reply passes checkResponse, then the global error manager, which may trigger
 * one resend of the same request, before the body is mapped. Socket timeouts and other I/O
 * failures are rethrown as the DataSource network exceptions.
 */
package fr.lorveto.hubproduct.callback.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.hubproduct.callback.domain.CallbackProductConfirmationRequest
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

class CallbackProductConfirmationDataSource : AbstractDataSource<CallbackProductConfirmationRequest, JsonCallbackProductConfirmationResponse>() {
    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: CallbackProductConfirmationRequest): JsonCallbackProductConfirmationResponse {
        // Nested campaign and optional content are flattened to their fields; the argument order
        // must match the JSON request constructor.
        val request = JsonCallbackProductConfirmationRequest(JsonCampaignRequest(param.campaign.name), JsonOptionalContentRequest(param.optionalContent.civilite, param.optionalContent.idTelematique), param.lastName, param.firstName, param.timeslotUUID, param.phoneNumber, param.skills)
        val req = Request
                .Builder()
                .setUri(serviceUri)
                .post(objectMapper.writeValueAsString(request).toRequestBody(JSON_MEDIA_TYPE))
                .build()

        var answer: JsonCallbackProductConfirmationResponse
        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(req))

            checkResponse(response)

            // peekBody reads a copy, leaving the body unconsumed for mapJsonFromResponse below.
            val jsonResponse = response.peekBody(Long.MAX_VALUE).string()
            // The global error check runs before the body is parsed, so an error body cannot fail
            // the parse first.
            // The global error manager may ask for the call to be sent once more
            val errorType = globalErrorManager.parseErrorType(jsonResponse)
            if (errorType !is ErrorType.Unknown) {
                when(globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The resent response is only checked by checkResponse; its body is not
                        // parsed for global errors again.
                        response = FirebasePerfOkHttpClient.execute(client.newCall(req))
                        checkResponse(response)
                    }
                    else -> {}
                }
            }
            answer = mapJsonFromResponse(response)
        } catch (e: SocketTimeoutException) {
            // Must precede the IOException catch, since SocketTimeoutException is a subclass of
            // it.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return answer
    }
}
