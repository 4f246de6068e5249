package fr.lorveto.bellaren.card.cartevirtuelle.status.repository

internal data class CarteVirtuelleStatusRequest(
    val contractId: String,
    val scaId: String,
)
