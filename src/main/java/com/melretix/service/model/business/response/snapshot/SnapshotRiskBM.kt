package com.melretix.service.model.business.response.snapshot

/**
 * One risk figure over one, three and five years.
 */
class SnapshotRiskBM {
    var labelName: String? = null
    var oneAnn: String? = null
    var threeAnn: String? = null
    var fiveAnn: String? = null
}
