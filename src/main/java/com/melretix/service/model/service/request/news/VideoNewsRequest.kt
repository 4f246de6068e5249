/*
 * Builds the query parameters for a video news request in one map. Each setter writes a single
 * fixed key, so calling it again replaces the earlier value, and getParams returns the map itself,
 * not a copy.
 */
package com.melretix.service.model.service.request.news

import java.util.HashMap

class VideoNewsRequest {

    private val params: HashMap<String, String> = hashMapOf()

    fun getParams(): HashMap<String, String> = params

    fun setItemCount(itemCount: Int) {
        // The count is stored as its decimal text, so 20 becomes "20".
        params["numFetch"] = "$itemCount"
    }

    fun setFilter(filter: String) {
        params["filter"] = filter
    }

    /**
     * The ISIN is sent under the key category.
     */
    fun setIsin(isin: String) {
        params["category"] = isin
    }

    fun setUserRole(userRole: String) {
        params["roleUser"] = userRole
    }

    fun setMediaType(mediaType: String) {
        params["mediaType"] = mediaType
    }

    fun setAuthor(author: String) {
        params["filterAuthor"] = author
    }

    fun setBeforePubDate(date: String) {
        params["beforePubDate"] = date
    }
}
