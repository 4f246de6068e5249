package fr.lorveto.personalloan.catalog.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.personalloan.common.AbstractApiRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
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
            var response = FirebasePerfOkHttpClient.execute(client.newCall(okHttpRequest))
            checkResponse(response)

            // assume there is a content
            val copy = response.peekBody(Long.MAX_VALUE)
            // The body is peeked so the error check can read the raw text while the body stays
            // readable for the parse below.
            val responseCopy = copy.string()

            // Unknown means no global error was recognised, and the first body is parsed.
            val errorType = globalErrorManager.parseErrorType(responseCopy)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the same built request. Its result is used instead of the
                        // first one; its body is not checked again for a global error.
                        response = FirebasePerfOkHttpClient.execute(client.newCall(okHttpRequest))
                        checkResponse(response)
                    }
                    else -> {
                        // could not properly resolve error -> return initial answer
                    }
                }
            }

            // Parsing happens after error detection, so the first body is only parsed when no
            // retry response replaced it.
            mapJsonFromResponse(response)
        } catch (exception: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it must be caught first to
            // be reported as a timeout.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }
}
