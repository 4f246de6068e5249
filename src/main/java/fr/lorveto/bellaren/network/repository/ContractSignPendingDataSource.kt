/*
 * Posts a pending-contract signature validation for a client id and returns the parsed reply.
 * execute serialises idGcc and the calling channel from the StringProvider into a JSON body, runs
 * the call and checks the response. It then reads the body twice: as a typed object, and as raw
 * text for the global error manager. If the manager finds a non-Unknown error type and answers
 * SuccessWithRetry, the same request is sent once more and its reply replaces the first. I/O
 * failures are rethrown as DataSource network exceptions.
 */
package fr.lorveto.bellaren.network.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.pending.ContractSignPendingResponse
import fr.lorveto.bellaren.network.model.bnp.pending.JsonValidateSignBody
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class ContractSignPendingDataSource(
    private val identifierProvider: StringProvider,
) : AbstractDataSource<String, ContractSignPendingResponse>() {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: String): ContractSignPendingResponse {
        // The service URI is used as is; buildUpon().build() adds no path or query.
        val uri = serviceUri.buildUpon().build()

        val request = Request.Builder()
            .setUri(uri)
            .post(objectMapper.writeValueAsString(
                JsonValidateSignBody(
                    idGcc = param,
                    callingCanal = identifierProvider.getText()
                )
            )
                .toRequestBody(JSON_MEDIA_TYPE)
            )
            .build()

        return try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the whole body without consuming it, so the stream is still there
            // for the object mapper below.
            val bodyString = response.peekBody(Long.MAX_VALUE).string()
            var parsedResponse = response.body?.let {
                objectMapper.readValue(it.byteStream(), ContractSignPendingResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(bodyString)
            // An Unknown error type means no global error was recognised, and the first parsed
            // reply is returned unchanged.
            when (errorType !is ErrorType.Unknown) {
                true -> {
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The same Request object is sent again, and its string body can be
                            // written a second time. The retried reply is checked and parsed but
                            // not scanned for global errors, so there is never more than one
                            // retry.
                            response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(response)
                            parsedResponse = response.body?.let {
                                objectMapper.readValue(
                                    it.byteStream(),
                                    ContractSignPendingResponse::class.java
                                )
                            } ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }
                false -> {}
            }
            parsedResponse
        } catch (timeoutException: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so its catch must come first or
            // timeouts would be reported as plain network errors.
            throw DataSource.NetworkTimeoutException(timeoutException)
        } catch (ioException: IOException) {
            throw DataSource.NetworkException(ioException)
        }
    }

}
