/*
 * Holds one serializable last-visited security entry for a user, with every field nullable and
 * defaulting to null, so any subset may be filled.
 */
package com.melretix.service.model.business.response

import java.io.Serializable

data class LastVisitedBM(
        var id: Int? = null,
        var isin: String? = null,
        var shortName: String? = null,
        var nameSecurityType: String? = null,
        var idSecurityType: Int? = null,
        var idUser: String? = null,
        var language: String? = null
) : Serializable {
    /**
     * Prints each field in declaration order, and null fields show as the word null.
     */
    override fun toString() = "LastVisitedBM(" +
            "id=$id, " +
            "isin=$isin, " +
            "shortName=$shortName, " +
            "nameSecurityType=$nameSecurityType, " +
            "idSecurityType=$idSecurityType, " +
            "idUser=$idUser, " +
            "language=$language" +
            ")"
}
