/*
 * Calls the info endpoint through the APIM base class and wraps the result with its HTTP status.
 * The query carries the requested mode. The headers carry an app code from the
 * MediaHeaderGenerator, a fixed channel, the device id and a bearer token taken from the
 * parameters. A 204 reply is returned as a code-only result without reading a body. Any other
 * reply is deserialized, checked by globalErrorManager and possibly retried once. Transport
 * failures become DataSource exceptions, and an OkHttpError leaving the inner block is converted
 * by toApimException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.nosecure.JsonGetInfosV2Response
import fr.lorveto.shared.android.network.datasource.OkHttpError
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.net.HttpURLConnection
import java.util.Locale
import okhttp3.Request

class InfosV2DataSource(
    private val apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<GetInfosV2Params, NetworkResponse<JsonGetInfosV2Response>>(apimMediaHeaderGenerator) {

    override fun execute(param: GetInfosV2Params): NetworkResponse<JsonGetInfosV2Response> {
        // The enum name is lowercased with Locale.ROOT so the result does not depend on the device
        // language. For example, a constant named ABC is always sent as mode=abc.
        val infosV2Uri = serviceUri
            .buildUpon()
            .appendQueryParameter("mode", param.mode.name.lowercase(Locale.ROOT))
            .build()
        val request =  Request.Builder()
            .url(infosV2Uri.toString())
            .addHeader("Media", apimMediaHeaderGenerator.getAppCode())
            .addHeader("Channel", "007")
            .addHeader("DeviceId", param.deviceId)
            .addHeader("Authorization", "Bearer ${param.token}")
            .get()
            .build()
        try {
            // The inner try maps socket timeouts and I/O errors, while the outer try only sees
            // OkHttpError that escapes them, so the two layers translate different failures.
            try {
                val speedResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                checkResponse(speedResponse)
                val response: NetworkResponse<JsonGetInfosV2Response> =
                    if (speedResponse.code == HttpURLConnection.HTTP_NO_CONTENT) {
                        NetworkResponse.ResponseOnlyCode204(speedResponse.code)
                    } else {
                        val speedRawResponse = speedResponse.peekBody(Long.MAX_VALUE).string()
                        val response: JsonGetInfosV2Response =
                            speedResponse.body?.byteStream()?.deserialize()
                                ?: throw BnppEmptyResponseException(serviceName)
                        // The error type comes from the raw text of the first response only.
                        val errorType = globalErrorManager.parseErrorType(speedRawResponse)
                        val newResponse: JsonGetInfosV2Response = if (errorType is ErrorType.Unknown) {
                            response
                        } else {
                            when (globalErrorManager.handleError(errorType)) {
                                GlobalErrorAction.SuccessWithRetry -> {
                                    val retrySpeedResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                                    checkResponse(retrySpeedResponse)
                                    // The retry reads its own body, and that body replaces the
                                    // first parsed response as newResponse.
                                    retrySpeedResponse.body?.byteStream()?.deserialize()
                                        ?: throw BnppEmptyResponseException(serviceName)
                                }
                                else -> {
                                    response
                                }
                            }
                        }
                        // The status code wrapped here comes from the first response, even when
                        // newResponse was read from the retry call.
                        NetworkResponse.ResponseWithCode(speedResponse.code, newResponse)
                    }
                return response
            } catch (error: java.net.SocketTimeoutException) {
                throw fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException(error)
            } catch (error: java.io.IOException) {
                throw fr.lorveto.shared.android.network.datasource.DataSource.NetworkException(error)
            }
        } catch (okHttpError: OkHttpError) {
            // toApimException, from the APIM base class, turns the OkHttp error into the exception
            // type that callers of this data source receive.
            throw toApimException(okHttpError)
        }
    }

    companion object
}
