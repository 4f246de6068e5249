/*
 * Posts an NFC block update as JSON and parses the reply. The shared global error manager then
 * inspects the raw body and may ask for one repeat of the same request. Network timeouts and other
 * I/O errors are rethrown as the data source's own exception types.
 */
package fr.lorveto.mescomptes.card.nfclock.infrastructure

import fr.lorveto.bellaren.card.nfcblocker.infrastructure.JsonNfcBlockUpdateBody
import fr.lorveto.bellaren.card.nfcblocker.infrastructure.JsonNfcBlockUpdateResponse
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

internal class CardNfcBlockUpdateDataSource : AbstractDataSource<JsonNfcBlockUpdateBody, JsonNfcBlockUpdateResponse>() {

    override fun execute(param: JsonNfcBlockUpdateBody): JsonNfcBlockUpdateResponse {
        val builtRequest = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(param).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
            .build()

        return try {
            val response = client.newCall(builtRequest).execute()

            checkResponse(response)

            // peekBody copies the body without consuming it, so the stream can still be parsed
            // below while the raw text goes to the error parser.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()

            val codeReponse: JsonNfcBlockUpdateResponse = response.body
                ?.let { objectMapper.readValue(it.byteStream(), JsonNfcBlockUpdateResponse::class.java) }
                ?: throw BnppEmptyResponseException(serviceName)

            // Error inspection runs after parsing, so an empty body has already thrown
            // BnppEmptyResponseException before this point.
            val errorType = globalErrorManager.parseErrorType(rawBody)

            // An Unknown error type, or any handler action other than SuccessWithRetry, keeps the
            // response parsed from the first call.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // The global error manager asks for the same call to be sent once more
                    GlobalErrorAction.SuccessWithRetry -> with(client.newCall(builtRequest).execute()) {
                        // The repeated response is checked and parsed the same way, but it is not
                        // inspected for global errors again, so there is at most one retry per
                        // execute call.
                        checkResponse(this)
                        body?.let { objectMapper.readValue(it.byteStream(), JsonNfcBlockUpdateResponse::class.java) }
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> codeReponse
                }
            } else {
                codeReponse
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch must come before
            // the general one or timeouts would be reported as plain network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

}
