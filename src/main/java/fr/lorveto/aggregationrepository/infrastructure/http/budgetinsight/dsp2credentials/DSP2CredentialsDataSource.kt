/*
 * Posts a user's bank login and password to a credentials endpoint and parses the reply into a
 * response model. It builds the URL from the service base, an optional connection id and an expand
 * query, then passes it through the URL builder with the bank id and source. The body is
 * serialized with the inherited object mapper. After the first call, the raw reply text goes to
 * the global error manager, and when that manager answers SuccessWithRetry the same request is
 * sent once more and its parsed body replaces the first. Timeouts and other I/O failures are
 * rethrown as the data source's network exceptions.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials

import fr.lorveto.shared.android.network.datasource.DataSource

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.aggregationrepository.infrastructure.model.JsonBudgetInsightDSP2CredentialsResponse
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightUrlBuilder
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class DSP2CredentialsDataSource :
    AbstractDataSource<DSP2CredentialsRequest, JsonBudgetInsightDSP2CredentialsResponse>() {
    companion object {
        private const val EXPAND_PARAMETER = "?expand=all_accounts"
    }

    override fun execute(param: DSP2CredentialsRequest): JsonBudgetInsightDSP2CredentialsResponse {
        val baseUrl = this.serviceUri.toString()
        // With base B and connectionId 12 the final URL is B/12/?expand=all_accounts; with a null
        // id it is B/?expand=all_accounts.
        val newUrl = when {
            param.connectionId != null-> {
                "$baseUrl/${param.connectionId}/"

            }
            else -> {
                "$baseUrl/"
            }
        }

        val finalUrl = "$newUrl$EXPAND_PARAMETER"

        val queryUrl = BudgetInsightUrlBuilder().buildUrl(finalUrl, "${param.idBank}", param.source)
        var postRequestBody = objectMapper.writeValueAsString(
            DSP2CredentialsBodyRequest(
                param.idBank,
                param.login,
                param.password,
                param.website
            )
        )
        // The website is serialized under a placeholder name that is swapped for the bank's own key
        val websiteKey = param.websiteKey
        // When websiteKey is null, the placeholder name stays as the property name in the posted
        // JSON.
        if (websiteKey != null) {
            postRequestBody = postRequestBody.replace("_website_key_", websiteKey)
        }
        val request = Request.Builder().url(queryUrl)
            .post(postRequestBody.toRequestBody(JSON_MEDIA_TYPE))
            .build()

        var jsonResponse: JsonBudgetInsightDSP2CredentialsResponse

        try {
            val response =  FirebasePerfOkHttpClient.execute( client.newCall(request))
            // Peeking copies the body text for the error parser, so the stream itself can still be
            // read by the object mapper below.
            val debugResponse = response.peekBody(Long.MAX_VALUE).string()
            jsonResponse = response.body?.run {
                objectMapper.readValue(
                    this.byteStream(),
                    JsonBudgetInsightDSP2CredentialsResponse::class.java
                )
            } ?: run {
                throw BnppEmptyResponseException(serviceName)
            }

            val errorType = globalErrorManager.parseErrorType(debugResponse)
            if (errorType !is ErrorType.Unknown) {
                val errorAction = globalErrorManager.handleError(errorType)
                when (errorAction) {
                    // Only this action triggers a resend; every other action keeps the first
                    // parsed response.
                    GlobalErrorAction.SuccessWithRetry -> {
                        val response2 = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response2)
                        jsonResponse = response2.body?.run {
                            objectMapper.readValue(
                                this.byteStream(),
                                JsonBudgetInsightDSP2CredentialsResponse::class.java
                            )
                        } ?: run {
                            throw BnppEmptyResponseException(serviceName)
                        }
                    }

                    else -> {}
                }
            }
        } catch (exception: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch must stay before
            // the general one to be reached.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }

        return jsonResponse
    }
}
