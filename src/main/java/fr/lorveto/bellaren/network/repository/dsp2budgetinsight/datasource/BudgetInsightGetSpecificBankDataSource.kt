/*
 * Fetches one bank's details and parses them into JsonBudgetInsightSpecificBank. execute builds a
 * GET request from serviceUri and sends it with the inherited client. The raw body text is also
 * checked by globalErrorManager; a SuccessWithRetry answer resends the request once and returns
 * that result instead. Network failures are rethrown as DataSource exceptions.
 */
package fr.lorveto.bellaren.network.repository.dsp2budgetinsight.datasource

import android.net.Uri

import fr.lorveto.bellaren.network.model.dsp2budgetinsight.JsonBudgetInsightSpecificBank
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Request

internal class BudgetInsightGetSpecificBankDataSource : AbstractDataSource<BudgetInsightGetSpecificBankRequest, JsonBudgetInsightSpecificBank>() {

    companion object {}

    override fun execute(param: BudgetInsightGetSpecificBankRequest): JsonBudgetInsightSpecificBank {
        var uri = serviceUri
            .toString()
        // Every occurrence of the text BANK_ID in the service URI is replaced by the bank id.
        uri = uri.replace("BANK_ID", param.idBank)
        if (param.shouldGetSources) {
            // The suffix goes at the very end of the whole URI string, after any query part.
            uri += ",sources"
        }
        val request = Request.Builder()
            .setUri(Uri.parse(uri))
            .get()
            .build()

        return try {
            var response = client.newCall(request).execute()
            checkResponse(response)

            // peekBody copies the body without consuming it, so byteStream below can still read
            // it; the copy is what the error check parses.
            var rawJson = response.peekBody(Long.MAX_VALUE).string()
            var responseBody = response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName)
            var res = objectMapper.readValue(responseBody, JsonBudgetInsightSpecificBank::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            val error = globalErrorManager.parseErrorType(rawJson)
            // An Unknown error type, or any action other than SuccessWithRetry, leaves the first
            // parsed result as the answer.
            if (error !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(error)) {
                    // The request is sent again once and its response replaces the first one
                    GlobalErrorAction.SuccessWithRetry -> {
                        response = client.newCall(request).execute()
                        checkResponse(response)
                        responseBody = response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName)
                        res = objectMapper.readValue(responseBody, JsonBudgetInsightSpecificBank::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> {}
                }
            }
            res
        } catch (e: SocketTimeoutException) {
            // This catch comes before the IOException one because SocketTimeoutException is a
            // subclass of it; swapping them would report timeouts as NetworkException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
