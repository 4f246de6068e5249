/*
 * Contract for fetching an image URL or a news request, each giving a response body stream or
 * null.
 */
package com.melretix.cci.mobile.module.core.news.service

import com.melretix.cci.mobile.module.core.news.model.CCNewsRequest

import java.io.InputStream

interface CCNewsHTTPHelper {

    fun sendImageRequest(url: String): InputStream?
    fun sendRequestServer(ccNewsRequest: CCNewsRequest): InputStream?
}
