/*
 * Starts a check opposition by POSTing a JSON body built from a CheckRecord and mapping the reply
 * to a JsonInitCheckOppoResponse. A signed check sends one check number, and a virgin check sends
 * a range of numbers. After the first call, the peeked body string goes to the global error
 * manager. If that returns SuccessWithRetry, the same request is sent once more and its reply
 * replaces the result. Socket timeouts and other I/O failures are rethrown as the DataSource
 * network exceptions.
 */
package fr.lorveto.checkopposition.infrastructure

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.checkopposition.domain.CheckRecord
import fr.lorveto.checkopposition.domain.JsonInitCheckOppoResponse
import fr.lorveto.checkopposition.domain.JsonInitCheckOppoSignedBody
import fr.lorveto.checkopposition.domain.JsonInitCheckOppoVirginBody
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

class InitCheckOppoDataSource :
    AbstractDataSource<CheckRecord, JsonInitCheckOppoResponse>() {

    override fun execute(param: CheckRecord): JsonInitCheckOppoResponse {
        // The when covers both CheckRecord subtypes, so the JSON shape matches the kind of check,
        // and bodyObject is typed Any because the branches build different classes. For a virgin
        // check, a null or blank last number narrows the range to one check: first 1234567 with
        // last null or blank sends both numeroChequeDebut and numeroChequeFin as 1234567.
        val bodyObject: Any = when (param) {
            is CheckRecord.SignedCheck -> JsonInitCheckOppoSignedBody(
                ibanCrypte = param.ibanCrypted,
                numeroCheque = param.checkNumber
            )
            is CheckRecord.VirginCheck -> JsonInitCheckOppoVirginBody(
                ibanCrypte = param.ibanCrypted,
                numeroChequeDebut = param.firstCheckNumber,
                numeroChequeFin = if (param.lastCheckNumber.isNullOrBlank()) param.firstCheckNumber else param.lastCheckNumber
            )
        }

        // The request is built once, outside the try, and reused for the retry; OkHttp lets a new
        // Call be made from the same Request.
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(
                objectMapper
                    .writeValueAsString(bodyObject)
                    .toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
            )
            .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody buffers the full body without consuming it, which leaves body.byteStream()
            // readable for the mapper.
            val bodyString = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)

            var jsonBody = objectMapper
                .readValue(body.byteStream(), JsonInitCheckOppoResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)

            val actionErreur = globalErrorManager.parseErrorType(bodyString)

            // ErrorType.Unknown means no global error was recognised in the body text, so the
            // first mapped response is returned as it is.
            if (actionErreur !is ErrorType.Unknown) {
                val globalErrorAction = globalErrorManager.handleError(actionErreur)

                when (globalErrorAction) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        val response2 = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response2)
                        val bodyByteStream2 = response2.body
                            ?: throw BnppEmptyResponseException(serviceName)
                        jsonBody = objectMapper.readValue(
                            bodyByteStream2.byteStream(),
                            JsonInitCheckOppoResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }
            return jsonBody
        } catch (e: SocketTimeoutException) {
            // This is caught before IOException, of which SocketTimeoutException is a subclass, so
            // timeouts keep their own exception type.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
