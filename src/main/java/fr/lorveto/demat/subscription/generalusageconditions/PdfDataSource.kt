package fr.lorveto.demat.subscription.generalusageconditions

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.OkHttpClient
import okhttp3.Request

class PdfDataSource(private val okHttpClient : OkHttpClient) : AbstractDataSource<String, ByteArray>() {

    /**
     * Throws BnppEmptyResponseException when the response has no body; the status code is not checked.
     */
    override fun execute(param: String): ByteArray {
        val request = Request.Builder().url(param).get().build()
        return okHttpClient.newCall(request).execute().body?.bytes() ?: throw BnppEmptyResponseException(serviceName)
    }

}
