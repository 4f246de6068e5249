/*
 * Posts a resume request for a connection and parses the reply. It copies the shared client with a
 * three-minute read timeout and builds the URL from the connection id and source. It then sends
 * DecoupledParams as a JSON body and parses the reply only for HTTP 200.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled

import fr.lorveto.shared.android.network.datasource.DataSource

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.aggregationrepository.infrastructure.model.JsonBudgetInsightDsp2Response
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightUrlBuilder
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.util.concurrent.TimeUnit
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class DecoupledValidationDataSource : AbstractDataSource<DecoupledValidationRequest, JsonBudgetInsightDsp2Response>() {

    override fun execute(param: DecoupledValidationRequest): JsonBudgetInsightDsp2Response {
        // newBuilder yields a separate client, so the longer read timeout leaves the shared client
        // unchanged.
        val localHttpClient = client.newBuilder().readTimeout(3, TimeUnit.MINUTES).build()

        val path = BudgetInsightUrlBuilder().buildUrl(serviceUri.toString(),
            param.idConnection.toString(), param.source)

        val body = DecoupledParams()
        val request =
            Request.Builder()
                .url(path)
                .post(
                    objectMapper.writeValueAsString(body).toRequestBody(JSON_MEDIA_TYPE)
                )
                .build()

        val response = FirebasePerfOkHttpClient.execute(localHttpClient.newCall(request))
        when {
            // Only 200 is parsed, and a 200 reply with no body throws BnppEmptyResponseException.
            // Other codes, such as 201 or 204, take the failure branch.
            response.code == 200 -> return objectMapper.readValue(
                response.body?.byteStream() ?:
                throw BnppEmptyResponseException(className),
                JsonBudgetInsightDsp2Response::class.java
            )
            else -> {
                // The response is closed before throwing so that its connection is released.
                response.close()
                throw DataSource.NetworkException(
                    "Response failure")
            }
        }
    }

    companion object {}
}
