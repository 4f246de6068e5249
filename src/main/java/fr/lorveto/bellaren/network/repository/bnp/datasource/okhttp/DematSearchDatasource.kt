/*
 * Sends a BnpDematSearchParameter as a JSON POST body to the configured service URI and maps the
 * reply into a BnpContractSearchResponse. The body is peeked as text for the global error manager
 * before its stream is consumed by the mapper. A non-Unknown error whose handling returns
 * SuccessWithRetry causes the same request to be posted once more and that second reply to be
 * returned without another check. Any other action returns the first reply. Timeouts and I/O
 * errors are wrapped in the data source's network exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.document.search.BnpContractSearchResponse
import fr.lorveto.bellaren.network.model.bnp.document.search.BnpDematSearchParameter
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class DematSearchDatasource : AbstractDataSource<BnpDematSearchParameter, BnpContractSearchResponse>() {
    override fun execute(param: BnpDematSearchParameter): BnpContractSearchResponse {
        // The parameter is serialized once here; the same body is resent unchanged if the request
        // is replayed.
        val request = Request.Builder().setUri(serviceUri)
            .post(
                objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE)
            ).build()

        return try {

            // Reading the peeked copy first leaves the body stream intact for the mapper below.
            client.newCall(request).execute().also { checkResponse(it) }.let { response ->
                val jsonResponse = response.peekBody(Long.MAX_VALUE).string()
                // An absent body and one that maps to null both throw BnppEmptyResponseException
                // before the error check gets a chance to run.
                val importedResponse: BnpContractSearchResponse = response.body?.byteStream()?.let {
                    objectMapper.readValue(it, BnpContractSearchResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
                } ?: throw BnppEmptyResponseException(serviceName)

                // ErrorType.Unknown means no recognized global error, so the mapped reply is
                // returned directly.
                when(val error = globalErrorManager.parseErrorType(jsonResponse)) {
                    is ErrorType.Unknown -> importedResponse
                    else -> {
                        // The action is held in a local only to be switched on; SuccessWithRetry
                        // is the sole case that makes a second call.
                        val action = globalErrorManager.handleError(error)
                        when(action) {
                            // Replay the same request once and use its result
                            GlobalErrorAction.SuccessWithRetry -> {
                                // The retried reply is mapped the same way but is not passed to
                                // parseErrorType, so at most two posts happen per execute.
                                client.newCall(request).execute().also { checkResponse(it) }.run {
                                    body?.byteStream()?.let {
                                        objectMapper.readValue(it, BnpContractSearchResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
                                    } ?: throw BnppEmptyResponseException(serviceName)

                                }
                            }
                            else -> importedResponse
                        }
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // Kept ahead of the IOException clause because SocketTimeoutException is an
            // IOException subtype.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
