/*
 * Holds the serializable parameters for a news request. The role starts as "customer", itemCount
 * starts at zero, and every other filter starts null.
 */
package com.melretix.service.model.business.request.news

import java.io.Serializable

class VideoNewsRequestBm : Serializable {
    companion object {
        const val VIDEO_TYPE = "video"
        const val ALL_NEWS_TYPE = "all"
    }

    var userRole: String = "customer"
    var mediaType: String? = null
    var isin: String? = null
    var itemCount = 0
    var filter: String? = null
    var beforePubDate: String? = null
    var author: String? = null
}
