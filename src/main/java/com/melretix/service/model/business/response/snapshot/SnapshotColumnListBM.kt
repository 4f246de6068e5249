package com.melretix.service.model.business.response.snapshot

/**
 * One row of a snapshot detail list: a label, its value and an optional link.
 */
class SnapshotColumnListBM {
    var labelvalue: String? = null
    var value: String? = null
    var url: String? = null
    var email: String? = null
}
