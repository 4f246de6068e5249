/*
 * Wraps a CardUpgrade with bound account, debit type and option choices; only the account name may
 * be null.
 */
package fr.lorveto.core.entity.card.upgrade

data class CardUpgradeConfirmation(
    val cardUpgrade: CardUpgrade,
    val boundAccountNumber: String,
    val debitType: DebitType,
    val boundAccountName: String?,
    val isFreeSpirit: Boolean,
    val dynamicCryptogramChoice: CardUpgradeState,
    val hasPromoCodeBeenApplied: Boolean
)
