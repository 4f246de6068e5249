/*
 * Extends the SecurityInformation response with a product type and an underlying, both nullable
 * strings.
 */
package com.melretix.service.model.business.response

import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation

class LeverageResponseBm : SecurityInformation() {

    var productType: String? = null
    var underlying: String? = null

    override fun toString(): String {
        val sb = StringBuilder("LeverageResponseBm{")
        sb.append("productType='").append(productType).append('\'')
        sb.append(", underlying='").append(underlying).append('\'')
        sb.append("}")
        // The parent's text follows the closing brace, as LeverageResponseBm{productType='x',
        // underlying='y'} then the parent output.
        return sb.append(super.toString()).toString()
    }
}
