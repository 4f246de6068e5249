package com.melretix.service.http

/**
 * HTTP Request object will be used for creating/building Http request for any http connector
 *
 */
class HttpRequest(
    val method: String,
    var requestUrl: String?,
    var headers: Map<String, String>?,
    val content: String?,
    val timeout: Int,
    val queryParams: Map<String, String>?
) {
  /**
   * Timeout is in milliseconds, so REQUEST_TIMEOUT is 30 seconds.
   */
  companion object {
    /**
     * The http request timeout value for operations
     */
    const val REQUEST_TIMEOUT = 30000

    /**
     * request type for GET request
     */
    const val REQUEST_TYPE_GET = "GET"

    /**
     * request type for POST requests
     */
    const val REQUEST_TYPE_POST = "POST"
  }
}
