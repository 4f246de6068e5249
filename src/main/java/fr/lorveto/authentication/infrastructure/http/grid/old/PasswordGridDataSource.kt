/*
 * Posts the grid type and an accessibility flag as a form request and parses the JSON body into
 * GrilleResponse. It then checks the same body text for a global error. When the error manager
 * answers SuccessWithRetry, the identical request is sent once more and its parsed body is
 * returned instead of the first. Any other action keeps the first result. Timeouts and other I/O
 * failures are rethrown as the data source's own timeout and network exceptions.
 */
package fr.lorveto.authentication.infrastructure.http.grid.old

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridConfiguration
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class PasswordGridDataSource : AbstractDataSource<PasswordGridConfiguration, GrilleResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: PasswordGridConfiguration): GrilleResponse {
        // The boolean accessibility setting is sent as the string "1" when true and "0" otherwise.
        val formBodyBuilder = buildFormBody()
            .add("typeGrille", param.gridType.gridName)
            .add("accessibilite", if (param.isAccessibility) "1" else "0")

        val request = Request.Builder()
            .setUri(serviceUri)
            .post(formBodyBuilder.build())
            .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            this.checkResponse(response)
            // peekBody copies the body without consuming it, so the same text can still be scanned
            // for errors after the stream below has been read by the JSON parser.
            val content = response.peekBody(Long.MAX_VALUE).string()
            val inputStream = response.body?.byteStream()
                ?: throw BnppEmptyResponseException(this.serviceName)

            var responseFromJson: GrilleResponse =
                objectMapper.readValue(inputStream, GrilleResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)

            // Error detection works on the raw peeked text, not on the parsed GrilleResponse.
            val error = globalErrorManager.parseErrorType(content)
            if (error !is ErrorType.Unknown) {
                val errorAction = globalErrorManager.handleError(error)
                when (errorAction) {
                    // The request is replayed once and its response replaces the first one
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The replayed response is parsed without a second error check, so at most
                        // one replay happens per call.
                        val newResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        this.checkResponse(newResponse)
                        val newInputStream = newResponse.body?.byteStream()
                            ?: throw BnppEmptyResponseException(this.serviceName)

                        responseFromJson =
                            objectMapper.readValue(newInputStream, GrilleResponse::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                    }
                }
            }
            return responseFromJson
        } catch (exception: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }

    }

    companion object
}
