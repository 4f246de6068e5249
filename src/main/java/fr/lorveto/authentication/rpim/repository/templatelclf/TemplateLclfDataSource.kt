/*
 * Fetches the LCLF template over OkHttp as a CAS security response. The URL is built from the
 * request, the body is parsed, and the raw text is checked by the inherited global error manager.
 * When that manager answers SuccessWithRetry, the same request is sent once more and its parsed
 * body replaces the first; any other answer keeps the first parse. Socket timeouts are rethrown as
 * NetworkTimeoutException and other I/O failures as NetworkException.
 */
package fr.lorveto.authentication.rpim.repository.templatelclf

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityResponse
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class TemplateLclfDataSource(
    private val urlBuilder: TemplateLclfUrlBuilder,
) : AbstractDataSource<TemplateLclfRequest, JsonCASSecurityResponse>() {

    override fun execute(param: TemplateLclfRequest): JsonCASSecurityResponse {
        // A null URL means the login URL had no host. The exception is thrown before the try
        // block, so it is not rewrapped by the catches below.
        val url = urlBuilder.buildUrl(param.loginUrl, param.gridType.gridName)
            ?: throw NetworkException("Resolved template LCLF URL is null : loginUrl = ${param.loginUrl}, gridType = ${param.gridType}")
        val request = Request.Builder().url(url).build()

        return try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody buffers the whole body without consuming it, so byteStream() below can
            // still read it; this call must come before byteStream().
            val rawString: String = response.peekBody(Long.MAX_VALUE).string()
            var t = response.body?.byteStream()?.let {
                objectMapper.readValue(it, JsonCASSecurityResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            // Errors are detected on the raw text of the first response only.
            val error = globalErrorManager.parseErrorType(rawString)
            if (error !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(error)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // There is only one retry. The second body is parsed and returned without
                        // being checked for errors again.
                        response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)
                        t = response.body?.byteStream()?.let {
                            objectMapper.readValue(it, JsonCASSecurityResponse::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
            t
        } catch (exception: SocketTimeoutException) {
            throw NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw NetworkException(exception)
        }
    }
}
