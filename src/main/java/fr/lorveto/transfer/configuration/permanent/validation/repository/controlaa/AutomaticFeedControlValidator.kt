/*
 * Posts a configuration's debit and credit IBANs, amount, periodicity, mode and next date to
 * serviceUri as JSON, and returns the parsed validation response. execute formats the values as
 * strings, sends the call synchronously, and parses the body while globalErrorManager inspects a
 * peeked copy of the raw text. If handleError answers SuccessWithRetry, the same request is sent
 * once more and that reply is returned. Socket timeouts and other I/O errors are rethrown as
 * DataSource network exceptions.
 */
package fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import org.threeten.bp.format.DateTimeFormatter
import java.io.IOException
import java.net.SocketTimeoutException

class AutomaticFeedControlValidator :
    AbstractDataSource<AlimentationAutomatiqueConfiguration, JsonAlimentationAutomatiqueControlValidationResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: AlimentationAutomatiqueConfiguration): JsonAlimentationAutomatiqueControlValidationResponse {
        val ibanDebit = param.ibanDebit
        val ibanCredit = param.ibanCredit
        // setScale(2) without a rounding mode pads to two decimals, so 12.5 is sent as "12.50"; an
        // amount that needs rounding, such as 12.345, throws an ArithmeticException.
        val amount = param.amount.setScale(2).toString()
        val periodicity = param.periodicity
        val mode = param.mode
        val nextDate = param.nextDate.format(DateTimeFormatter.ofPattern(DATE_TIME_PATTERN))

        val request = JsonAlimentationAutomatiqueControlValidationRequest(
            ibanDebit,
            ibanCredit,
            periodicity,
            amount,
            mode,
            nextDate
        )

        val request1 = Request.Builder().setUri(serviceUri)
            .post(objectMapper.writeValueAsString(request).toRequestBody(JSON_MEDIA_TYPE))
            .build()

        try {
            val response: Response = client.newCall(request1).execute()
            checkResponse(response)

            // Peeking copies the text without consuming the stream, so byteStream is still
            // readable by Jackson below; calling string() on the body itself would leave nothing
            // to parse.
            val responseData = response.peekBody(Long.MAX_VALUE).string()

            val responseBody: ResponseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
            val responseObject: JsonAlimentationAutomatiqueControlValidationResponse = objectMapper.readValue(
                responseBody.byteStream(),
                JsonAlimentationAutomatiqueControlValidationResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            // Gestion des exceptions globales
            val e = globalErrorManager.parseErrorType(responseData)

            // For ErrorType.Unknown, the first parsed object is returned unchanged.
            if (e !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(e)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The already built request is resent only once. The retry reply goes
                        // through checkResponse and parsing, but not through parseErrorType.
                        val retryResponse = client.newCall(request1).execute()

                        checkResponse(retryResponse)

                        val retryResponseBody = retryResponse.body

                        return retryResponseBody?.let {
                            objectMapper.readValue(it.byteStream(), JsonAlimentationAutomatiqueControlValidationResponse::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> {
                        return responseObject
                    }
                }
            }
            return responseObject
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch must stay first
            // for timeouts to be reported separately.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object {
        private const val DATE_TIME_PATTERN = "dd-MM-yyyy"
    }
}
