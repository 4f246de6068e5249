/*
 * Immutable data for one form option row. It holds identity, owned and eligible flags, selected
 * and disabled state, optional texts, an optional detail, and an optional price with its
 * accessibility description.
 */
package fr.lorveto.cardupgrade.form.infrastructure

data class CardUpgradeFormOptionViewModel(
    val id: String,
    val name: String,
    val isOwned: Boolean,
    val isEligible: Boolean,
    val description: String?,
    val mention: String?,
    val price: String? = null,
    val priceContentDescription: String? = null,
    val isSelected: Boolean,
    val detail: Int?,
    val isDisabled: Boolean,
)
