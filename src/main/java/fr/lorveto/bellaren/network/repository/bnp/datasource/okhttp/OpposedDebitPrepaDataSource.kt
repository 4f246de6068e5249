/*
 * Posts an OpposedDebitPrepaParameter built from the configuration and returns
 * OpposedDebitPrepaResponse. The reply goes through a status check, a peeked text copy for the
 * global error manager and a Jackson parse. The request is sent one more time when error handling
 * answers SuccessWithRetry.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.entity.oppodebit.OpposedDebitPrepaConfiguration
import fr.lorveto.bellaren.network.model.bnp.oppodebit.OpposedDebitPrepaParameter
import fr.lorveto.bellaren.network.model.bnp.oppodebit.OpposedDebitPrepaResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class OpposedDebitPrepaDataSource : AbstractDataSource<OpposedDebitPrepaConfiguration, OpposedDebitPrepaResponse>() {

    override fun execute(param: OpposedDebitPrepaConfiguration): OpposedDebitPrepaResponse {

        // Fields are assigned one by one after the no-argument constructor, so any field not set
        // here keeps whatever that constructor gives it.
        val parameter = OpposedDebitPrepaParameter().apply {

            numeroEmetteur = param.number
            nomEmetteur = param.name
            refContrat = param.refContract
            dateEcheance = param.date
            montant = param.amount
            ibanCrypte = param.iban
            // Always false here, whatever the configuration holds.
            saisieManuelle = false
        }

        val request = Request.Builder()
                .setUri(serviceUri)
                .post(objectMapper.writeValueAsString(parameter).toRequestBody(JSON_MEDIA_TYPE))
                .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // This must come before the byteStream read: peeking copies the full body without
            // consuming it, so the error check and the parse see the same bytes.
            val responseString = response.peekBody(Long.MAX_VALUE).string()
            val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)

            // A JSON null body makes Jackson return null, which is mapped to
            // BnppEmptyResponseException; malformed JSON raises a Jackson IOException and leaves
            // as NetworkException.
            var parsedResponse = objectMapper.readValue(responseBody.byteStream(), OpposedDebitPrepaResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(responseString)
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                // Any action other than SuccessWithRetry keeps the first response; after a retry,
                // the new body replaces it without a second parseErrorType check.
                when (action) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Sends the same request once more and keeps that response
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse = objectMapper.readValue(retryBody.byteStream(), OpposedDebitPrepaResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }

            return parsedResponse
        } catch (e: SocketTimeoutException) {
            // This clause sits before IOException because SocketTimeoutException extends it; the
            // reverse order would report timeouts as NetworkException.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
