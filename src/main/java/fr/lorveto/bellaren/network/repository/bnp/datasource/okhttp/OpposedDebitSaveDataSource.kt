/*
 * Saves a debit opposition. execute copies fields of the operation, the prepa data and the IBAN
 * from OpposedDebitSaveConfiguration into an OpposedDebitSaveParameter, serialises it to JSON and
 * posts it to serviceUri. The parsed OpposedDebitSaveResponse is returned, unless the raw answer,
 * read through globalErrorManager, leads to SuccessWithRetry. In that case the same POST is sent
 * once more and its parsed answer is returned instead. Socket timeouts become
 * NetworkTimeoutException and other IOExceptions become NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.core.entity.oppodebit.OpposedDebitSaveConfiguration
import fr.lorveto.bellaren.network.model.bnp.oppodebit.OpposedDebitSaveParameter
import fr.lorveto.bellaren.network.model.bnp.oppodebit.OpposedDebitSaveResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.network.helpers.DateHelper
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Data source in charge of saving a debit opposition
 */
internal class OpposedDebitSaveDataSource : AbstractDataSource<OpposedDebitSaveConfiguration, OpposedDebitSaveResponse>() {

    override fun execute(param: OpposedDebitSaveConfiguration): OpposedDebitSaveResponse {
        // The parameter is filled one setter at a time. The operation supplies the due date,
        // movement id, amount, contract reference and transmitter data; prepa supplies the
        // contract dates, fees, product id and ticket id.
        val parameter = OpposedDebitSaveParameter()
        // The due date is converted by DateHelper; the other dates are passed on as prepa already
        // holds them.
        parameter.setDateEcheance(DateHelper.toDate(param.operation.date))
        parameter.setDateEffetContratTrouve(param.prepa.dateStart)
        parameter.setDateFinContratTrouve(param.prepa.dateEnd)
        parameter.setFraisCisodev(param.prepa.fraisCisodev)
        parameter.setFraisIkacacfact(param.prepa.fraisIkacacfact)
        parameter.setFraisLkco(param.prepa.fraisLkco)
        parameter.setFraisLvalkco(param.prepa.fraisLvalkco)
        // The IBAN comes straight from the configuration and is not transformed here.
        parameter.setIbanCrypte(param.iban)
        parameter.setIdentifiantMvt(param.operation.id)
        parameter.setIdentifiantProduit(param.prepa.productId)
        parameter.setIdentifiantTicketAutorisation(param.prepa.ticketId)
        // The amount is passed as its string form, not as a number.
        parameter.setMontant(param.operation.amount.toString())
        // Manual entry is fixed to false for every save made through this method.
        parameter.setSaisieManuelle(false)
        parameter.setRefContrat(param.operation.contractReference)
        // The opposition level is always sent as an empty string, whatever the configuration
        // holds.
        parameter.setNiveauOpposition("")
        parameter.setNumeroEmetteur(param.operation.transmitterNumber)
        parameter.setNomEmetteur(param.operation.transmitterName)

        val request = with(Request.Builder()) {
            // The JSON body is built once, together with the request, so a retry below posts
            // exactly the same payload.
            setUri(serviceUri)
                .post(objectMapper.writeValueAsString(parameter).toRequestBody(JSON_MEDIA_TYPE))
                .build()
        }
        try {
            val response = client.newCall(request).execute()

            checkResponse(response)

            // The body is peeked in full before parsing consumes the stream, so the raw text can
            // still be given to the error manager.
            val peekBody = response.peekBody(Long.MAX_VALUE)
            val rawBody = peekBody.string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var result = objectMapper.readValue(body.byteStream(), OpposedDebitSaveResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            // The call is made once more when the global error handling asks for a retry
            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // A retry posts the same opposition a second time. Its answer replaces the
                        // first result without a new error check.
                        val retryResponse = client.newCall(request).execute()
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        result = objectMapper.readValue(retryBody.byteStream(), OpposedDebitSaveResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            return result
        } catch (exception: SocketTimeoutException) {
            // Timeouts are caught first because SocketTimeoutException is a subtype of
            // IOException.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }
}
