package fr.lorveto.oneprev.oneprevsolution.conventioncollective.data

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import android.net.Uri
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * DataSource used to access convention search from Api server.
 */
class ConventionSearchDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) : ApimDataSource<AgreementSearchRequest, Array<JsonConventionSearchResponse>>(apimMediaHeaderGenerator) {

    /**
     * Fetches convention results with a GET on the service URI, with one retry when the global
     * error manager asks for it.
     */
    @Throws(NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: AgreementSearchRequest): Array<JsonConventionSearchResponse> {
        // Placeholders are replaced case-sensitively; values are encoded first, so their text is
        // never taken for another placeholder by later steps.
        val url = serviceUri.toString()
            .replace("{businessLine}", Uri.encode(param.businessLine), false)
            .replace("{companyName}", Uri.encode(param.companyName), false)
            .replace("{postalCode}", Uri.encode(param.postalCode), false)
            .replace("{streetName}", Uri.encode(param.streetName), false)

        val request = createRequestBuilder()
            .url(url)
            .get()
            .build()

        return try {
            //Execute, and return response if successful, throw a NetworkException otherwise.
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            // Status is checked before the body is read so a failed call never reaches parsing.
            checkResponse(response)
            // The body is peeked so the raw text is available for error typing while the real
            // stream is left for the parser.
            val rawResponse = response.peekBody(Long.MAX_VALUE).string()
            // The server may return an error inside a successful response; the raw text decides
            // its type.
            val errorType = globalErrorManager.parseErrorType(rawResponse)
            // Only SuccessWithRetry resends; every other action keeps the first response.
            if (errorType !is ErrorType.Unknown &&
                globalErrorManager.handleError(errorType) == GlobalErrorAction.SuccessWithRetry) {
                // Send the request a second time and use its response instead; the retry applies
                // the same status check.
                response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                checkResponse(response)
            }
            // An absent body or a null parse result is reported as an empty response for this
            // service. The body is parsed only now, so an error body is typed first.
            mapJsonFromResponse<Array<JsonConventionSearchResponse>>(response)
        } catch (ex: SocketTimeoutException) {
            // Timeouts are caught before IOException because SocketTimeoutException is a subclass
            // and would otherwise be wrapped as a plain network error.
            throw NetworkTimeoutException(ex)
        } catch (ex: IOException) {
            throw NetworkException(ex)
        }
    }

    companion object
}
