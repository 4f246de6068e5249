/*
 * Fetches simulator data in two HTTP steps. It first GETs a JSON descriptor built from the server
 * base URL, service and action, and reads it with Jackson into an `OCNetResponse`. It then GETs
 * the base URL joined with that descriptor's `urlindex` and returns the body as text. Only
 * `IOException` is converted to `DataSource.NetworkException`.
 */
package fr.lorveto.bellaren.network.repository.bnp

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.OCNetResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

class SimulatorDataSource(
    private val factory: DataSourceFactory,
    private val client: OkHttpClient,
    private val objectMapper: ObjectMapper
) : DataSource<OCNetParams, String> {
    override fun execute(param: OCNetParams): String {

        return try {
            // The same base URL is used for both requests. `urlindex` is appended with no
            // separator, so it must supply its own leading slash when the base URL lacks a
            // trailing one.
            val serverString = factory.server.buildBaseUrl()
            val request = Request.Builder()
                .url("$serverString/rsc/contrib/script/simulateur/${param.service}/${param.action}.json")
                .build()
            // A missing first body throws `NullPointerException`, which is not wrapped. Jackson
            // parse errors extend `IOException`, so they end up as `NetworkException`.
            client.newCall(request).execute().body!!.byteStream().let {
                objectMapper.readValue(it, OCNetResponse::class.java)
            }.let {
                val retByteStream = Request.Builder().url(serverString + it.urlindex).build()
                // A missing second body reaches the elvis operator and throws a bare
                // `IllegalStateException`.
                client.newCall(retByteStream).execute().body?.string()
            } ?: throw IllegalStateException()

        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    /**
     * No checks are made on the parameters before `execute`.
     */
    override fun validate(param: OCNetParams) {
    }
}
