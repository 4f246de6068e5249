/*
 * Deletes everything behind the service URI with a bodyless DELETE and returns nothing. The
 * response must pass the status check and carry a body that the object mapper reads as a non-null
 * Unit; otherwise the empty-response exception is thrown. The peeked text of that body goes to the
 * global error manager, and a SuccessWithRetry action sends the same DELETE once more under the
 * same checks. Socket timeouts and other I/O failures become the data source network exceptions.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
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

class DeleteAllDataSource : AbstractDataSource<Unit, Unit>() {
    override fun execute(param: Unit) {
        val request = Request
            .Builder()
            .setUri(serviceUri)
            .delete()
            .build()
        try {
            val call = client.newCall(request)
            val response = FirebasePerfOkHttpClient.execute(call)
            checkResponse(response)

            val stringBody = response.peekBody(Long.MAX_VALUE).string()

            // The parsed Unit is discarded; the read only rejects a missing body or a null
            // deserialization, each with the empty-response exception.
            response.body?.let {
                objectMapper
                    .readValue(it.byteStream(), Unit::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)
            } ?: throw BnppEmptyResponseException(serviceName)

            // Error parsing uses the peeked copy, because the body stream was consumed just above.
            val errorType = globalErrorManager.parseErrorType(stringBody)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        val call = client.newCall(request)
                        val response = FirebasePerfOkHttpClient.execute(call)
                        checkResponse(response)
                        response.body?.let {
                            objectMapper
                                .readValue(it.byteStream(), Unit::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
