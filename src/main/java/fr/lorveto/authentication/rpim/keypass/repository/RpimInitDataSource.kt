/*
 * Performs the blocking RPIM init call that fetches a grid description. execute builds a GET URL
 * from serviceUri and runs it on the OkHttp client. It binds the body to JsonRpimInitResponse and
 * returns that together with the URL of the request that produced the response.
 */
package fr.lorveto.authentication.rpim.keypass.repository

import fr.lorveto.authentication.rpim.repository.init.JsonRpimInitResponse
import fr.lorveto.authentication.rpim.repository.init.RpimInitDataSourceResponse
import fr.lorveto.authentication.rpim.repository.init.RpimInitRequest
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import java.io.IOException
import okhttp3.Request
import okhttp3.ResponseBody

class RpimInitDataSource :
    AbstractDataSource<RpimInitRequest, RpimInitDataSourceResponse>() {
    override fun execute(param: RpimInitRequest): RpimInitDataSourceResponse {
        try {
            val response = client.newCall(buildRequest(param)).execute()
            val body = response.body ?: throw DataSource.NetworkException(Throwable("RPIM Init body is null"))
            // OkHttp's response.request is the last request after any redirects, so the returned
            // URL is the one finally reached, which is not always serviceUri.
            return RpimInitDataSourceResponse(deserialize(body), response.request.url.toString())
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    private fun buildRequest(param: RpimInitRequest) = Request.Builder()
        .url(
            serviceUri
                .buildUpon()
                .appendQueryParameter("accessibility", param.isAccessibilityEnabled.toString())
                .appendQueryParameter("grid_type", param.gridType)
                .appendQueryParameter("auth_type", param.authType)
                .appendQueryParameter("notify", param.notify.toString())
                .appendQueryParameter("prompt", "login")
                .toString()
        ).build()

    private fun deserialize(responseBody: ResponseBody) = objectMapper.readValue(
        responseBody.byteStream(),
        JsonRpimInitResponse::class.java
    )

    companion object
}
