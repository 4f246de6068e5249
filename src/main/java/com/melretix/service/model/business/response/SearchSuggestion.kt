/*
 * Holds one search suggestion by adding paging, group and type values to the inherited security
 * fields. toString prints only the total, the flag, the group type and the offset, then appends
 * the superclass text.
 */
package com.melretix.service.model.business.response

import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation

class SearchSuggestion : SecurityInformation() {
    var totalAmount = 0
    var isAlertSecMultiMarketEnabled // 0(false), 1(true)
            = 0
    var idGroupType: String? = null
    var offsetValue = 0
    var searchType: String? = null

    var defaultBlockSize: String? = null
    var instrumentType: String? = null

    /**
     * The superclass text follows the closing brace and a space.
     */
    override fun toString(): String {
        return "SearchSuggestion{" +
                "totalAmount=" + totalAmount +
                ", isAlertSecMultiMarketEnabled=" + isAlertSecMultiMarketEnabled +
                ", idGroupType='" + idGroupType + '\'' +
                ", offsetValue=" + offsetValue +
                "} " + super.toString()
    }
}
