package com.melretix.service.model.business.response.snapshot

/**
 * The labels an instrument holds (Finansol, Novethic).
 */
class SnapshotLabelsBM {
    var finansol: String? = null
    var novethic: String? = null
}
