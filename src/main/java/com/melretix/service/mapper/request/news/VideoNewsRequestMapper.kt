/*
 * Converts a nullable video-news business request into a service VideoNewsRequest. A null input
 * gives null. Otherwise the item count is always copied, and each optional field is copied only
 * when it is non-null.
 */
package com.melretix.service.mapper.request.news

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.news.VideoNewsRequestBm
import com.melretix.service.model.service.request.news.VideoNewsRequest

class VideoNewsRequestMapper : Transform<VideoNewsRequestBm?, VideoNewsRequest?> {

    override fun transform(request: VideoNewsRequestBm?): VideoNewsRequest? {
        if (request == null) {
            return null
        }
        // Each optional field is read once into a local, so the null check and the setter see the
        // same value. A null field is never passed to its setter, so VideoNewsRequest keeps
        // whatever value it was built with.
        val userRole = request.userRole
        val mediaType = request.mediaType
        val author = request.author
        val isin = request.isin
        val filter = request.filter
        val beforePubDate = request.beforePubDate
        val requestBuilder = VideoNewsRequest()

        requestBuilder.setItemCount(request.itemCount)
        if (userRole != null) {
            requestBuilder.setUserRole(userRole)
        }
        if (mediaType != null) {
            requestBuilder.setMediaType(mediaType)
        }
        if (author != null) {
            requestBuilder.setAuthor(author)
        }
        if (isin != null) {
            requestBuilder.setIsin(isin)
        }
        if (filter != null) {
            requestBuilder.setFilter(filter)
        }
        if (beforePubDate != null) {
            requestBuilder.setBeforePubDate(beforePubDate)
        }
        return requestBuilder
    }
}
