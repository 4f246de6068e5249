/*
 * Input for a status call. contractId fills the URL placeholder and scaId a query parameter.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.status.repository

data class CarteVirtuelleStatusRequest(
    val contractId: String,
    val scaId: String,
)
