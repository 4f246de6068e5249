/*
 * Contract for turning a response stream into News items: both methods take the originating
 * request and an existing list and return a List<News>, and parseNtvNews also accepts a null
 * stream.
 */
package com.melretix.cci.mobile.module.core.news.service

import com.melretix.cci.mobile.module.core.news.model.CCNewsRequest
import com.melretix.cci.mobile.module.core.news.model.News

import java.io.InputStream

interface CCNewsResponseParser {
    fun parseGeneralNews(inputStream: InputStream, ccNewsRequest: CCNewsRequest, newsList: List<News>): List<News>
	fun parseNtvNews(inputStream: InputStream?, ccNewsRequest: CCNewsRequest, oldNews: List<News>): List<News>
}
