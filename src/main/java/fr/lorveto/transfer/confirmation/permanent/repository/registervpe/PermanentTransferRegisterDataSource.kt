/*
 * Sends a permanent transfer registration as a JSON POST and parses the reply. execute maps the
 * configuration into JsonPermanentTransferRegisterRequest and posts it to serviceUri. It then
 * reads the body twice: as a peeked string for the global error manager and as a stream for
 * Jackson. A SuccessWithRetry answer re-sends the same request once, and timeouts and other I/O
 * failures become DataSource network exceptions.
 */
package fr.lorveto.transfer.confirmation.permanent.repository.registervpe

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

class PermanentTransferRegisterDataSource :
    AbstractDataSource<PermanentTransferRegisterConfiguration, JsonPermanentTransferRegisterResponse>() {
    /**
     * Dates are sent day first, e.g. day 5 of month 3 becomes "05-03-" followed by the four-digit
     * year.
     */
    private val dateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")

    override fun execute(param: PermanentTransferRegisterConfiguration): JsonPermanentTransferRegisterResponse {
        // The amount goes out with exactly two decimals, so 12.5 becomes "12.50". A missing last
        // deadline is sent as EMPTY_DATE instead of null.
        val jsonPermanentTransferRegisterRequest = JsonPermanentTransferRegisterRequest(
            ibanCredit = param.ibanCredit,
            ibanDebit = param.ibanDebit,
            mode = param.mode.id,
            montant = param.amount.setScale(2).toString(),
            motif = param.reason,
            numDossier = param.transferReference,
            periodicite = param.periodicity,
            prochaineEcheance = param.nextDeadline.format(dateTimeFormatter),
            derniereEcheance = param.lastDeadline?.format(dateTimeFormatter)
                ?: EMPTY_DATE,
            libelleComp = param.libelleComp
        )

        val request = Request.Builder()
            .setUri(serviceUri)
            .post(
                objectMapper.writeValueAsString(jsonPermanentTransferRegisterRequest)
                    .toRequestBody(JSON_MEDIA_TYPE)
            )
            .build()
        try {
            var response = client.newCall(request).execute()
            checkResponse(response)
            // Peeking copies the body without consuming it, so byteStream below can still read it.
            // The string is used only by the error parser.
            val responseBodyString = response.peekBody(Long.MAX_VALUE).string()

            return response.body?.let {
                val responseObject = objectMapper.readValue(
                    it.byteStream(),
                    JsonPermanentTransferRegisterResponse::class.java
                ) ?: throw BnppEmptyResponseException(serviceName)

                val errorType = globalErrorManager.parseErrorType(responseBodyString)

                // Unknown means no recognised global error, so the parsed first response is
                // returned unchanged.
                if (errorType !is ErrorType.Unknown) {
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The retry reuses the same Request once. Its parsed body replaces
                            // responseObject and is not passed through parseErrorType again.
                            response = client.newCall(request).execute()
                            checkResponse(response)
                            response.body?.let {
                                objectMapper.readValue(
                                    it.byteStream(),
                                    JsonPermanentTransferRegisterResponse::class.java
                                ) ?: throw BnppEmptyResponseException(serviceName)
                            } ?: throw BnppEmptyResponseException(serviceName)
                        }

                        else -> responseObject
                    }
                } else {
                    responseObject
                }
            } ?: throw BnppEmptyResponseException(serviceName)
        } catch (exception: SocketTimeoutException) {
            // The timeout is caught before IOException because SocketTimeoutException is a
            // subclass of it, so it keeps its own exception type.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }

    companion object {
        private const val EMPTY_DATE = ""
    }
}
