/*
 * Holds one serializable news item with its text, source, media links and the ISINs it refers to.
 * All fields are mutable and start unset; videoDuration starts at zero rather than null.
 */
package com.melretix.service.model.business.response

import java.io.Serializable

class NewsBM : Serializable {

    var timeStamp: String? = null
    var sourceName: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var videoDuration: Long = 0
    var videoUrl: String? = null
    var title: String? = null
    /**
     * Both the list and each of its entries may be null.
     */
    var isins: List<String?>? = null
    var content: String? = null

    override fun toString(): String {
        val sb = StringBuilder("NewsBM(")
        sb.append("timeStamp=").append(timeStamp).append(", ")
        sb.append("sourceName=").append(sourceName).append(", ")
        sb.append("description=").append(description).append(", ")
        sb.append("imageUrl=").append(imageUrl).append(", ")
        sb.append("videoDuration=").append(videoDuration).append(", ")
        sb.append("videoUrl=").append(videoUrl).append(", ")
        sb.append("title=").append(title).append(", ")
        // A list prints through its own toString, as [A, B], or as null when unset.
        sb.append("isins=").append(isins).append(", ")
        sb.append("content=").append(content)
        sb.append(")")
        return sb.toString()
    }
}
