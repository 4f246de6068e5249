/*
 * Mutable futures request with sort type and mode; toString quotes each value, printing unset ones
 * as null.
 */
package com.melretix.service.model.business.request

class FuturesRequestBm {
    var sortType: String? = null
    var sortMode: String? = null
    override fun toString(): String {
        return "FuturesRequestBm{" +
                "sortType='" + sortType + '\''.toString() +
                ", sortMode='" + sortMode + '\''.toString() +
                '}'.toString()
    }
}
