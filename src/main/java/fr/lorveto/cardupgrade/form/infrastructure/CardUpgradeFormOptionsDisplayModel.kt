/*
 * Bundles the option rows with a description text and its visibility.
 */
package fr.lorveto.cardupgrade.form.infrastructure

data class CardUpgradeFormOptionsDisplayModel(
    val isOptionsDescriptionVisible: Boolean,
    val optionsDescription: String,
    val options: List<CardUpgradeFormOptionViewModel>,
)
