/*
 * Cancels a transfer request with a PUT whose JSON body gives CLIENT as the cancellation reason.
 * The response is then checked for a global error. The request object is built once and reused, so
 * a retry sends an identical call. A missing body, or one that maps to null, raises
 * BnppEmptyResponseException. I/O failures are rethrown as the data source's network exceptions,
 * and timeouts stay distinct from other failures.
 */
package fr.lorveto.pisp.error.cancel.repository.transferRequest

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.pisp.error.cancel.repository.JsonPispTransferRequestCancelRequest
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class TransferRequestCancelRemoteSource(headerGenerator: MediaHeaderGenerator) : ApimDataSource<String, Unit>(headerGenerator) {

    override fun execute(param: String) {
        val request = createRequestBuilder()
                .url(serviceUri.toString().replace("{0}", param))
                .put(objectMapper.writeValueAsString(JsonPispTransferRequestCancelRequest("CLIENT")).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Raw body is kept aside to detect a global error in the payload
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            // peekBody read a copy of the content, so this body stream has not been consumed yet.
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            objectMapper.readValue(body.byteStream(), Unit::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(rawBody)
            // Unknown means no global error was recognised, so the method returns after the first
            // response.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // Only SuccessWithRetry leads to a second call. Every other action ends the
                    // method without further work.
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The request is sent once more
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        objectMapper.readValue(retryBody.byteStream(), Unit::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this clause must stay before
            // the generic one to keep timeouts distinct.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object {}
}
