/*
 * Holds one server detail as a category, label and value, all nullable strings; toString quotes
 * each one, so unset fields print as 'null'.
 */
package com.melretix.service.model.business.response

class ServerInfoBM {
    var category: String? = null
    var label: String? = null
    var value: String? = null

    override fun toString(): String {
        return "ServerInfoBM{" +
                "category='" + category + '\'' +
                ", label='" + label + '\'' +
                ", value='" + value + '\'' +
                '}'
    }
}
