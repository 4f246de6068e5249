/*
 * Fetches the detail for one account number by posting it as the numCompte form field, and returns
 * the smc member of the parsed RibDetailParentResponse. Unlike the other data sources here, it
 * neither calls checkResponse nor consults the global error manager. A socket timeout is caught by
 * the IOException branch and reported as a NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.rib.RibDetailParentResponse
import fr.lorveto.bellaren.network.model.bnp.rib.RibDetailResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import okhttp3.Request

class RibDetailDataSource : AbstractDataSource<String, RibDetailResponse>() {

    override fun execute(param: String): RibDetailResponse {
        val formBody = buildFormBody()
            .add("numCompte", param)
            .build()

        val request = Request.Builder()
            .setUri(serviceUri)
            .post(formBody)
            .build()

        try {
            FirebasePerfOkHttpClient.execute(client.newCall(request)).body?.let { body ->
                val parentResponse = objectMapper.readValue(body.byteStream(), RibDetailParentResponse::class.java)
                // A null body and a null smc both end in BnppEmptyResponseException.
                return parentResponse.smc ?: throw BnppEmptyResponseException(serviceName)
            } ?: throw BnppEmptyResponseException(serviceName)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }

    companion object
}
