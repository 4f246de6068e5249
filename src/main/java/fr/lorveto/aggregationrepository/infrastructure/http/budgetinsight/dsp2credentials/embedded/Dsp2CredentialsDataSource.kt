/*
 * Sends a set of embedded credentials to a remote service as one JSON POST and decodes the reply
 * into a JsonBudgetInsightDSP2CredentialsResponse. buildUrl and buildRequestBody both feed
 * execute: the URL comes from serviceUri plus the request's id and source, and the body is a
 * serialized Bank or SubBank object whose placeholder tokens are then replaced with field names.
 * execute sends the request, parses the reply, and passes the raw text to globalErrorManager. When
 * the handler answers SuccessWithRetry, the identical request is sent once more and its parsed
 * reply is returned instead.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded

import fr.lorveto.shared.android.network.datasource.DataSource

import com.fasterxml.jackson.core.JsonProcessingException
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.aggregationrepository.infrastructure.model.JsonBudgetInsightDSP2CredentialsResponse
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightUrlBuilder
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class Dsp2CredentialsDataSource : AbstractDataSource<EmbeddedCredentials, JsonBudgetInsightDSP2CredentialsResponse>() {
    fun buildUrl(request: EmbeddedCredentials): String {
        val url = BudgetInsightUrlBuilder()
            .buildUrl(serviceUri.toString(), request.id.toString(), request.source)
        return url
    }

    /**
     * buildRequestBody is called before execute's try block, so a serialization failure leaves
     * execute unwrapped rather than as a DataSource network exception.
     */
    @Throws(JsonProcessingException::class)
    fun buildRequestBody(request: EmbeddedCredentials): String {
        return when (request) {
            is EmbeddedCredentials.LoginCredentials -> {
                val bankBody = objectMapper.writeValueAsString(
                    DoubleOtpBodyRequest.Bank(
                        sms = request.sms,
                        login = request.login,
                        password = request.password
                    )
                )

                // The placeholder replacement is plain text substitution over the whole JSON
                // string, for example with smsKey "otp" every "_sms_key_" becomes "otp";
                // non-Multiple login requests get "sms".
                when (request) {
                    is EmbeddedCredentials.LoginCredentials.Multiple ->
                        bankBody.replace("_sms_key_", request.smsKey)
                    else -> bankBody.replace("_sms_key_", "sms")
                }
            }
            is EmbeddedCredentials.WebsiteCredentials -> {
                // SubBank carries only the sms and website values, with no login or password.
                val subBankBody = objectMapper.writeValueAsString(
                    DoubleOtpBodyRequest.SubBank(
                        sms = request.sms,
                        website = request.website
                    )
                )

                // For multi-website requests smsKey becomes the SMS field name and
                // websiteKey the website field name; otherwise the defaults "sms" and "website"
                // are used.
                when (request) {
                    is EmbeddedCredentials.WebsiteCredentials.Multiple ->
                        subBankBody
                            .replace("_sms_key_", request.smsKey)
                            .replace("_website_key_", request.websiteKey)
                    else -> subBankBody
                        .replace("_sms_key_", "sms")
                        .replace("_website_key_", "website")
                }
            }
        }
    }

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: EmbeddedCredentials): JsonBudgetInsightDSP2CredentialsResponse {
        // The request is built once and reused for the retry, so both sends carry the same URL and
        // body.
        val requestBuilder = Request.Builder()
            .url(buildUrl(param))
            .post(
                buildRequestBody(param).toRequestBody(JSON_MEDIA_TYPE)
            )

        val request: Request = requestBuilder.build()
        return try {
            // A var is needed because the value is assigned inside the let lambdas below.
            var result: JsonBudgetInsightDSP2CredentialsResponse? = null
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the body without consuming it, so the text is available for error
            // parsing while the original stream is still read by objectMapper just below.
            val body = response.peekBody(Long.MAX_VALUE).string()
            response.body?.let { body ->
                result = objectMapper.readValue(body.byteStream(), JsonBudgetInsightDSP2CredentialsResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            // readValue can yield null, for example for a JSON null body, which is reported the
            // same way as a missing body.
            result ?: throw BnppEmptyResponseException(serviceName)

            // Error detection runs on the first reply's text only; Unknown means no recognised
            // error, and the first parsed result is kept.
            when (val errorType = globalErrorManager.parseErrorType(body)) {
                is ErrorType.Unknown -> {
                    // continue treatment
                }
                else -> {
                    // Only SuccessWithRetry triggers a second send; every other action returns the
                    // first result unchanged.
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // try once again
                            val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(retryResponse)
                            retryResponse.body?.let { body ->
                                result = objectMapper.readValue(body.byteStream(), JsonBudgetInsightDSP2CredentialsResponse::class.java)
                            } ?: throw BnppEmptyResponseException(serviceName)
                            result ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> {
                            // nothing to do
                        }
                    }
                }
            }

            // Every path that could leave result null has already thrown, so the assertion holds
            // here.
            result!!
        } catch (socketTimeoutException: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(socketTimeoutException)
        } catch (ioException: IOException) {
            throw DataSource.NetworkException(ioException)
        }
    }

    companion object {}
}
