/*
 * Sends a GET to serviceUri through the OkHttp client wrapped for Firebase Performance and parses
 * the body into JsonEligibilityAnrResponse. It also checks the raw JSON for a global error. When
 * the global error manager answers SuccessWithRetry, the request is sent exactly once more and
 * that parse replaces the first one; any other action keeps the first result. Timeouts and other
 * I/O failures are wrapped into the DataSource exception types.
 */
package fr.lorveto.anr.enrollment.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class MailEligibilityRemoteDataSource : AbstractDataSource<Unit, JsonEligibilityAnrResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonEligibilityAnrResponse {
        val request = Request.Builder()
            .setUri(serviceUri)
            .get()
            .build()

        // lancer la requête
        try {

            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // vérifier s'il y a des erreurs globales

            val jsonString = response.peekBody(Long.MAX_VALUE).string()
            // peekBody copied the body without consuming it, so the stream can still be read here;
            // a null body throws BnppEmptyResponseException.
            var jsonObject = response.body?.byteStream()?.let { objectMapper.readValue(it, JsonEligibilityAnrResponse::class.java) }
                ?: throw BnppEmptyResponseException(serviceName)
            // The error check runs on the peeked copy because the stream above has already been
            // consumed by objectMapper.
            val errorType = globalErrorManager.parseErrorType(jsonString)

            // ErrorType.Unknown skips global error handling altogether and returns the first
            // parse.
            errorType.takeIf { it !is ErrorType.Unknown }?.let {
                when (globalErrorManager.handleError(it)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // relancer la requête une seule fois
                        val responseWithRetry = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        // The retried response is not checked for global errors again, which caps
                        // the retries at one.
                        checkResponse(responseWithRetry)
                        jsonObject =
                            responseWithRetry.body?.byteStream()?.let { objectMapper.readValue(it, JsonEligibilityAnrResponse::class.java) }
                                ?: throw BnppEmptyResponseException(serviceName)

                    }
                    else -> {}
                }
            }
            return jsonObject
        } catch (exception: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch must stay before
            // the broader one.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }
}
