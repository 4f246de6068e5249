/*
 * Checks the application version with a GET carrying the application name and version as query
 * parameters. The response is passed to checkResponse, read into VersionParentResponse and its raw
 * text handed to globalErrorManager, which may lead to one retry of the same request whose parsed
 * reply replaces the first. The smc part of the parsed reply is returned together with the HTTP
 * headers. Timeouts become NetworkTimeoutException; I/O errors, null pointer failures and illegal
 * arguments become NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.bellaren.network.model.bnp.version.VersionParentResponse
import fr.lorveto.bellaren.network.model.bnp.version.VersionResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.ResponseWithHeaders
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

internal class VersionDataSource :
    AbstractDataSource<VersioningConfiguration, ResponseWithHeaders<VersionResponse>>() {

    companion object {
        private const val QUERY_PARAM_NAME = "nomAppli"
        private const val QUERY_PARAM_VERSION = "versAppli"
    }

    @Suppress("ThrowsCount", "TooGenericExceptionCaught")
    override fun execute(param: VersioningConfiguration): ResponseWithHeaders<VersionResponse> {
        // This outer try only maps IllegalArgumentException, thrown anywhere inside including URL
        // building, to NetworkException; other failures are mapped by the inner try.
        try {

            val httpRequest = Request.Builder()
                .get()
                .url(
                    buildBaseUrl()
                        .addQueryParameter(QUERY_PARAM_NAME, param.application.applicationName.value)
                        .addQueryParameter(QUERY_PARAM_VERSION, param.application.version)
                        .build()
                )
                .build()
            // Assigned once inside the inner try; every catch there throws, so it is always set
            // when the return is reached.
            val versionParentResponse: ResponseWithHeaders<VersionParentResponse>

            try {
                // The first response is passed to checkResponse, like the retried one.
                val httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(httpRequest))
                checkResponse(httpResponse)
                // Peeking leaves the body unconsumed so the stream below can still be
                // deserialized.
                val stringBody = httpResponse.peekBody(Long.MAX_VALUE).string()
                var parentResponse = objectMapper.readValue<VersionParentResponse>(
                    httpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                    VersionParentResponse::class.java
                ) ?: throw BnppEmptyResponseException(serviceName)

                // ErrorType.Unknown means nothing recognised, and the first parsed reply is kept.
                globalErrorManager.parseErrorType(stringBody).let { errorType ->
                    if (errorType !is ErrorType.Unknown) {
                        when (globalErrorManager.handleError(errorType)) {
                            GlobalErrorAction.SuccessWithRetry -> {
                                // A new Call is made from the same Request since a Call runs once;
                                // the retried reply is not checked for errors again, so at most
                                // one retry happens.
                                val newHttpCall = client.newCall(httpRequest)
                                val newHttpResponse = FirebasePerfOkHttpClient.execute(newHttpCall)
                                checkResponse(newHttpResponse)
                                parentResponse = objectMapper.readValue<VersionParentResponse>(
                                    newHttpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                                    VersionParentResponse::class.java
                                ) ?: throw BnppEmptyResponseException(serviceName)
                            }
                            else -> {
                            }
                        }
                    }
                }
                // Headers always come from the first response, even when the retry replaced the
                // parsed body.
                versionParentResponse = ResponseWithHeaders<VersionParentResponse>(
                    parentResponse,
                    httpResponse.headers
                )
            } catch (e: SocketTimeoutException) {
                throw DataSource.NetworkTimeoutException(e)
            } catch (e: IOException) {
                throw DataSource.NetworkException(e)
            } catch (e: NullPointerException) {
                // Null pointer failures while reading the response are reported as network errors.
                throw DataSource.NetworkException(e)
            }

            // A reply whose smc is null is treated like an empty response and raises
            // BnppEmptyResponseException, outside the inner network-error mapping.
            return ResponseWithHeaders(
                versionParentResponse.response.smc ?: throw BnppEmptyResponseException(serviceName),
                versionParentResponse.headers
            )
        } catch (e: IllegalArgumentException) {
            // Invalid arguments, e.g. while building the URL, are reported as network errors.
            throw DataSource.NetworkException(e)
        }
    }
}
