/*
 * Real-time graph request whose fields are never null, defaulting to 0 and empty strings.
 */
package com.melretix.service.model.business.request

class RealTimeGraphDataRequestBM {
    var graphType: Int = 0
    var sourceType: String = ""
    var idnotation: String = ""

    /**
     * graphType is printed last and unquoted, unlike the two strings.
     */
    override fun toString(): String {
        return "RealTimeGraphDataRequestBM{" +
                "sourceType='" + sourceType + '\''.toString() +
                ", idnotation='" + idnotation + '\''.toString() +
                ", graphType=" + graphType +
                '}'.toString()
    }
}
