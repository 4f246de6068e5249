/*
 * Builds a form POST for token creation from a TokenConfiguration, sends it through the
 * Firebase-instrumented OkHttp client and maps the JSON reply to CreateTokenParentResponse. The
 * form always carries typeToken and clientBD, adds key only when an account id is present, and
 * adds both thresholds only when the minimal and maximal amounts are both set. After the first
 * reply is parsed, its raw text goes to globalErrorManager, whose action may cause one replay of
 * the same request. Network failures leave as DataSource exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.nosecure.CreateTokenParentResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.entity.TokenConfiguration
import fr.lorveto.shared.network.helpers.AmountFormatter
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class CreateTokenDataSource : AbstractDataSource<TokenConfiguration, CreateTokenParentResponse>() {
    override fun execute(param: TokenConfiguration): CreateTokenParentResponse {
        val accountId = param.accountId
        // The flag follows the account id: "abc" gives "1", while null or "" gives "0" and the key
        // field below is then left out.
        val typeToken = if (!accountId.isNullOrEmpty()) "1" else "0"
        val body = buildFormBody()
            .add(name = "typeToken", value = typeToken)
            .add(name = "clientBD", value = param.userType.value)

        if (!accountId.isNullOrEmpty()) {
            // The return value is not reassigned, so this relies on the builder from buildFormBody
            // changing in place.
            body.add(name = "key", value = accountId)
        }

        // Both amounts must be non-null; if either is null, neither threshold is sent. The maximal
        // amount goes out as seuilCritique and the minimal as seuilVigilance, each formatted by
        // the shared AmountFormatter.
        param.minimalAmount?.let { minimalAmount ->
            param.maximalAmount?.let { maximalAmount ->
                body
                    .add(
                        name = "seuilCritique",
                        value = AmountFormatter.getInstance().format(
                            amount = maximalAmount
                        )
                    )
                    .add(
                        name = "seuilVigilance",
                        value = AmountFormatter.getInstance().format(
                            amount = minimalAmount
                        )
                    )
            }
        }

        val httpRequest = Request.Builder()
            .setUri(serviceUri)
            .post(body = body.build())
            .build()

        try {
            val httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request = httpRequest))

            checkResponse(httpResponse = httpResponse)

            // peekBody copies the bytes without consuming them, so the same body can still be
            // streamed into the object mapper below.
            val stringResponse = httpResponse.peekBody(Long.MAX_VALUE).string()

            // A missing body or a null mapping result both end in BnppEmptyResponseException.
            var typedResponse: CreateTokenParentResponse = objectMapper.readValue(httpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName), CreateTokenParentResponse::class.java) ?: run {
                throw BnppEmptyResponseException(serviceName)
            }

            val serverException = globalErrorManager.parseErrorType(stringResponse)

            // An Unknown error type leaves the first parsed response as the result; only the
            // SuccessWithRetry action changes it.
            if (serverException !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(serverException)) {
                    // The request is replayed once and its response replaces the first one
                    GlobalErrorAction.SuccessWithRetry -> {
                        val typedResponse2 = FirebasePerfOkHttpClient.execute(client.newCall(request = httpRequest))

                        checkResponse(httpResponse = typedResponse2)

                        typedResponse = objectMapper.readValue(typedResponse2.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName), CreateTokenParentResponse::class.java) ?: run {
                            throw BnppEmptyResponseException(serviceName)
                        }
                    }
                    else -> { }
                }
            }

            return typedResponse
        } catch (e: SocketTimeoutException) {
            // This catch must stay before the IOException one, because SocketTimeoutException is
            // an IOException and would otherwise be reported as a plain NetworkException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object
}
