package fr.lorveto.hubproduct.productinformationdetail.infrastructure

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class ProductInformationDetailLoader : AbstractDataSource<String, JsonProductInformationDetail>() {
    override fun execute(param: String): JsonProductInformationDetail {
        val request = Request.Builder().url(param).get().build()
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

            checkResponse(response)

            // Peeking copies the body so the raw text can be inspected while the stream is still
            // read below.
            val rawResponse = response.peekBody(Long.MAX_VALUE).string()
            var responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)

            // Error detection reads the raw text, before the payload is parsed.
            val errorType = globalErrorManager.parseErrorType(rawResponse)
            if (errorType !is ErrorType.Unknown) {
                // The global error handler may ask for the request to be sent once more
                when (globalErrorManager.handleError(errorType)) {
                    // The same request is sent once more and its parse replaces the first result;
                    // there is no further retry.
                    GlobalErrorAction.SuccessWithRetry -> {
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))

                        checkResponse(retryResponse)

                        // A retry with no body fails the whole load instead of keeping the first
                        // result.
                        responseBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }
            // The body is parsed only after the error check, so an error payload is handled
            // before it can fail the parse. A parse that yields null counts as an empty response
            // rather than a success.
            return objectMapper.readValueNotNull(responseBody.byteStream())
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
