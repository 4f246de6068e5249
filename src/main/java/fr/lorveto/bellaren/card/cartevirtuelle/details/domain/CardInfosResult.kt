/*
 * Reduced result of fetching card infos: the secrets on success, otherwise an error with no data.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details.domain

sealed class CardInfosResult {
    data class Success(val carteInfos: CarteVirtuelleSecretsCarteInfos): CardInfosResult()
    object Error: CardInfosResult()
}
