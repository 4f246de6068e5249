package com.melretix.service.model.business.response

import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation

/**
 * One future of the market overview, under the header of its section.
 */
class FuturesInfo : SecurityInformation() {
    var sectionHeader: String? = null
}
