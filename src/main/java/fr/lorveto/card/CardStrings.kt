/*
 * Exposes the card module's string resource ids as vals of one object. Each is annotated
 * @StringRes, so lint checks that they are passed where a string resource is expected.
 */
package fr.lorveto.card

import androidx.annotation.StringRes

/**
 * The card module's strings, under the names its presenters and transformers read them by.
 */
object CardStrings {
    /**
     * The entries from eligibilityStep to paymentLimitText all point at resources under the
     * virtual_card_subscription_eligible_ prefix.
     */
    @StringRes val eligibilityStep: Int = R.string.virtual_card_subscription_eligible_step
    @StringRes val eligibleDebit: Int = R.string.virtual_card_subscription_eligible_debit
    @StringRes val eligibleDebitText: Int = R.string.virtual_card_subscription_eligible_debit_text
    @StringRes val eligibleCredit: Int = R.string.virtual_card_subscription_eligible_credit
    @StringRes val eligibleCreditText: Int = R.string.virtual_card_subscription_eligible_credit_text
    @StringRes val eligibleDebitTitle: Int = R.string.virtual_card_subscription_eligible_debit_title
    @StringRes val accountNumberLabel: Int = R.string.virtual_card_subscription_eligible_account_number
    @StringRes val activeCardSingle: Int = R.string.virtual_card_subscription_eligible_active_card
    @StringRes val activeCardsMultiple: Int = R.string.virtual_card_subscription_eligible_active_cards
    @StringRes val paymentLimitText: Int = R.string.virtual_card_subscription_eligible_payment_limit
    /**
     * Referenced by this exact upper-case name. It points at virtual_card_secrets_not_allowed,
     * outside the subscription eligibility resources.
     */
    @StringRes val CARD_GREEN_SECRETS_NOT_ALLOWED: Int = R.string.virtual_card_secrets_not_allowed
}
