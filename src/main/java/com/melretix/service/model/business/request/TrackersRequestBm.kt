package com.melretix.service.model.business.request

/**
 * Model class for making Trackers request
 */
class TrackersRequestBm {
    /**
     * All four fields start as null and may be set independently.
     */
    var trackerType: String? = null
    var sortField: String? = null
    var sortOrder: String? = null
    var requestParam: String? = null
}
