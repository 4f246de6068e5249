/*
 * Deletes one bank connection by sending a DELETE to the service URI extended with the connection
 * id, and returns the parsed dummy response. The reply is status-checked, peeked as text for the
 * global error manager, and parsed from its stream. A SuccessWithRetry action repeats the request
 * once and returns that second parse directly; any other action keeps the first. Timeouts and
 * other I/O failures are rewrapped as the data source network exceptions.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.aggregation.repository.DeleteBankConfiguration
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.android.network.response.DummyResponse
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

/**
 * Implements a data source to delete bank account configuration.
 */
class DeleteAccountDataSource: AbstractDataSource<DeleteBankConfiguration, DummyResponse>() {

    override fun execute(param: DeleteBankConfiguration): DummyResponse {
        // appendPath adds the id as one encoded path segment, so connection id 17 turns the
        // service path into that path followed by /17, with no trailing slash needed.
        val uri = serviceUri.buildUpon()
            .appendPath(param.connectionId.toString())
            .build()

        val request = Request
            .Builder()
            .setUri(uri)
            .delete()
            .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // The peek leaves the body readable, so both the error parse and the object mapper see
            // the full text.
            val stringBody = response.peekBody(Long.MAX_VALUE).string()

            val responseBody = response.body?.let {
                objectMapper.readValue(it.byteStream(), DummyResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(stringBody)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        val call = client.newCall(request)
                        val response = FirebasePerfOkHttpClient.execute(call)
                        checkResponse(response)
                        val returnValue = response.body?.let {
                            objectMapper.readValue(
                                it.byteStream(),
                                DummyResponse::class.java
                            )
                        } ?: throw BnppEmptyResponseException(serviceName)
                        // Returning here discards the first parse held in responseBody; the
                        // retried reply is not checked by the error manager again.
                        return returnValue
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }

            return responseBody
        } catch (e: SocketTimeoutException) {
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
