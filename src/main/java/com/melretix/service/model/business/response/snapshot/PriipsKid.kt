package com.melretix.service.model.business.response.snapshot

/**
 * The key information document (PRIIPs KID) of an instrument.
 */
class PriipsKid {
    var instrumentid: String? = null
    var isin: String? = null
    var idnotation: String? = null
    var name: String? = null
    var url: String? = null
}
