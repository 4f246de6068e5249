/*
 * Outcome of fetchForm: Success carries the fully mapped form, while Failure marks a network error
 * and carries no data.
 */
package fr.lorveto.cardupgrade.form.repository

sealed class CardUpgradeFormResult() {
    data class Success(
        val options: List<CardUpgradeFormOption>,
        val oldCard: CardUpgradeFormOldCard,
        val newCard: CardUpgradeFormNewCard,
        val idJourney: String,
        val espritLibre: CardUpgradeFormEspritLibre?
    ) : CardUpgradeFormResult()

    object Failure : CardUpgradeFormResult()
}
