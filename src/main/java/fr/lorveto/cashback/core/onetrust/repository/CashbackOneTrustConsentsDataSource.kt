/*
 * Fetches the consent list, optionally filtered by status, and follows the same flow as the offers
 * source: send, parse, check for a global error, and retry at most once. The body is first read as
 * a raw List. For that target type Jackson builds each JSON object as a LinkedHashMap. The loop at
 * the end writes each map back to JSON and reads it again as JsonCashbackOneTrustConsentResponse,
 * which yields typed elements. Timeouts and IO failures become DataSource exceptions; that
 * conversion loop runs outside the try block.
 */
package fr.lorveto.cashback.core.onetrust.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.cashback.core.onetrust.domain.ConsentStatus
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class CashbackOneTrustConsentsDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<ConsentStatus?, List<JsonCashbackOneTrustConsentResponse>>(
    apimMediaHeaderGenerator
) {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: ConsentStatus?): List<JsonCashbackOneTrustConsentResponse> {
        // A null status sends no filter; otherwise the enum name is the value, e.g.
        // PENDING_CONSENT gives status=PENDING_CONSENT.
        val uri = param?.let {
            serviceUri.buildUpon()
                .appendQueryParameter("status", param.name)
                .build()
        } ?: serviceUri.buildUpon()
            .build()

        val builder = createRequestBuilder()
        val request = builder
            .setUri(uri)
            .get()
            .build()
        val parsedResponses = try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // The body is peeked, not consumed, so the stream below can still be read for mapping.
            val bodyNetwork = response.peekBody(Long.MAX_VALUE).string()

            val bodyResponse = response.body ?: throw BnppEmptyResponseException(serviceName)
            var responseMapped = objectMapper.readValue(
                bodyResponse.byteStream(),
                List::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            // The error check looks at the first raw body, even when mapping succeeded.
            val errorType = globalErrorManager.parseErrorType(bodyNetwork)
            if (errorType !is ErrorType.Unknown) {
                // The call is sent once more when the global error handling asks for a retry.
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)

                        val bodyResponse = response.body ?: throw BnppEmptyResponseException(
                            serviceName
                        )

                        responseMapped = objectMapper.readValue(
                            bodyResponse.byteStream(),
                            List::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }

            // The try block evaluates to the raw list, from either the first call or the retry.
            responseMapped

        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        // For serializer generic List Deserialisation
        val responseList = ArrayList<JsonCashbackOneTrustConsentResponse>(parsedResponses.size)
        // Each entry is cast to LinkedHashMap; an entry that is not a JSON object fails with
        // ClassCastException, which no block here catches.
        for (i in parsedResponses.indices) {
            val responseDeclared = objectMapper.readValue(
                objectMapper.writeValueAsString(parsedResponses[i] as LinkedHashMap<*, *>),
                JsonCashbackOneTrustConsentResponse::class.java
            )
            responseList.add(responseDeclared)
        }
        return responseList
    }

    companion object
}
