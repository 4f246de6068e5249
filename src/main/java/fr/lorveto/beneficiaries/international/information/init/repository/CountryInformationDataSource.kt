/*
 * Fetches country information for one parameter over HTTP and parses it into a JSON response
 * object. The body is read twice: as raw text to detect a global error, and as a stream to
 * deserialize. A recognized global error may trigger one replay of the same request. Socket
 * timeouts and other I/O failures are rethrown as the data source's own network exceptions.
 */
package fr.lorveto.beneficiaries.international.information.init.repository

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class CountryInformationDataSource :
    AbstractDataSource<String, JsonAddInternationalBeneficiaryCountryInformationResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): JsonAddInternationalBeneficiaryCountryInformationResponse {
        // The parameter goes into the cp query parameter; for example "FR" appends cp=FR to the
        // service URI.
        val uri: Uri = serviceUri.buildUpon()
            .appendQueryParameter("cp", param)
            .build()
        val okRequest = Request.Builder()
            .setUri(uri)
            .get()
            .build()
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(okRequest))
            checkResponse(response)

            // peekBody copies the body text without consuming it, so the stream read below still
            // has the full content to deserialize.
            var responseString = response.peekBody(Long.MAX_VALUE).string()
            var responseData = response.body?.let {
                objectMapper.readValue(
                    it.byteStream(),
                    JsonAddInternationalBeneficiaryCountryInformationResponse::class.java
                )
            } ?: throw BnppEmptyResponseException(serviceName)

            // The raw text is checked for a global error; an Unknown classification means the
            // parsed data is returned as is.
            when (val errorType = globalErrorManager.parseErrorType(responseString)) {
                is ErrorType.Unknown -> {
                    return responseData
                }
                else -> {
                    when (globalErrorManager.handleError(errorType)) {
                        // The global error handling asked for the call to be replayed
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The replay reuses the same request, and its response is only
                            // status-checked and parsed, not inspected for global errors again.
                            val newResponse = FirebasePerfOkHttpClient.execute(client.newCall(okRequest))
                            checkResponse(newResponse)
                            responseData = newResponse.body?.let {
                                objectMapper.readValue(
                                    it.byteStream(),
                                    JsonAddInternationalBeneficiaryCountryInformationResponse::class.java
                                )
                            } ?: throw BnppEmptyResponseException(serviceName)
                            return responseData
                        }
                        else -> {}
                    }
                }
            }
            // Reached when the global handler asks for anything other than a retry, and returns
            // the first parsed response.
            return responseData
        } catch (e: SocketTimeoutException) {
            // Timeouts are caught before IOException, their supertype, so they map to the
            // timeout-specific exception rather than the generic one.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object {}
}
