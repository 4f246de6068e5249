/*
 * Fetches the client profile with a GET call that takes no input, and maps the JSON body into
 * JsonClientProfileResponse. execute sends the request and checks it. It keeps a peeked copy of
 * the body for global error detection, then parses the stream. If the global error manager returns
 * SuccessWithRetry, it replays the identical request once and returns that second result instead.
 */
package fr.lorveto.lifeinsurance.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class ClientProfileDataSource constructor(
      private val lifeInsuranceMediaHeaderGenerator: LifeInsuranceDataSource
) : ApimDataSource<Unit, JsonClientProfileResponse>(lifeInsuranceMediaHeaderGenerator) {

    companion object

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    public override fun execute(param: Unit): JsonClientProfileResponse {
        // Built from a plain Request.Builder rather than createRequestBuilder. The only header set
        // here is Media, taken from getAppCode of the injected LifeInsuranceDataSource, which is
        // why that constructor argument is kept as a property.
        val request = Request.Builder()
            .addHeader("Media", lifeInsuranceMediaHeaderGenerator.getAppCode())
            .setUri(serviceUri)
            .get()
            .build()

        var response: JsonClientProfileResponse? = null

        try {
            val okHttpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(okHttpResponse)

            val responseString = okHttpResponse.peekBody(Long.MAX_VALUE).string()

            response = objectMapper.readValue(
                okHttpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(
                    serviceName
                ), JsonClientProfileResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            // A recognised global error may ask for the call to be replayed once
            when (val errorType = globalErrorManager.parseErrorType(responseString)) {
                is ErrorType.Unknown -> {}
                else -> {
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            val retryOkHttpResponse =
                                FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(retryOkHttpResponse)
                            response = objectMapper.readValue(
                                retryOkHttpResponse.body?.byteStream()
                                    ?: throw BnppEmptyResponseException(serviceName),
                                JsonClientProfileResponse::class.java
                            ) ?: throw BnppEmptyResponseException(serviceName)
                        }

                        else -> {}
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is itself an IOException. This handler must stay ahead of the
            // IOException one, or timeouts would surface as NetworkException instead of
            // NetworkTimeoutException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        // Every path that reaches this return has assigned response from a successful parse. Each
        // failure inside the try throws instead, either directly or through the catch blocks.
        return response!!
    }
}
