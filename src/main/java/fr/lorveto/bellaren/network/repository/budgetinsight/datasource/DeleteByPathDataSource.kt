/*
 * Deletes the resource at the service URI followed by a caller-supplied path, and returns nothing.
 * It applies the same checks as the other delete sources: a status check, a body that must
 * deserialize to a non-null Unit, error detection on the peeked body text, and one repeat of the
 * request when the global error manager returns SuccessWithRetry. Socket timeouts and other I/O
 * failures become the data source network exceptions.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource

import android.net.Uri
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

/**
 * Implements a data source to delete by path
 */
class DeleteByPathDataSource : AbstractDataSource<String, Unit>() {
    override fun execute(param: String) {
        val request = Request
            .Builder()
            .setUri(Uri.parse(serviceUri.toString() + param))
            .delete()
            .build()

        try {
            val call = client.newCall(request)
            val response = FirebasePerfOkHttpClient.execute(call)

            checkResponse(response)
            val stringBody = response.peekBody(Long.MAX_VALUE).string()

            response.body?.let {
                objectMapper
                    .readValue(it.byteStream(), Unit::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)
            } ?: throw BnppEmptyResponseException(serviceName)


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
            // The timeout catch comes first because SocketTimeoutException extends IOException and
            // would otherwise be caught below.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
