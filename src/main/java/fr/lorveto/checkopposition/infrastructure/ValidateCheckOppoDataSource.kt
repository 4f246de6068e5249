/*
 * Validates a check opposition by POSTing the full opposition details, built from a CheckRecord,
 * and mapping the reply to a JsonValidateCheckOppoResponse. Unlike the init call, it also sends
 * the reason, the dates and the optional fields, formatted with the injected DateFormatter and
 * with formatReason. The response path is the same as in the init call. The peeked body goes to
 * the global error manager, and a SuccessWithRetry outcome sends the request once more and
 * replaces the first result. I/O failures become DataSource network exceptions.
 */
package fr.lorveto.checkopposition.infrastructure

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.checkopposition.domain.CheckRecord
import fr.lorveto.checkopposition.domain.JsonValidateCheckOppoBody
import fr.lorveto.checkopposition.domain.JsonValidateCheckOppoResponse
import fr.lorveto.checkopposition.domain.JsonValidateCheckOppoVirginBody
import fr.lorveto.checkopposition.domain.OppositionReason
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.util.formatDecimal
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class ValidateCheckOppoDataSource(
    private val dateFormatter: DateFormatter
) : AbstractDataSource<CheckRecord, JsonValidateCheckOppoResponse>() {

    override fun execute(param: CheckRecord): JsonValidateCheckOppoResponse {
        // Optional values are sent as empty strings, not left out: a null beneficiary, issue date,
        // lost date or report number becomes an empty string, and dates that are present go
        // through formatSmallDate. In the virgin branch, numeroCertitude is O when
        // confirmCheckNumber is true and N otherwise. A null or blank last number is replaced by
        // the first, so the range covers a single check.
        val bodyObject: Any = when (param) {
            is CheckRecord.SignedCheck -> JsonValidateCheckOppoBody(
                numeroCheque = param.checkNumber,
                ibanCrypte = param.ibanCrypted,
                motif = formatReason(param.reason),
                montantCheque = param.amount.formatDecimal(),
                nomBeneficiaire = param.beneficiaryName ?: "",
                dateEmission = param.issueDate?.let { dateFormatter.formatSmallDate(it) } ?: "",
                datePerteVol = param.lostDate?.let { dateFormatter.formatSmallDate(it) } ?: "",
                referenceProcesVerbal = param.numberPv ?: ""
            )
            is CheckRecord.VirginCheck -> JsonValidateCheckOppoVirginBody(
                datePerteVol = param.lostDate?.let { dateFormatter.formatSmallDate(it) } ?: "",
                ibanCrypte = param.ibanCrypted,
                motif = formatReason(param.reason),
                numeroCertitude = if (param.confirmCheckNumber) "O" else "N",
                numeroChequeDebut = param.firstCheckNumber,
                numeroChequeFin = if (param.lastCheckNumber.isNullOrBlank()) param.firstCheckNumber else param.lastCheckNumber,
                referenceProcesVerbal = param.numberPv ?: ""
            )
        }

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
            // The peeked copy lets the error manager read the body text while the byte stream is
            // still left for the mapper.
            val bodyString = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)

            var jsonBody = objectMapper
                .readValue(body.byteStream(), JsonValidateCheckOppoResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)

            val actionErreur = globalErrorManager.parseErrorType(bodyString)

            if (actionErreur !is ErrorType.Unknown) {
                val globalErrorAction = globalErrorManager.handleError(actionErreur)

                when (globalErrorAction) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the same request, so the same JSON body is sent again,
                        // and its reply is not checked by parseErrorType.
                        val response2 = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response2)
                        val bodyByteStream2 = response2.body
                            ?: throw BnppEmptyResponseException(serviceName)
                        jsonBody = objectMapper.readValue(
                            bodyByteStream2.byteStream(),
                            JsonValidateCheckOppoResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }
            return jsonBody
        } catch (e: SocketTimeoutException) {
            // This comes before the IOException catch, since SocketTimeoutException extends
            // IOException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    /**
     * Maps LOST to perte and every other reason to vol, so any reason other than LOST is sent as
     * theft.
     */
    fun formatReason(reason: OppositionReason): String =
        if (reason == OppositionReason.LOST) "perte" else "vol"

    companion object
}
