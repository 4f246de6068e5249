/*
 * Holds one validity choice, with a Long expirationDate and a mutable selected flag.
 */
package fr.lorveto.bourse.transactionnel.order.mask.domain

data class Validity(
    val expirationDate: Long,
    val expirationType: String,
    val expirationTypeLabel: String,
    val defaultValidity: Boolean,
    var selected: Boolean
)
