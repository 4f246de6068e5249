/*
 * Sends a GET to a fixed endpoint on the service host and checks the answer for an error type that
 * the global error manager recognises. The response must pass checkResponse and have a body that
 * deserialises as JsonEmptyResponse, but the parsed value is never used. A recognised error goes
 * to the global error manager, and the action it returns decides whether the request is sent
 * again. Timeouts and other I/O failures are rethrown as DataSource network exceptions.
 */
package fr.lorveto.shared.android.network.waf.repository

import android.net.Uri
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.android.network.response.JsonEmptyResponse
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

private const val WAF_ENDPOINT = "virement-wspl/rest/restituerVppSimple"

class WafRemoteDataSource : AbstractDataSource<Unit, Unit>() {

    override fun execute(param: Unit) {
        // The endpoint path is appended to serviceUri as already encoded, so it is not encoded
        // again.
        var url = Uri.parse(serviceUri.toString()).buildUpon().appendEncodedPath(WAF_ENDPOINT).build().toString()
        // replace the host
        url = url.replace("brand-bank.example","main-bank.example")
        val request = Request.Builder().url(url).get().build()
        try {
            val call = client.newCall(request)
            val response = call.execute()
            checkResponse(response)
            // peekBody reads a copy without consuming the body, so the stream read just below is
            // still available. This text is what the error type is parsed from.
            val json = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            objectMapper.readValue(body.byteStream(), JsonEmptyResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            val error = globalErrorManager.parseErrorType(json)
            // An Unknown type means the response counts as normal, and the method ends without any
            // further action.
            if (error !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(error)
                when (action) {
                    // Only this action sends the same request again, once. The retry's body is
                    // checked for emptiness and parsed, but it is not inspected for another error
                    // type.
                    GlobalErrorAction.SuccessWithRetry -> {
                        val callRetry = client.newCall(request)
                        val response = callRetry.execute()
                        checkResponse(response)
                        val body = response.body ?: throw BnppEmptyResponseException(serviceName)
                        objectMapper.readValue(body.byteStream(), JsonEmptyResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> return
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch must come first
            // for timeouts to be mapped separately.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
