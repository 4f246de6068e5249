/*
 * Mutable pair of a performance label and its value, both nullable text.
 */
package com.melretix.service.model.business.response.snapshot

class SnapshotPerformanceIndicatorBM {
    var labelName: String? = null
    var labelValue: String? = null
}
