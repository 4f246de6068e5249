/*
 * Immutable value holding a virtual card subscription journey's data: account counts, the listed
 * accounts, and the offered card with its payment limit and debit/credit eligibility flags.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.interactor

data class VirtualCardSubscriptionEligibleData(
    val journeyId : String,
    val numberOfAccounts : Int,
    val numberOfEligibleAccounts : Int,
    val eligibleAccounts : List<Account>,
    val card : Card
) {
    data class Card(
        val productCode : String,
        val productLabel : String,
        val paymentLimit : Int,
        val eligibilityDebitType: EligibilityDebitType
    )
    data class EligibilityDebitType(
        val debit : Boolean,
        val credit : Boolean
    )
    /**
     * isEligible is true when omitted, so an ineligible account must be built with false passed
     * explicitly.
     */
    data class Account(
        val accountNumber : String,
        val accountId : String,
        val accountLabel : String,
        val numberOfActiveCards : String,
        val isEligible : Boolean = true
    )
}
