/*
 * Immutable display state for the eligibility step. It holds the titles, the account and debit
 * type lists, the selected account id and debit type, the ceiling as text, and the
 * ineligible-account error flag; only accountsChoiceDescription may be null.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure

data class VirtualCardEligibleDisplayModel(
    val eligibilityStepTitle: String,
    val accountsChoiceTitle: String,
    val accountsChoiceDescription: String?,
    val accounts: List<VirtualCardEligibleAccountDisplayModel>,
    val debitTypeTitle: String,
    val debitTypes: List<VirtualCardEligibleDebitTypeDisplayModel>,
    val ceilingAmount: String,
    val selectedDebitType: DebitType,
    val selectedAccountId: String,
    val displayIneligibleAccountError: Boolean,
)
