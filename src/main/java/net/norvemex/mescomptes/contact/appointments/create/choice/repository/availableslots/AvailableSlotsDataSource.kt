/*
 * Sends an available-slots request as a JSON POST to the service URI and turns the reply into an
 * AvailableSlotsResponse. execute serializes the parameter with objectMapper, runs the call
 * through FirebasePerfOkHttpClient, checks it with checkResponse and parses the body. The raw text
 * also goes to globalErrorManager, and when a recognized error's action is SuccessWithRetry, the
 * same request is sent once more and its body replaces the first result. Timeouts and other I/O
 * failures are rethrown as DataSource network exceptions.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableslots

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class AvailableSlotsDataSource : AbstractDataSource<JsonGetAvailableAdvisorSlotRequest, AvailableSlotsResponse>(){
    override fun execute(param: JsonGetAvailableAdvisorSlotRequest): AvailableSlotsResponse {
        val request = Request.Builder().setUri(serviceUri).post(
            objectMapper.writeValueAsString(param).toRequestBody(
                JSON_MEDIA_TYPE
            )
        ).build()
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody copies the body without consuming it, so the stream can still be
            // deserialized on the next line.
            val responseAsString = response.peekBody(Long.MAX_VALUE).string()
            var responseBody = response.body?.let {
                objectMapper.readValue(it.byteStream(), AvailableSlotsResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            val error = globalErrorManager.parseErrorType(responseAsString)
            // Unknown means no recognized error, so the first parsed body is returned unchanged.
            if (error !is ErrorType.Unknown) {
                val action =
                    globalErrorManager.handleError(error)
                when (action) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        val response2 = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response2)
                        responseBody = response2.body?.byteStream()?.let {
                            objectMapper.readValue(it, AvailableSlotsResponse::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                    }
                }
            }
            return responseBody

        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
