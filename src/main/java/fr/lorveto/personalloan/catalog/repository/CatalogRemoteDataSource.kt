package fr.lorveto.personalloan.catalog.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.personalloan.common.AbstractApiRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Network call to load the catalog
 */
class CatalogRemoteDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) : AbstractApiRequest<Unit, JsonPersonalLoanGetCatalogResponse>(apimMediaHeaderGenerator) {

    /**
     * Retries at most once, and only when the global error manager recognises the body and
     * resolves it to SuccessWithRetry.
     */
    override fun execute(param: Unit): JsonPersonalLoanGetCatalogResponse {
        val requestBuilder = withJsonAccept().setUri(serviceUri)
        val okHttpRequest = requestBuilder.build()

        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(okHttpRequest))
            checkResponse(response)

            // assume there is a content
            val copy = response.peekBody(Long.MAX_VALUE)
            // The body is peeked before it is consumed, so the raw text is still available for
            // error parsing after the stream has been read.
            val responseCopy = copy.string()

            var result: JsonPersonalLoanGetCatalogResponse? = null

            // Unknown means no global error was recognised, and the first body is parsed.
            val errorType = globalErrorManager.parseErrorType(responseCopy)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the same built request. Its result is used instead of the
                        // first one; its body is not checked again for a global error.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(okHttpRequest))
                        checkResponse(retryResponse)

                        // assume there is a content
                        result = (retryResponse.body
                            ?: throw BnppEmptyResponseException(
                                serviceName
                            )).byteStream().let {
                            objectMapper.readValue(it, JsonPersonalLoanGetCatalogResponse::class.java)
                                ?: throw BnppEmptyResponseException(
                                    serviceName
                                )
                        }
                    }
                    else -> {
                        // could not properly resolve error -> return initial answer
                    }
                }
            }

            result ?: (response.body
                ?: throw BnppEmptyResponseException(
                    serviceName
                )).byteStream().let {
                // Parsing happens after error detection, so the first body is only parsed when
                // no retry result replaced it.
                objectMapper.readValue(it, JsonPersonalLoanGetCatalogResponse::class.java)
                    ?: throw BnppEmptyResponseException(
                        serviceName
                    )
            }
        } catch (exception: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it must be caught first to
            // be reported as a timeout.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }
}
