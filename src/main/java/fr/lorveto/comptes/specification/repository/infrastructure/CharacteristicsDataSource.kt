/*
 * Fetches account characteristics over HTTP for one internal account id and parses the JSON body
 * into CaracteristiqueCommonNewResponseData. execute fills the URL template through buildUrl and
 * sends a GET with fixed headers. It then checks the response, parses it and asks the inherited
 * global error manager whether the raw body carries a known error. When the manager answers
 * SuccessWithRetry, the same request is sent once more and its parsed body replaces the first.
 * Network failures are rethrown as DataSource exceptions.
 */
package fr.lorveto.comptes.specification.repository.infrastructure

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.comptes.specification.repository.data.CaracteristiqueCommonNewResponseData
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

/**
 * Data source that fetches account characteristics.
 */
class CharacteristicsDataSource(
    private val builder: ApiVersionConfig
) : AbstractDataSource<String, CaracteristiqueCommonNewResponseData>() {

    /**
     * Declared for Java callers; BnppEmptyResponseException is thrown when a body is missing or
     * parses to null.
     */
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): CaracteristiqueCommonNewResponseData {
        val url = buildUrl(serviceUri.toString(), param)

        return try {
            val httpRequest = Request.Builder()
                .url(url)
                .header("traceId", "do in anim veniam")
                .header("media", "066")
                .header("brand", "001")
                .get()
                .build()
            val httpCall = client.newCall(httpRequest)
            // FirebasePerfOkHttpClient.execute runs the OkHttp call synchronously while recording
            // it for Firebase Performance Monitoring.
            val response = FirebasePerfOkHttpClient.execute(httpCall)

            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream can still be parsed
            // below and the raw text stays available for error detection.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var parsedResponse = objectMapper.readValue(body.byteStream(), CaracteristiqueCommonNewResponseData::class.java)
                ?: throw BnppEmptyResponseException(serviceName)

            // Error detection runs after a successful parse and only on the first response's text.
            // A retried response is not checked again.
            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the same Request, so the URL and headers are identical.
                        // Any action other than SuccessWithRetry keeps the first parsed response.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(httpRequest))

                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse = objectMapper.readValue(retryBody.byteStream(), CaracteristiqueCommonNewResponseData::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> {}
                }
            }
            parsedResponse
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException extends IOException, so its catch must come first for
            // timeouts to get their own exception type.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    /**
     * Builds the service URL by replacing template parameters:
     * - {idAInternalAccount}: account ID
     * - {accountType}: "IN"
     * - {familyNumber}: "2"
     * - {familyList}: "0207"
     * - {caller}: caller code
     * - {brand}: brand code
     */
    private fun buildUrl(url: String, idInternalAccount: String): String {
        // Each placeholder is replaced literally, and a placeholder missing from the template
        // leaves the URL unchanged for it. Example: for a HelloBank application, {caller} becomes
        // 2 and {brand} becomes 002.
        return url
            .replace("{idAInternalAccount}", idInternalAccount)
            .replace("{accountType}", "IN")
            .replace("{familyNumber}", "2")
            .replace("{familyList}", "0207")
            .replace("{caller}", builder.getCallerCode())
            .replace("{brand}", builder.getBrandCode())
    }

    companion object
}
