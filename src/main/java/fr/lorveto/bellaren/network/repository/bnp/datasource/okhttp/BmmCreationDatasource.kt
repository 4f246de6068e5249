/*
 * Fetches a BmmCreationMsgResponse with a parameterless GET to the configured service URI and maps
 * the JSON reply. The body text is peeked first, so the same bytes feed both the object mapping
 * and the global error manager's classification. When that classification is not Unknown and the
 * manager answers SuccessWithRetry, the identical request is sent once more and its mapped reply
 * is returned without a second error check. Any other answer keeps the first reply. Socket
 * timeouts and other I/O failures are rethrown as the data source's own exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.contact.inbox.write.BmmCreationMsgResponse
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

class BmmCreationDatasource
    : AbstractDataSource<Unit, BmmCreationMsgResponse>() {
    // The Unit parameter carries nothing, so every call builds the same request and makes at most
    // two network calls.
    override fun execute(param: Unit): BmmCreationMsgResponse {

        val request = Request.Builder().setUri(serviceUri)
            .get().build()

        return try {
            // peekBody copies the body without consuming it, so it has to run before byteStream is
            // read below; the Long.MAX_VALUE limit keeps the whole text.
            client.newCall(request).execute().also { checkResponse(it) }.let { response ->
                val jsonResponse = response.peekBody(Long.MAX_VALUE).string()

                // A missing body and a body that maps to null both end in
                // BnppEmptyResponseException, and this happens before the error check runs.
                val importedResponse: BmmCreationMsgResponse = response.body?.byteStream()?.let {
                    objectMapper.readValue(
                        it,
                        BmmCreationMsgResponse::class.java
                    ) ?: throw BnppEmptyResponseException(serviceName)
                } ?: throw BnppEmptyResponseException(serviceName)

                when (val error = globalErrorManager.parseErrorType(jsonResponse)) {
                    is ErrorType.Unknown -> importedResponse
                    else -> {
                        // Only SuccessWithRetry triggers a second call; every other action falls
                        // back to the reply already mapped.
                        when (globalErrorManager.handleError(error)) {
                            // Replay the same request once and use its result
                            GlobalErrorAction.SuccessWithRetry -> {
                                client.newCall(request).execute().also { checkResponse(it) }.run {
                                    body?.byteStream()?.let {
                                        objectMapper.readValue(
                                            it,
                                            BmmCreationMsgResponse::class.java
                                        ) ?: throw BnppEmptyResponseException(serviceName)
                                    } ?: throw BnppEmptyResponseException(serviceName)

                                }
                            }
                            else -> importedResponse
                        }
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // This clause must stay ahead of the IOException one, because SocketTimeoutException
            // is a subclass of IOException and would otherwise be caught there.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
