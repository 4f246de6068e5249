package com.melretix.service.http

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * HTTP base connector which will accept a request (HttpRequest) for processing and return raw data response.
 * <p/>
 * This only handles Http GET requests.
 */
open class BaseHttpConnector : Connector<HttpRequest, String?> {

  companion object {
    @JvmField
    val TAG = BaseHttpConnector::class.java.simpleName
  }

  /**
   * Returns a formatted query parameters string
   * @param queryParams the hash map containing query parameters
   * @return a concatenated string
   */
  private fun buildQueryParams(queryParams: Map<String, String>?): String {
    var queryStringBuilder = StringBuilder()
    // Null and empty maps both yield an empty string, so buildQueryUrl adds no trailing "?" for
    // them.
    if (queryParams != null && queryParams.isNotEmpty()) {
      var isFirst = true
      for (key in queryParams.keys) {
        if (isFirst) {
          isFirst = false
        } else {
          queryStringBuilder.append("&")
        }
        // Keys and values are appended as given, without URL encoding, so callers must pass
        // already encoded text.
        queryStringBuilder
            .append(key)
            .append("=")
            .append(queryParams[key])
      }
      return queryStringBuilder.toString()
    }
    return ""
  }

  /**
   * Returns the concatenated and formatted query-url after request parameters
   * @param requestUrl the actual url string
   * @param queryParams the query parameters
   * @return the formatted query url
   */
  private fun buildQueryUrl(requestUrl: String, queryParams: Map<String, String>?): String {
    var requestUrl = requestUrl
    if (queryParams != null && queryParams.isNotEmpty()) {
      // A URL already ending in "?" is not given a second one; one that already has a query gets
      // "&" before the new parameters.
      if (!requestUrl.endsWith("?")) {
        requestUrl += if (requestUrl.contains("?")) "&" else "?"
      }
      requestUrl += buildQueryParams(queryParams)
    }
    return requestUrl
  }

  /**
   * Process the http request as GET and return the string response.
   *
   * @param request to be used for data collection - must contain the request url
   * @return the raw data response from the server
   */
  private fun processGet(request: HttpRequest?): String? {
    var resultString: String? = null
    if (request == null) {
      LogProvider.logger.e(TAG, "processGet: request object is null")
      return null
    }
    val requestUrl = request.requestUrl
    if (requestUrl == null) {
      LogProvider.logger.e(TAG, "processGet: request-url is null")
      return null
    }

    val queryUrlString = buildQueryUrl(requestUrl, request.queryParams)
    LogProvider.logger.e(TAG, "Outgoing url connection. URL: $queryUrlString")

    val url = URL(queryUrlString)
    // Only HTTPS connections are used; a plain http URL makes the cast yield null, so nothing is
    // sent and null is returned.
    val urlConnection = url.openConnection() as? HttpsURLConnection
    var stream: InputStream? = null

    try {
      urlConnection?.apply {
        // The same timeout in milliseconds bounds both connecting and each read.
        readTimeout = request.timeout
        connectTimeout = request.timeout
        requestMethod = "GET"
        connect()
        // Any status other than 200, including other 2xx codes, is thrown as IOException to the
        // caller.
        if (responseCode != HttpURLConnection.HTTP_OK) {
          throw IOException("HTTP error code: $responseCode")
        }
        val isr = inputStream
        stream = isr

        if (isr != null) {
          val byteArray = readStream(isr)
          // Bytes are decoded with the platform default charset, not the charset named by the
          // response.
          resultString = String(byteArray)
        }
      }
    } finally {
      // Only a stream that was already opened is closed, so the original exception is kept.
      stream?.close()
      urlConnection?.disconnect()
    }
    return resultString
  }

  @Throws(IOException::class)
  fun readStream(inputStream: InputStream): ByteArray {
    return inputStream.readBytes()
  }

  /**
   * Just passes the request object to processGet.
   *
   * @param request requested data as HttpRequest object
   * @return returns the string content of the request response
   */
  override fun process(request: HttpRequest): String? {
    // Every request is sent as GET; the request's method, headers and content are not used here.
    return processGet(request)
  }
}
