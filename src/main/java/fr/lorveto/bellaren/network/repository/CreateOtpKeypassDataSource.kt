/*
 * Asks the service to create an OTP for a client and returns the parsed creation reply. execute
 * posts idGcc, typeAuthentFinal and notify from SendOtpParams as a JSON body. It then checks the
 * response, keeps a peeked text copy of the body, parses the body, and lets the global error
 * manager decide on at most one retry of the same request.
 */
package fr.lorveto.bellaren.network.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.interactors.demat.waitingcontracts.OtpKeyPassRepository.SendOtpParams
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.CreateOtpResponse
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonCreateOtpKeypassBody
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

class CreateOtpKeypassDataSource : AbstractDataSource<SendOtpParams, CreateOtpResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: SendOtpParams): CreateOtpResponse {
        // No path or query is added to the service URI.
        val uri = serviceUri.buildUpon().build()
        val request = Request.Builder()
            .setUri(uri)
            .post(
                objectMapper.writeValueAsString(
                    JsonCreateOtpKeypassBody(
                        idGcc = param.idGCC,
                        typeAuthentFinal = param.typeAuthentFinal,
                        notify = param.notify
                    )
                )
                    .toRequestBody(JSON_MEDIA_TYPE)
            )
            .build()

        return try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // bodyString is taken before parsing because parsing reads the body stream. It comes
            // only from the first reply.
            val bodyString = response.peekBody(Long.MAX_VALUE).string()
            var parsedResponse = response.body?.let {
                objectMapper.readValue(it.byteStream(), CreateOtpResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(bodyString)
            // Any action from handleError other than SuccessWithRetry keeps the first parsed reply
            // as the result, even when that reply carries a recognised error.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // A retried reply with no body throws BnppEmptyResponseException, just as
                        // the first one would.
                        response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)
                        parsedResponse = response.body?.let {
                            objectMapper.readValue(
                                it.byteStream(),
                                CreateOtpResponse::class.java
                            )
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
            parsedResponse
        } catch (timeoutException: SocketTimeoutException) {
            // Timeouts are caught before the broader IOException so that they keep their own
            // exception type.
            throw DataSource.NetworkTimeoutException(timeoutException)
        } catch (ioException: IOException) {
            throw DataSource.NetworkException(ioException)
        }
    }

}
