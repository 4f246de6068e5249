/*
 * Gson-mapped model holding the list of strings under the JSON key "blacklist" and a status string
 * under "status-streaming"; both start empty.
 */
package com.melretix.service.blacklist.model

import com.google.gson.annotations.SerializedName

class CCIBlacklist {

    @SerializedName("blacklist")
    val blackListInformation = arrayListOf<String>()

    @SerializedName("status-streaming")
    var streamingQuoteStatus = ""

    override fun toString(): String {
        return "CCIBlacklist(blackListInformation=$blackListInformation, streamingQuoteStatus='$streamingQuoteStatus')"
    }
}
