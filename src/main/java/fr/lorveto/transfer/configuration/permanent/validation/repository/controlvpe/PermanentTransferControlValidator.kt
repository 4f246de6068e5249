/*
 * Posts a configuration's IBANs, account name, mode, reason, amount, periodicity, reference and
 * last and next dates to serviceUri as JSON, and returns the parsed
 * JsonPermanentTransferControlValidationResponse. execute turns these values into strings and
 * sends the call synchronously. It parses the body while globalErrorManager reads a peeked copy of
 * the text. When handleError answers SuccessWithRetry, the identical request is sent once more and
 * that reply is returned. Timeouts and other I/O errors become DataSource network exceptions.
 */
package fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe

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

class PermanentTransferControlValidator :
    AbstractDataSource<PermanentTransferValidationConfiguration, JsonPermanentTransferControlValidationResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: PermanentTransferValidationConfiguration): JsonPermanentTransferControlValidationResponse {
        // A null last date is sent as an empty string rather than left out, because the request's
        // lastDate is non-null. Otherwise it uses the same day-month-year pattern as nextDate.
        val lastDate = param.lastDate?.format(DateTimeFormatter.ofPattern(DATE_TIME_PATTERN)) ?: ""
        val ibanCredit = param.ibanCredit
        val ibanDebit = param.ibanDebit
        val accountName = param.accountName
        val mode = param.mode.id
        val reason = param.reason
        // Pads to two decimals, so 7 becomes "7.00". With no rounding mode, an amount such as
        // 7.125 throws instead of being rounded.
        val amount = param.amount.setScale(2).toString()
        val periodicity = param.periodicity
        // Sent as numDossier, which the request type allows to be null.
        val transferReference = param.transferReference
        val nextDate = param.nextDate.format(DateTimeFormatter.ofPattern(DATE_TIME_PATTERN))


        // The arguments are positional and all Strings. Swapping two of them, such as ibanCredit
        // and ibanDebit, would still compile but would send the values under the wrong JSON keys.
        val request = JsonPermanentTransferControlValidationRequest(
            lastDate,
            ibanCredit,
            ibanDebit,
            accountName,
            mode,
            reason,
            amount,
            periodicity,
            transferReference,
            nextDate
        )

        val request1 = Request.Builder().setUri(serviceUri)
            .post(objectMapper.writeValueAsString(request).toRequestBody(JSON_MEDIA_TYPE))
            .build()

        try {
            val response: Response = client.newCall(request1).execute()
            checkResponse(response)

            // The peeked copy leaves the stream unread for Jackson below, and it is the text that
            // parseErrorType inspects.
            val responseData = response.peekBody(Long.MAX_VALUE).string()

            val responseBody: ResponseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
            val responseObject: JsonPermanentTransferControlValidationResponse = objectMapper.readValue(
                responseBody.byteStream(),
                JsonPermanentTransferControlValidationResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            // Gestion des exceptions globales
            val e = globalErrorManager.parseErrorType(responseData)

            if (e !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(e)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry is made only once. Its reply is checked and parsed, but not
                        // passed through parseErrorType again.
                        val retryResponse = client.newCall(request1).execute()

                        checkResponse(retryResponse)

                        val retryResponseBody = retryResponse.body

                        return retryResponseBody?.let {
                            objectMapper.readValue(it.byteStream(), JsonPermanentTransferControlValidationResponse::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> {
                        return responseObject
                    }
                }
            }
            return responseObject
        } catch (e: SocketTimeoutException) {
            // This catch sits before the one for IOException, its supertype, so that timeouts are
            // reported separately.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object {
        private const val DATE_TIME_PATTERN = "dd-MM-yyyy"
    }
}
