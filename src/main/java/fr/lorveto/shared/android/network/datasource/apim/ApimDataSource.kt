/*
 * Base for APIM data sources: requests built from createRequestBuilder carry Channel and Media
 * headers, and toApimException turns an OkHttpError into an ApimDataSourceException.
 */
package fr.lorveto.shared.android.network.datasource.apim

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.OkHttpError
import fr.lorveto.shared.util.readValueOrNull

import okhttp3.Request

abstract class ApimDataSource<PARAM, RESPONSE>(
    private val apimMediaHeaderGenerator: MediaHeaderGenerator
) : AbstractDataSource<PARAM, RESPONSE>() {

    companion object {
        private const val CHANNEL = "007"
    }

    /**
     * Subclasses may override this to send a channel other than the default.
     */
    protected open fun getChannel() = CHANNEL

    fun toApimException(e: OkHttpError): ApimDataSourceException =
        ApimDataSourceException(
            e.httpErrorCode,
            objectMapper.readValueOrNull(
                e.responseBodyInputStream,
                JsonErrorData::class.java
            )
        )

    /**
     * The Media value is fetched from the generator on each call, so every request gets its
     * current answer.
     */
    fun createRequestBuilder(): Request.Builder =
        Request.Builder().addHeader("Channel", getChannel())
            .addHeader("Media", apimMediaHeaderGenerator.getAppCode())
}
