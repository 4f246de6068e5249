/*
 * One claim record with nullable fields; every field is a string except paymontAmount, a
 * BigDecimal.
 */
package fr.lorveto.aurore.contractdetail.domain.newdetail

import java.math.BigDecimal

data class Sinistre(
    val numero: String?,
    val type: String?,
    val declationDate: String?,
    val sinisterDate: String?,
    val statut: String?,
    val paymentDate: String?,
    val paymontAmount: BigDecimal?
)
