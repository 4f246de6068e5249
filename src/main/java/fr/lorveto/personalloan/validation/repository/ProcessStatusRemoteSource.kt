/*
 * Posts an empty body to the sign endpoint and maps the reply to JsonPersonalLoanSignResponse. The
 * body is parsed first, then a copy of its text goes to the global error manager. When that
 * manager answers SuccessWithRetry, the same request is sent again and the retry's body is
 * returned instead. Socket timeouts and other I/O failures are rethrown as the DataSource timeout
 * and network exceptions.
 */
package fr.lorveto.personalloan.validation.repository

import fr.lorveto.personalloan.common.AbstractApiRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.postEmptyBody
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class ProcessStatusRemoteSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : AbstractApiRequest<String, JsonPersonalLoanSignResponse>(apimMediaHeaderGenerator) {
   companion object
   @Throws(BnppEmptyResponseException::class)
   override fun execute(param: String): JsonPersonalLoanSignResponse {
       // Every "{projectId}" in the service URI is replaced by param. For example,
       // "a/{projectId}/b" with "P1" becomes "a/P1/b".
       val request = withJsonAccept()
           .url(serviceUri.toString().replace("{projectId}",param))
           .postEmptyBody()
           .build()

       return try {
            client.newCall(request).execute().let {
                checkResponse(it)
                // peekBody copies the whole body without consuming it, so body.byteStream() below
                // can still be read.
                val peekBody = it.peekBody(Long.MAX_VALUE).string()
                val parsedResponse = it.body?.let { body ->
                    objectMapper.readValue(
                        body.byteStream(),
                        JsonPersonalLoanSignResponse::class.java
                    )?: throw BnppEmptyResponseException(serviceName)
                } ?: throw BnppEmptyResponseException(serviceName)

                // The error check runs only after parsing has succeeded. A body that Jackson
                // cannot map throws an IOException subclass first, which ends up as
                // NetworkException.
                @Suppress("ControlFlowWithEmptyBody")
                when (val errorType = globalErrorManager.parseErrorType(peekBody)) {
                    is ErrorType.Unknown -> {
                    }
                    else -> {
                        when(globalErrorManager.handleError(errorType)){
                            // The retry is sent once, and its result returns directly from
                            // execute. A failing retry is not checked for errors again.
                            GlobalErrorAction.SuccessWithRetry -> {
                                client.newCall(request).execute().also { retryResponse ->
                                    checkResponse(retryResponse)
                                    return retryResponse.body?.let { body ->
                                        objectMapper.readValue(
                                            body.byteStream(),
                                            JsonPersonalLoanSignResponse::class.java
                                        )?: throw BnppEmptyResponseException(serviceName)
                                    } ?: throw BnppEmptyResponseException(serviceName)
                                }
                            }
                            else -> {}
                        }
                    }
                }
                // Reached when the error type is Unknown or the handler asks for no retry.
                parsedResponse
            }
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
