/*
 * Fetches the list of insurance offers for one project id and returns them as
 * JsonPersonalLoanInsuranceResponse objects. The request, status check, error inspection and
 * single retry follow the same path as the single-response fetcher; only the parsing differs. The
 * body is first read as a generic list of maps. Each map is then serialised back to JSON and read
 * into the typed class.
 */
package fr.lorveto.personalloan.subscription.insurance.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.personalloan.common.AbstractApiRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class PersonalLoanInsuranceListFetcher(
    apimMediaHeaderGenerator: MediaHeaderGenerator,
) : AbstractApiRequest<String, List<JsonPersonalLoanInsuranceResponse>>(apimMediaHeaderGenerator) {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): List<JsonPersonalLoanInsuranceResponse> {
        val url = serviceUri.toString().replace("{projectId}", param)

        val request = withJsonAccept().url(url).get().build()

        val insuranceList =
            try {
                var response: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                checkResponse(response)

                // Peeking leaves the body unread, so the stream read further down still sees the
                // whole payload.
                val responseBodyString = response.peekBody(Long.MAX_VALUE).string()
                val errorType = globalErrorManager.parseErrorType(responseBodyString)
                if (errorType !is ErrorType.Unknown) {
                    when (globalErrorManager.handleError(errorType)) {
                        // Only this action repeats the same request once. Its response replaces
                        // the first, with no second error check.
                        GlobalErrorAction.SuccessWithRetry -> {
                            response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(response)
                        }

                        else -> {
                            // Other actions keep the first response.
                        }
                    }
                }
                // A missing body, or a body that is JSON null, ends in BnppEmptyResponseException
                // naming serviceName. Jackson's parse errors extend IOException, so malformed JSON
                // lands in the IOException catch below as a NetworkException.
                val insuranceListJson =
                    response.body?.byteStream()?.let {
                        (objectMapper.readValue(it, List::class.java) as List<LinkedHashMap<*, *>>?)
                    } ?: throw BnppEmptyResponseException(serviceName)
                insuranceListJson
            } catch (e: SocketTimeoutException) {
                throw DataSource.NetworkTimeoutException(e)
            } catch (ioException: IOException) {
                throw DataSource.NetworkException(ioException)
            }
        // Each map makes one round trip, written out as a JSON string and read back as the typed
        // class; an empty list gives an empty result. This step runs outside the try, so Jackson
        // errors here propagate without being wrapped in DataSource exceptions.
        val insuranceEntities =
            insuranceList.map {
                objectMapper.readValue(
                    objectMapper.writeValueAsString(it),
                    JsonPersonalLoanInsuranceResponse::class.java,
                )
            }
        return insuranceEntities
    }

    companion object
}
