/*
 * Display-ready data for one upgrade card: strings already formatted and flags already resolved by
 * the mapper.
 */
package fr.lorveto.cardupgrade.cardselection.infrastructure

data class CardUpgradeNewCardViewModel(
    val productLabel: String,
    val isEligible: Boolean,
    val warningText: String,
    val paymentLimit: String,
    val withdrawLimit: String,
    val cardDrawableRes: Int,
    val isSingle: Boolean,
    val isSelected: Boolean,
    val shouldShowNewCardDiscountWarning: Boolean
)
