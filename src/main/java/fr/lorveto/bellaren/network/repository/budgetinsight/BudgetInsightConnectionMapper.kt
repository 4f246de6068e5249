/*
 * Turns an OkHttp response from a connection call into a BIConnectionResult using Jackson: a 2xx
 * status is read as a success body, and any other status is read as an error body. The service
 * name only labels BnppEmptyResponseException. Any IOException raised while reading is rewrapped
 * as DataSource.NetworkException.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.bellaren.network.model.budgetInsight.BIConnectionError
import fr.lorveto.bellaren.network.model.budgetInsight.BIConnectionResult
import fr.lorveto.bellaren.network.model.budgetInsight.BIConnectionSuccess
import fr.lorveto.bellaren.network.model.budgetInsight.JSONBIConnectionError
import fr.lorveto.bellaren.network.model.budgetInsight.JSONBIConnectionSuccess
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.HttpURLConnection
import okhttp3.Response

/**
 * Maps a raw HTTP response to a [BIConnectionResult].
 */
class BudgetInsightConnectionMapper {

    /**
     * Parse the given HTTP response in either a [BIConnectionSuccess] or a [BIConnectionError] and
     * returns it.
     *
     * @throws BnppEmptyResponseException if the response body is empty
     * @throws DataSource.NetworkException if reading the response body fails
     */
    fun parseConnectionResult(
        serviceName: String,
        httpResponse: Response,
        objectMapper: ObjectMapper,
    ): BIConnectionResult {
        try {
            val body = httpResponse.body ?: throw BnppEmptyResponseException(serviceName)
            val result: BIConnectionResult
            // isSuccessful covers codes 200 to 299, so a 202 takes this branch and a 400 takes the
            // error branch.
            if (httpResponse.isSuccessful) {
                val success = objectMapper.readValue(
                    body.byteStream(),
                    JSONBIConnectionSuccess::class.java
                )
                // The second flag is true only for 202 Accepted; a 200 gives false.
                result = BIConnectionSuccess(
                    success.id,
                    httpResponse.code == HttpURLConnection.HTTP_ACCEPTED,
                    success.additionalFields
                )
            } else {
                val error = objectMapper.readValue(
                    body.byteStream(),
                    JSONBIConnectionError::class.java
                )
                // readValue can return null, for example for a body holding the JSON literal null,
                // and that case is reported as an empty response.
                error ?: throw BnppEmptyResponseException(serviceName)
                result = BIConnectionError(error.code, error.message)
            }
            // Closing comes after parsing because the body stream must stay open while Jackson
            // reads it.
            httpResponse.close()
            return result
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object {}
}
