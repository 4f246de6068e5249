/*
 * Holds one news item's text fields and video flag as a Serializable value, with equality and
 * hashing based only on the six constructor values.
 */
package com.melretix.cbmd.snapshot.tab.news.viewmodel

import java.io.Serializable

data class NewsVM(
    val newsHeader: String,
    val newsDescription: String,
    val newsContent: String,
    val newsDateTime: String,
    val newsSource: String,
    val isVideoNews: Boolean
) :
    Serializable {

    /**
     * Declared in the class body, so copy resets it to empty and equals and hashCode ignore it.
     */
    var videoNewsUrl: String = ""
    var videoThumbnailUrl: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is NewsVM) {
            return newsHeader == other.newsHeader && newsDescription == other.newsDescription
                    && newsContent == other.newsContent && newsDateTime == other.newsDateTime
                    && newsSource == other.newsSource && isVideoNews == other.isVideoNews
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        // Each field's hash is added and then multiplied by 31, so field order matters.
        var result = newsHeader.hashCode() * 31
        result = (result + newsDescription.hashCode()) * 31
        result = (result + newsContent.hashCode()) * 31
        result = (result + newsDateTime.hashCode()) * 31
        result = (result + newsSource.hashCode()) * 31

        return result + if (isVideoNews) 1 else 0
    }

}
