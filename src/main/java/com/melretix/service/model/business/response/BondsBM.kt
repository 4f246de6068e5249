/*
 * Extends SecurityInformation with bond-specific fields; all are mutable with defaults, so an
 * instance can be created empty and filled field by field.
 */
package com.melretix.service.model.business.response

import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation

class BondsBM: SecurityInformation() {
    var maturityDate: Long = 0
    var id: String? = null
    var bondType: String? = null
    var idUnitPrice: String? = null
    var mnemonicCode: String? = null
    var perfPercent: String? = null
    var totalNoOfRows: Int = 0
}
