/*
 * Fetches the RPIM init data over HTTP. It puts the request's four fields into the URL as query
 * parameters, runs the call synchronously, parses the body with Jackson and pairs the result with
 * the response's request URL.
 */
package fr.lorveto.authentication.rpim.repository.init

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import java.io.IOException
import okhttp3.Request
import okhttp3.ResponseBody

class RpimInitDataSource : AbstractDataSource<RpimInitRequest, RpimInitDataSourceResponse>() {

    override fun execute(param: RpimInitRequest): RpimInitDataSourceResponse {
        try {
            // This is a blocking call. Any IOException from the network or from Jackson parsing is
            // rewrapped as NetworkException below.
            val response = client.newCall(createRequest(param)).execute()

            val jsonResponse = parseResponse(
                response.body ?: throw NetworkException(Throwable("RPIM Init body is null"))
            )
            // The URL comes from the response's request, which OkHttp updates after redirects, so
            // it can differ from the URL built here.
            return RpimInitDataSourceResponse(jsonResponse, response.request.url.toString())
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }

    private fun createRequest(param: RpimInitRequest): Request {
        val url = serviceUri.buildUpon()
            .appendQueryParameter("accessibility", param.isAccessibilityEnabled.toString())
            .appendQueryParameter("grid_type", param.gridType)
            .appendQueryParameter("auth_type", param.authType)
            .appendQueryParameter("notify", param.notify.toString())
            .toString()
        val request = Request.Builder().url(url).build()
        return request
    }

    private fun parseResponse(responseBody: ResponseBody): JsonRpimInitResponse {
        return objectMapper.readValue(responseBody.byteStream(), JsonRpimInitResponse::class.java)
    }

}
