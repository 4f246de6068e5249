/*
 * Sends extra form fields for one connection as a POST and turns the reply into a connection
 * result. execute appends the connection id to the configured service URI and encodes param.fields
 * as the body through buildRequestBody. It then runs the call synchronously on the shared client
 * and hands the raw response, service name and object mapper to BudgetInsightConnectionMapper.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource

import fr.lorveto.aggregation.repository.SendAdditionalDataParams
import fr.lorveto.bellaren.network.model.budgetInsight.BIConnectionResult
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightConnectionMapper
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody

class BudgetInsightConnectionDataSource :
    AbstractDataSource<SendAdditionalDataParams, BIConnectionResult>() {
    /**
     * Each map entry is added as one form field with its key and value unchanged, and an empty map
     * gives an empty form body.
     */
    fun buildRequestBody(fields: Map<String, String>): RequestBody = buildFormBody().also { builder ->
        fields.forEach { (key, value) ->
            builder.add(key, value)
        }
    }.build()

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: SendAdditionalDataParams): BIConnectionResult {
        val httpClient = client

        val uri = serviceUri.buildUpon()
            .appendPath(param.connectionId.toString())
            .build()

        val execute = httpClient.newCall(
            Request.Builder()
                .setUri(uri)
                .post(buildRequestBody(param.fields))
                .build()
        ).execute()
        return BudgetInsightConnectionMapper().parseConnectionResult(serviceName, execute, objectMapper)
    }

}
