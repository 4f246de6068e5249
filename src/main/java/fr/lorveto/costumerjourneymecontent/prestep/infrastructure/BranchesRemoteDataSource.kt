/*
 * Fetches the branch list for a client from a remote service and turns the JSON body into a
 * JsonBranchesResponse. The body is parsed once, and it is also checked against the global error
 * manager. If that check asks for a retry, the same request is sent once more and its body
 * replaces the first result. Network failures are rethrown as the DataSource network exception
 * types.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * isSegmentPro is fixed at construction, so every request from one instance carries the same role
 * choice.
 */
internal class BranchesRemoteDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator,
    private val isSegmentPro: Boolean
) : ApimDataSource<ClientIkpiRequest, JsonBranchesResponse>(apimMediaHeaderGenerator) {

    override fun execute(param: ClientIkpiRequest): JsonBranchesResponse {
        // For example, an ikpi of "A1" gives "?ikpi=A1", plus "&role=SELFCARE_RETAIL" when
        // isSegmentPro is true.
        val uriBuilder = serviceUri.buildUpon().appendQueryParameter("ikpi", param.ikpi)
        if (isSegmentPro) uriBuilder.appendQueryParameter("role", "SELFCARE_RETAIL")
        val uri = uriBuilder.build()
        val request = Request.Builder().setUri(uri).get().build()

        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream is still available to
            // readValue below.
            val json: String = response.peekBody(Long.MAX_VALUE).string()
            var jsonBranchesResponse = objectMapper.readValue(
                (response.body ?: throw BnppEmptyResponseException(serviceName))
                    .byteStream(), JsonBranchesResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            // The error check works on the raw JSON text of the first response only.
            val errorType = globalErrorManager.parseErrorType(json)
            if (errorType !is ErrorType.Unknown) {
                val errorAction: GlobalErrorAction = globalErrorManager.handleError(errorType)
                // The retry happens once, and its body is not checked for errors again.
                if (errorAction == GlobalErrorAction.SuccessWithRetry) {
                    response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                    checkResponse(response)
                    jsonBranchesResponse = objectMapper.readValue(
                        (response.body ?: throw BnppEmptyResponseException(serviceName))
                            .byteStream(), JsonBranchesResponse::class.java
                    ) ?: throw BnppEmptyResponseException(serviceName)
                }
            }

            return jsonBranchesResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

}
