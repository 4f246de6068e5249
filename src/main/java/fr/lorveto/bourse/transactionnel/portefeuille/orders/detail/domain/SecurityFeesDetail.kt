package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain

/**
 * One line of a security's fee detail, e.g. label "Frais indirects" and its value as the bank
 * formats it.
 */
data class SecurityFeesDetail(
    val label: String,
    val value: String?
)
