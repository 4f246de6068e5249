/*
 * Performs one GET for the borrower data and returns the parsed body. The URI is built from the
 * service address, the call runs through the Firebase-instrumented OkHttp client, checkResponse
 * vets the response, and Jackson reads the JSON body. Network failures are rethrown as the data
 * source's own exception types, so callers handle only those.
 */
package fr.lorveto.personalloan.nonpoka.profile.data.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.personalloan.common.AbstractApiRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Reads the borrower data of one project; the project id fills the {projectId} placeholder of the
 * service URI, as for the save call.
 */
class DataApimHeaderProvider(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : AbstractApiRequest<String, JsonPersonalLoanNonPokaDataResponse>(apimMediaHeaderGenerator) {

    override fun execute(param: String): JsonPersonalLoanNonPokaDataResponse {
        val request = withJsonAccept()
            .url(serviceUri.toString().replace("{projectId}", param))
            .get()
            .build()
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // A missing body raises the empty response exception instead of returning null. A
            // malformed body makes Jackson throw an IOException subtype, which ends up as a
            // NetworkException below.
            return response.body
                ?.byteStream()
                ?.let { objectMapper.readValue(it, JsonPersonalLoanNonPokaDataResponse::class.java) }
                ?: throw BnppEmptyResponseException(serviceName)
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it has to be caught first to
            // be reported as a timeout rather than as a generic network failure.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
