/*
 * Fetches the scheduled transfer history by posting a fixed JSON body to the service URI and
 * parsing the reply into a TransferHistoryResponse with the shared object mapper.
 */
package fr.lorveto.transfer.history.scheduled.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A data source to fetch information about the scheduled transfers
 */
class TransferHistoryDataSource : AbstractDataSource<Unit, TransferHistoryResponse>() {

    /**
     * A missing response body raises BnppEmptyResponseException instead of handing null to the
     * mapper.
     */
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): TransferHistoryResponse {
        // The body always sends the same statut value, so the parameter is Unit.
        val request = Request.Builder().setUri(serviceUri)
            .post("{ \"statut\" : \"5\" }".toRequestBody(JSON_MEDIA_TYPE))
            .header("Content-Type", "application/json")
            .build()

        // Jackson parse errors are IOExceptions too, so they are wrapped into NetworkException
        // along with transport failures.
        try {
            val response = client.newCall(request).execute()
            return objectMapper.readValue(
                response.body?.byteStream()
                    ?: throw BnppEmptyResponseException(className),
                TransferHistoryResponse::class.java
            )
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
