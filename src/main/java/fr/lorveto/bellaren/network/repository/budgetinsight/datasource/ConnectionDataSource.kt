/*
 * Adds a bank connection by posting a form built from the login params, then hands the raw
 * response to BudgetInsightConnectionMapper to produce the connection result. It does no status
 * check or exception wrapping of its own, so IOExceptions from the call reach the caller
 * unchanged.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.aggregation.repository.LoginParams
import fr.lorveto.bellaren.network.model.budgetInsight.BIConnectionResult
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightConnectionMapper
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Implements a data source to add a new bank account from a param being a [LoginParams]
 */
class ConnectionDataSource : AbstractDataSource<LoginParams, BIConnectionResult>() {

    private fun buildFormBody(params: LoginParams): RequestBody {
        val builder = createFormBodyBuilder()
        // The bank code is always sent under id_bank, and website only when it is non-null. Every
        // entry of params.fields follows under its own key, after the fixed ones.
        builder.add(CONNECTION_PARAM_BANK_CODE, params.bankId)
        params.website?.let { builder.add(CONNECTION_PARAM_BANK_WEBSITE, it) }

        params.fields.forEach { (key, value) ->
            builder.add(key, value)
        }

        return builder.build()
    }

    private fun buildRequest(params: LoginParams): Request {
        return Request.Builder()
            .setUri(serviceUri.buildUpon().build())
            .post(buildFormBody(params))
            .build()
    }



    override fun execute(param: LoginParams): BIConnectionResult {

        val call = client.newCall(buildRequest(param))
        val response = FirebasePerfOkHttpClient.execute(call)

        return BudgetInsightConnectionMapper().parseConnectionResult(serviceName, response, objectMapper)
    }

    companion object {
        private const val CONNECTION_PARAM_BANK_CODE = "id_bank"
        private const val CONNECTION_PARAM_BANK_WEBSITE = "website"
    }
}
