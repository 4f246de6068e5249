/*
 * One option shown on the form; its price, status and compatible option names may be absent.
 */
package fr.lorveto.cardupgrade.form.repository

data class CardUpgradeFormOption(
    val category: OptionCategory,
    val name: String,
    val price: CardUpgradeFormPrice?,
    val status: String?,
    val isOwned: Boolean,
    val isEligible: Boolean,
    val compatibleOptions: List<String>?
)
