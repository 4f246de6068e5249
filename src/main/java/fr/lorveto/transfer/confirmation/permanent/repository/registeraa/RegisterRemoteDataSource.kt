/*
 * Sends one register call as a JSON POST and returns the parsed response, replaying the call once
 * when the global error handling asks for it. The configuration is first flattened into a request
 * of strings, then posted to serviceUri, checked and parsed. The raw body text is also read and
 * used only to detect a global error. A socket timeout becomes NetworkTimeoutException, and any
 * other IO failure becomes NetworkException.
 */
package fr.lorveto.transfer.confirmation.permanent.repository.registeraa

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.threeten.bp.format.DateTimeFormatter
import java.io.IOException
import java.net.SocketTimeoutException

class RegisterRemoteDataSource : AbstractDataSource<AlimentationAutomatiqueRegisterConfiguration, JsonAlimentationAutomatiqueRegisterResponse>() {

    /**
     * Formats the deadline as a two-digit day, a two-digit month and a four-digit year, separated
     * by dashes.
     */
    private val dateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")

    override fun execute(param: AlimentationAutomatiqueRegisterConfiguration): JsonAlimentationAutomatiqueRegisterResponse {
        // setScale(2) without a rounding mode turns 12.5 into 12.50 but throws ArithmeticException
        // for an amount with more than two decimals, such as 12.505.
        val request = JsonAlimentationAutomatiqueRegisterRequest(
                param.ibanCredit,
                param.ibanDebit,
                param.mode.id,
                param.amount.setScale(2).toString(),
                param.periodicity,
                param.nextDeadline.format(dateTimeFormatter)
        )
        val request1 = Request.Builder().setUri(serviceUri)
                .post(objectMapper.writeValueAsString(request).toRequestBody(JSON_MEDIA_TYPE))
                .build()
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request1))
            checkResponse(response)
            // peekBody reads a copy without consuming the body, so the stream below can still be
            // parsed while this text feeds the error check.
            val responseAsString = response.peekBody(Long.MAX_VALUE).string()
            // A null body throws BnppEmptyResponseException named after serviceName instead of
            // returning a response.
            var transformedResponse = response.body?.byteStream()?.let { byteStream ->
                objectMapper.readValue(byteStream, JsonAlimentationAutomatiqueRegisterResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            // Replay the request once when the global error handling asks for it
            val errorType = globalErrorManager.parseErrorType(responseAsString)
            // Unknown means no recognised global error, so the first parsed response is returned
            // unchanged.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The same built request is sent again at most once; its parsed body
                        // replaces the first result with no further global error check.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request1))
                        checkResponse(retryResponse)
                        transformedResponse = retryResponse.body?.byteStream()?.let { byteStream ->
                            objectMapper.readValue(byteStream, JsonAlimentationAutomatiqueRegisterResponse::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }

            return transformedResponse
        } catch (exception: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch has to come first
            // for timeouts to get their own exception.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }
}
