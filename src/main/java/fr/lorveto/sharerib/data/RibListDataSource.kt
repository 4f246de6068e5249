/*
 * Fetches the RIB list with a GET on serviceUri through the shared client, timed by Firebase
 * Performance, and parses the body into JsonRibListResponse. A missing body or a null parse result
 * raises BnppEmptyResponseException, and I/O failures become DataSource.NetworkException.
 */
package fr.lorveto.sharerib.data

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException

import okhttp3.Request

class RibListDataSource : AbstractDataSource<Unit, JsonRibListResponse>() {

    override fun execute(param: Unit): JsonRibListResponse {
        val request = Request.Builder().setUri(serviceUri)
            .get()
            .build()

        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            val body = response.body ?: throw BnppEmptyResponseException(className)
            objectMapper.readValue(body.byteStream(), JsonRibListResponse::class.java)
                ?: throw BnppEmptyResponseException(className)
        } catch (ioe: IOException) {
            // Jackson parse errors are IOExceptions too, so malformed JSON also ends up as
            // NetworkException.
            throw DataSource.NetworkException(ioe)
        }
    }
}
