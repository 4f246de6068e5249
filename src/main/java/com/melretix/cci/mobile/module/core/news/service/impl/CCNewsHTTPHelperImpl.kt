/*
 * Fetches images and news requests with Apache HTTP GET calls and hands back the response body
 * stream, or null when the call fails or the module status is "ABORTED". Each request method
 * stores a new DefaultHttpClient in the shared httpClient field, and abortConnection shuts that
 * client down. Callers such as CCNewsNtvServiceImpl close the stream and shut the client down
 * after reading.
 */
package com.melretix.cci.mobile.module.core.news.service.impl

import com.melretix.cci.mobile.module.core.news.CCNewsModuleGlobal
import com.melretix.cci.mobile.module.core.news.model.CCNewsRequest
import com.melretix.cci.mobile.module.core.news.service.CCNewsHTTPHelper
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider

import java.io.IOException
import java.io.InputStream

import org.apache.http.HttpResponse
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.client.methods.HttpGet

class CCNewsHTTPHelperImpl : CCNewsHTTPHelper {

	/**
	 * Replaced on every request, so only the most recently created client can be shut down through
	 * this field.
	 */
	var httpClient: DefaultHttpClient? = null

    companion object {
        const val TAG = "CCNewsHTTPHelperImpl"

    }

    fun abortConnection() {
		LogProvider.logger.d(TAG, "Connection Aborted")
		// Does nothing if no request has yet created a client.
		httpClient?.connectionManager?.shutdown()
	}

    override fun sendImageRequest(url: String): InputStream? {
        var inputStream: InputStream? = null
        httpClient = DefaultHttpClient()
        val httpPost = HttpGet(url)
        try {
            if (httpClient != null) {
                var response = httpClient!!.execute(httpPost)
                inputStream = response.entity.content
            } else {
                throw NullPointerException()
            }
        } catch (e: Exception) {
            LogProvider.logger.e(TAG, "Error", e)
        }

        return inputStream
    }

    override fun sendRequestServer(ccNewsRequest: CCNewsRequest): InputStream? {
		var content: InputStream? = null
		httpClient = DefaultHttpClient()

        // Checked after the new client is assigned, so an aborted status still replaces httpClient
        // but sends nothing.
        if (CCNewsModuleGlobal.status == "ABORTED") {
			LogProvider.logger.d(TAG, CCNewsModuleGlobal.status)
			return null
		}
        var postHttp = HttpGet(ccNewsRequest.url)
		var responseHttpPost: HttpResponse
		try {
            if (httpClient != null) {
                responseHttpPost = httpClient?.execute(postHttp)!!
                LogProvider.logger.i(TAG, "response recieved")
                content = responseHttpPost.entity.content
                LogProvider.logger.i(TAG, "entity recieved")
            } else {
                throw NullPointerException()
            }
		} catch (e: IOException) {
			LogProvider.logger.e(TAG, "", e)
		}

		return content
	}
}
