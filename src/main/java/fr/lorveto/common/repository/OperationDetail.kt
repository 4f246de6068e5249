/*
 * One operation in an operations message: amount, threetenbp booking date and two label strings,
 * printed by toString under a fixed label.
 */
package fr.lorveto.common.repository

import org.threeten.bp.LocalDate

data class OperationDetail (
    val transactionAmount: TransactionAmount,
    val bookingDate: LocalDate,
    val libSimplTypeOpe: String,
    val libSimplOpe: String
) {
    override fun toString(): String =
        "AtosOperationDetail(transactionAmount=$transactionAmount, bookingDate=$bookingDate, " +
            "libSimplTypeOpe=$libSimplTypeOpe, libSimplOpe=$libSimplOpe)"
}
