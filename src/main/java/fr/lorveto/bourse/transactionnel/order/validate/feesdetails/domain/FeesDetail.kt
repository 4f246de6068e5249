/*
 * Holds one itemised fee line: a plain text label, a BourseFeesValue label and an optional value
 * string.
 */
package fr.lorveto.bourse.transactionnel.order.validate.feesdetails.domain

import fr.lorveto.bourse.transactionnel.order.validate.common.BourseFeesValue

data class FeesDetail(
        val label: String,
        val labelFeesEur: BourseFeesValue,
        val value: String?
) {
    /**
     * Overrides the generated toString, so the printed name reads Detail instead of FeesDetail.
     */
    override fun toString(): String =
            "Detail(label=$label, labelFeesEur=$labelFeesEur, value=$value)"
}
