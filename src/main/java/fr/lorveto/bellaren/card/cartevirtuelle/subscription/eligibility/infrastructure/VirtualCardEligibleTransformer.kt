/*
 * Turns eligibility data from the interactor into the display model for the eligible screen,
 * taking every label from Android resources. buildDisplayModel is the only public entry. It builds
 * the debit-type list once and uses it both as the list shown and to preselect a type. It
 * preselects an account in the same way, from the eligible account list. Helpers only read their
 * input and resources, and the class keeps no state between calls.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure

import android.content.res.Resources
import fr.lorveto.card.CardResourceIds
import fr.lorveto.card.CardStrings
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.interactor.VirtualCardSubscriptionEligibleData
import fr.lorveto.shared.android.formatter.CurrencyFormatter

class VirtualCardEligibleTransformer(
    private val currencyFormatter: CurrencyFormatter,
    private val resources: Resources,
) {
    // Only shown when some, but not all, of several accounts are eligible
    private fun buildSubtitle(eligibleData: VirtualCardSubscriptionEligibleData): String? =
        eligibleData.numberOfEligibleAccounts
            .takeIf {
                // With 3 accounts of which 2 are eligible, the quantity string is chosen for 2.
                // With 3 of 3, or with a single account, the subtitle is null.
                eligibleData.numberOfEligibleAccounts != eligibleData.numberOfAccounts &&
                    eligibleData.numberOfAccounts > 1
            }
            ?.let { resources.getQuantityString(CardResourceIds.titleRes, eligibleData.numberOfEligibleAccounts) }

    /**
     * Returns the id only when the list holds exactly one entry; zero or two or more entries give
     * an empty string.
     */
    private fun getSingleAccountId(eligibleAccounts: List<VirtualCardSubscriptionEligibleData.Account>): String =
        if (eligibleAccounts.size == 1) eligibleAccounts.first().accountId else ""

    /**
     * Preselects a type only when exactly one was built, so both flags true or both false give
     * DebitType.EMPTY.
     */
    private fun getSingleDebitType(listCardTypes: List<VirtualCardEligibleDebitTypeDisplayModel>): DebitType =
        if (listCardTypes.size == 1) listCardTypes.first().debitType else DebitType.EMPTY

    private fun buildDebitTypes(
        eligibilityDebitType: VirtualCardSubscriptionEligibleData.EligibilityDebitType,
    ): List<VirtualCardEligibleDebitTypeDisplayModel> {
        val debit =
            if (eligibilityDebitType.debit) {
                VirtualCardEligibleDebitTypeDisplayModel(
                    debitType = DebitType.DEBIT,
                    debitTypeTitle = resources.getString(CardStrings.eligibleDebit),
                    debitTypeText = resources.getString(CardStrings.eligibleDebitText),
                )
            } else {
                null
            }
        val credit =
            if (eligibilityDebitType.credit) {
                VirtualCardEligibleDebitTypeDisplayModel(
                    debitType = DebitType.CREDIT,
                    debitTypeTitle = resources.getString(CardStrings.eligibleCredit),
                    debitTypeText = resources.getString(CardStrings.eligibleCreditText),
                )
            } else {
                null
            }

        // Debit always comes before credit, since listOfNotNull keeps argument order and drops the
        // null of a type that is not allowed.
        return listOfNotNull(debit, credit)
    }

    private fun buildAccountItems(
        accounts: List<VirtualCardSubscriptionEligibleData.Account>,
    ): List<VirtualCardEligibleAccountDisplayModel> {
        return accounts.map { eligibleAccount ->
            VirtualCardEligibleAccountDisplayModel(
                accountId = eligibleAccount.accountId,
                accountTitle = eligibleAccount.accountLabel,
                accountNumber = resources.getString(CardStrings.accountNumberLabel, eligibleAccount.accountNumber),
                associatedCards =
                    when {
                        // The count is converted with toInt() only for the comparison and is
                        // passed unconverted as the format argument. For example, 0 or 1 picks the
                        // single-card string, and 2 or more picks the plural one.
                        eligibleAccount.numberOfActiveCards.toInt() < 2 ->
                            resources.getString(
                                CardStrings.activeCardSingle,
                                eligibleAccount.numberOfActiveCards,
                            )
                        else ->
                            resources.getString(
                                CardStrings.activeCardsMultiple,
                                eligibleAccount.numberOfActiveCards,
                            )
                    },
                isEnabled = eligibleAccount.isEligible,
            )
        }
    }

    fun buildDisplayModel(eligibleData: VirtualCardSubscriptionEligibleData): VirtualCardEligibleDisplayModel {
        val types = buildDebitTypes(eligibleData.card.eligibilityDebitType)
        // The title uses the eligible count as its plural quantity. The account list maps every
        // entry of eligibleAccounts, including those with isEligible false. Those entries get
        // isEnabled false and turn on displayIneligibleAccountError. The payment limit is
        // formatted as an integer by the CurrencyFormatter before it goes into the limit text.
        return VirtualCardEligibleDisplayModel(
            eligibilityStepTitle = resources.getString(CardStrings.eligibilityStep),
            accountsChoiceTitle =
                resources.getQuantityString(CardResourceIds.messageRes, eligibleData.numberOfEligibleAccounts),
            accountsChoiceDescription = buildSubtitle(eligibleData),
            accounts = buildAccountItems(eligibleData.eligibleAccounts),
            debitTypeTitle = resources.getString(CardStrings.eligibleDebitTitle),
            ceilingAmount =
                resources.getString(
                    CardStrings.paymentLimitText,
                    currencyFormatter.formatInteger(eligibleData.card.paymentLimit),
                ),
            selectedDebitType = getSingleDebitType(types),
            selectedAccountId = getSingleAccountId(eligibleData.eligibleAccounts),
            displayIneligibleAccountError = eligibleData.eligibleAccounts.any { !it.isEligible },
            debitTypes = types,
        )
    }
}
