/*
 * Groups the inputs of a card secrets request; SCA notification stays off unless the caller sets
 * it.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details.domain

data class CarteVirtuelleSecretsParameters(
        val contractId: String,
        val functionId: FunctionId,
        val seaId: String,
        val scaToken: String,
        val scaNotify: Boolean = false
)
