/*
 * Sends a DELETE for a list of account ids and checks the reply for a global error. The ids go
 * into the service URL, and the response is checked and read as Unit. Its text is then parsed for
 * an error type. When the global error manager answers SuccessWithRetry, the same request is sent
 * once more. Socket timeouts and other I/O errors are rethrown as the data source's network
 * exceptions.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class DeleteAccountsDataSource : AbstractDataSource<List<String>, Unit>() {

    override fun execute(param: List<String>) = deleteAccounts(param)

    fun deleteAccounts(param: List<String>) {
        val serviceUriWithParam = AccountUrlBuilder()
                .buildUrl(serviceUri.toString(), param)

        val request = Request.Builder()
                .url(serviceUriWithParam)
                .delete()
                .build()

        val bodyType = Unit::class.java

        try {
            val response = client.newCall(request).execute()

            checkResponse(response)

            // peekBody copies the body without consuming it, so the stream read below is still
            // available; this must come before readValue.
            val jsonString: String = response.peekBody(Long.MAX_VALUE).string()

            objectMapper.readValue(
                    response.body?.byteStream() ?: throw BnppEmptyResponseException(this.className),
                    bodyType
            )
                    ?: throw BnppEmptyResponseException(this.className)

            // Parses the peeked copy, because the original body stream has already been consumed
            // by readValue.
            when (val globalErrorType: ErrorType = globalErrorManager.parseErrorType(jsonString)) {
                is ErrorType.Unknown -> {
                    // Do nothing
                }
                else -> when (val globalErrorAction: GlobalErrorAction = globalErrorManager.handleError(
                        globalErrorType
                )) {
                    GlobalErrorAction.SuccessWithRetry -> {

                        // Retries only once: this second response is checked and read, but it is
                        // not parsed again for a global error.
                        val response = client.newCall(request).execute()

                        checkResponse(response)

                        objectMapper.readValue(
                                response.body?.byteStream()
                                        ?: throw BnppEmptyResponseException(this.className),
                                bodyType
                        )
                                ?: throw BnppEmptyResponseException(this.className)
                    }
                    else -> {
                        //Do nothing
                    }
                }
            }

        } catch (e: SocketTimeoutException) {
            // This catch must stay ahead of the IOException one, since SocketTimeoutException is a
            // subclass; otherwise timeouts would surface as plain network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object {}
}
