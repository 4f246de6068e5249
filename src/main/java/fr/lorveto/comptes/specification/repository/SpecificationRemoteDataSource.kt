/*
 * Fetches account details for one account key: it posts a JSON body to the service, parses the
 * reply into ThalerAccountDetailsResponse, then checks the raw reply text for a global error. When
 * the global error manager answers SuccessWithRetry, the same request is sent once more and that
 * reply replaces the result; any other action keeps the first result. Socket timeouts and other
 * I/O failures are rethrown as the DataSource network exceptions.
 */
package fr.lorveto.comptes.specification.repository

import fr.lorveto.comptes.specification.repository.response.ThalerAccountDetailsResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class SpecificationRemoteDataSource : AbstractDataSource<String, ThalerAccountDetailsResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): ThalerAccountDetailsResponse {
        // The parameter becomes the account key, while the page type is always the same fixed
        // value.
        val jsonAccountSimpleSpecification =
            JsonAccountSimpleSpecification(
                pageType = "interrogationCsl",
                keyAccount = param
            )

        val request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(jsonAccountSimpleSpecification).toRequestBody(JSON_MEDIA_TYPE))
            .build()

        var result : ThalerAccountDetailsResponse? = null
        try {
            val response = client
                .newCall(request)
                .execute()
                .also(::checkResponse)
            // peekBody copies the body without consuming it, so the text is still available for
            // error parsing after byteStream is read below.
            val responseStringForGlobalErrors = response.peekBody(Long.MAX_VALUE).string()
            // A missing body makes the call fail with BnppEmptyResponseException naming the
            // service.
            result = response.body?.byteStream()?.let {
                objectMapper.readValue(
                    it,
                    ThalerAccountDetailsResponse::class.java
                )
            } ?: throw BnppEmptyResponseException(serviceName)

            // ErrorType.Unknown is the normal path; any other type goes to handleError, which
            // decides what happens next.
            when (val globalErrorType = globalErrorManager.parseErrorType(responseStringForGlobalErrors)) {
                is ErrorType.Unknown -> {
                    // Normal case, do nothing
                }
                else -> {
                    when (globalErrorManager.handleError(globalErrorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The retry repeats checkResponse and the empty-body rule, but its
                            // reply is not checked for global errors again.
                            result = client
                                .newCall(request)
                                .execute()
                                .also(::checkResponse)
                                .body?.byteStream()?.let {
                                    objectMapper.readValue(
                                        it,
                                        ThalerAccountDetailsResponse::class.java
                                    )
                                } ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> {
                        }
                    }
                }
            }
            return result
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it has to be caught first to
            // map to NetworkTimeoutException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
