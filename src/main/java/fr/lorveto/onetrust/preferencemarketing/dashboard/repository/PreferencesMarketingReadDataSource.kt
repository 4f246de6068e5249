/*
 * Performs the consent read call. It builds the GET URL from the service URI and the param, runs
 * it through the Firebase-instrumented OkHttp client, and maps the JSON body to
 * JsonPreferencesMarketingReadResponse. The global error manager also checks the raw body and may
 * ask for a single replay of the same request. Network failures leave as DataSource exceptions,
 * with timeouts kept apart from other I/O errors.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard.repository

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class PreferencesMarketingReadDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator,
) : ApimDataSource<PreferencesMarketingReadParam, JsonPreferencesMarketingReadResponse>(
    apimMediaHeaderGenerator
) {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: PreferencesMarketingReadParam): JsonPreferencesMarketingReadResponse {
        return try {
            // The {collectionPointName} placeholder in the service URI is replaced by the param
            // value before scopeCode and brandCode are appended as query parameters.
            val url =
                Uri.parse(serviceUri.toString().replace("{collectionPointName}", param.collectionPointName))
                    .buildUpon()
                    .appendQueryParameter("scopeCode", param.scopeCode)
                    .appendQueryParameter("brandCode", param.brandCode)
                    .build()
            val request = createRequestBuilder().get().setUri(url).build()

            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody copies the body without consuming it, so the stream can still be read by
            // the mapper below; this raw text is used only for error parsing.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var data = objectMapper.readValue(body.byteStream(), JsonPreferencesMarketingReadResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                // Only SuccessWithRetry replays the request. The replayed body replaces data
                // without a further error check, and any other action keeps the first data.
                if (action == GlobalErrorAction.SuccessWithRetry) {
                    val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                    checkResponse(retryResponse)
                    val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                    data = objectMapper.readValue(retryBody.byteStream(), JsonPreferencesMarketingReadResponse::class.java)
                        ?: throw BnppEmptyResponseException(serviceName)
                }
            }

            return data
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
