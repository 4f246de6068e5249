/*
 * Mutable leverage product request with product type plus sort column and order, all nullable.
 */
package com.melretix.service.model.business.request

class LeverageRequestBm {
    var sortColumn: String? = null
    var sortOrder: String? = null
    var productType: String? = null

    /**
     * Prints productType first, ahead of the sort fields.
     */
    override fun toString(): String {
        return "LeverageRequestBm{" +
                "productType='" + productType + '\''.toString() +
                ", sortColumn='" + sortColumn + '\''.toString() +
                ", sortOrder='" + sortOrder + '\''.toString() +
                '}'.toString()
    }
}
