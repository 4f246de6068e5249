/*
 * Fetches the consent-initialisation contract list with a GET to the service URI and parses the
 * JSON body into the response type. The global error manager then reads the same body text. When
 * that manager answers SuccessWithRetry, the identical request is sent once more, and its parsed
 * body replaces the first result. Timeouts are rethrown as NetworkTimeoutException and other IO
 * failures as NetworkException.
 */
package fr.lorveto.demat.cdemat.repository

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
import okhttp3.Request

internal class ConsentInitGetService(apimMediaHeaderGenerator : MediaHeaderGenerator)
    : ApimDataSource<Unit, JsonStatementsAndDocumentsReceptionConsentInitResponse>(apimMediaHeaderGenerator) {

    override fun execute(param: Unit): JsonStatementsAndDocumentsReceptionConsentInitResponse {
        val request: Request = createRequestBuilder().setUri(serviceUri).get().build()
        var result: JsonStatementsAndDocumentsReceptionConsentInitResponse? = null
        try {
            FirebasePerfOkHttpClient.execute(client.newCall(request)).let { response ->
                checkResponse(response)

                // peekBody copies the body without consuming it, so the raw text is still there
                // for error parsing after the object mapper has read the stream.
                val bodyString = response.peekBody(Long.MAX_VALUE).string()

                // Parsing runs before the error check, so a missing body throws
                // BnppEmptyResponseException first. A Jackson parse failure is an IOException and
                // surfaces as NetworkException before any retry is considered.
                result = response.body?.byteStream()?.let {
                            objectMapper.readValue(it, JsonStatementsAndDocumentsReceptionConsentInitResponse::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)

                globalErrorManager.parseErrorType(bodyString).also {
                    // Only an actual error type may ask for the request to be replayed
                    if (it !is ErrorType.Unknown) {
                        // Only SuccessWithRetry causes a second call; any other action keeps the
                        // first parsed result.
                        when (globalErrorManager.handleError(it)) {
                            GlobalErrorAction.SuccessWithRetry -> {
                                // The same Request is replayed once, and the retry's body is not
                                // passed to the error manager again.
                                FirebasePerfOkHttpClient.execute(client.newCall(request)).let { retryResponse ->
                                    checkResponse(retryResponse)

                                    result = retryResponse.body?.byteStream()?.let {
                                                objectMapper.readValue(it, JsonStatementsAndDocumentsReceptionConsentInitResponse::class.java)
                                            } ?: throw BnppEmptyResponseException(serviceName)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch must stay before
            // the IOException one or it would never be reached.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
        // When no exception escaped, result has been set, because each parse branch either assigns
        // it or throws.
        return result!!
    }
}
