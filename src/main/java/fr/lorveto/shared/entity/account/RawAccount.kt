/*
 * Models one bank account as an immutable value and derives its classification from the type code,
 * the family id and the indicator flags. Each computed property reads the constructor values
 * afresh on every access, so nothing is cached and no call order is needed. Changing an account
 * means making a copy, which is how withAccountPerformance attaches performance data. Properties
 * declared in the class body, such as eligibleFamilies, are left out of equals, hashCode and copy.
 */
package fr.lorveto.shared.entity.account

import java.math.BigDecimal
import java.util.EnumSet

data class RawAccount(val id: String,
                      val typeCode: Int,
                      val balance: BigDecimal,
                      val futureMovement: BigDecimal,
                      val valuationDate: org.threeten.bp.LocalDate?,
                      val productLabel: String,
                      val userLabel: String?,
                      val accountNumber: String,
                      val owner: AccountOwner,
                      val indicators: Indicator,
                      val family: Family,
                      val isThaler: Boolean,
                      val connectionId: Int,
                      val services: List<Service>,
                      val isBalanceEligible: Boolean,
                      val isSmsServiceEligible: Boolean,
                      val weatherMinValue: BigDecimal?,
                      val weatherMaxValue: BigDecimal?,
                      val anonymousRib: String?,
                      val isMasked: Boolean = false,
                      val syncStatus: SyncStatus = SyncStatus.NO_ERROR,
                      val syncErrorMessage: String? = null,
                      val accountPerformance: AccountPerformance? = null,
                      val estimatedBalance: BigDecimal,
                      val isOtherAccount: Boolean = false,
                      val identifiantAccordFormatInterne: String? = null,
                      val offreOpra: String? = null,
                      val produitOpra: String? = null,
                      val isJointAccount: Boolean = false) {
    // The families accepted by isFamilyEligible; NOTHING and BI_OTHER_ACCOUNT are absent, so
    // accounts in those families are never family-eligible.
    val eligibleFamilies: Set<AccountKind> = EnumSet.of(
            AccountKind.LIQUIDITY,
            AccountKind.LIFE_INSURANCE,
            AccountKind.AVAILABLE_SAVINGS,
            AccountKind.TERM_SAVINGS,
            AccountKind.SECURITIES,
            AccountKind.CONSUMER_CREDIT,
            AccountKind.HOUSING_CREDIT,
            AccountKind.RETIREMENT_SAVINGS,
            AccountKind.CAPITALIZATION
    )

    /** The account list and its readers name the account's key accountId. */
    val accountId: String
        get() = id

    /** The available balance, as read by the account lists and the operation screens. */
    val currentBalance: BigDecimal
        get() = balance

    /** The label the user gave the account, else the product's label. */
    val displayLabel: String
        get() = userLabel?.takeIf { it.isNotBlank() } ?: productLabel

    /** The holder's name, first name then last name. */
    val clientName: String
        get() = listOf(owner.firstName, owner.lastName).filter { it.isNotBlank() }.joinToString(" ")

    // Matches five family ids and ignores typeCode, unlike isLiquidity, which also accepts
    // typeCode 101 but only the LIQUIDITY family.
    val isLiquid: Boolean
        get() = family.id == AccountKind.LIQUIDITY.id ||
                family.id == AccountKind.AVAILABLE_SAVINGS.id ||
                family.id == AccountKind.CONSUMER_CREDIT.id ||
                family.id == AccountKind.NOTHING.id ||
                family.id == AccountKind.BI_OTHER_ACCOUNT.id

    // Only type codes 181 and 189 can carry an eligible service whose code ends with "004"
    val hasEligibleService004: Boolean
        get() {
            if (typeCode == 181 || typeCode == 189) {
                // A service counts only if its code ends with "004" and it is eligible, so
                // ("12004", false) does not count.
                val services = this@RawAccount.services.filter { service -> service.code.endsWith("004") && service.eligibility }
                if (services.isNotEmpty()) {
                    return true
                }
            }
            // Any other type code gives false without looking at services, even when the list
            // holds an eligible "004" service.
            return false
        }

    val isAvailableSavings: Boolean
        get() {
            // Type code 101 counts whatever the family, so such an account is both available
            // savings and liquidity.
            return typeCode == 101 || family.id == AccountKind.AVAILABLE_SAVINGS.id
        }

    val isInsurance: Boolean
        get() {
            // Either signal is enough: the lifeAssurance indicator or the LIFE_INSURANCE family
            // id.
            return indicators.lifeAssurance || AccountKind.LIFE_INSURANCE.id == family.id
        }

    val isLiquidity: Boolean
        get() {
            return typeCode == 101 || family.id == AccountKind.LIQUIDITY.id
        }

    val isSyncable: Boolean
        get() {
            // Only the indicator is checked here, not the family, so a LIFE_INSURANCE-family
            // account without the lifeAssurance flag stays syncable. Type 181 with service
            // ("X004", true) is not syncable.
            return !indicators.lifeAssurance && !hasEligibleService004
        }

    val isFamilyEligible: Boolean
        get() {
        // Both the other indicator and membership of eligibleFamilies are required.
        return indicators.other && eligibleFamilies.contains(AccountKind.findById(family.id))
    }

    val isIndicatorEnabled: Boolean
        get() {
            return indicators.eco
        }

    /**
     * An account of another bank aggregated through Budget Insight ("BI"; BudgetInsightAccountMapper
     * sets isOtherAccount), whose operations get no income sub-categories.
     */
    fun isBinaryAccount(): Boolean = isOtherAccount

    /** A credit account (consumer or housing credit family). */
    fun isCredit(): Boolean = AccountKind.findById(family.id).isCredit()

    fun withAccountPerformance(accountPerformance: AccountPerformance): RawAccount {
        // Returns a new instance with every other field carried over; the receiver is left
        // unchanged.
        return copy(accountPerformance = accountPerformance)
    }

    companion object {
        /**
         * Exposes liquidityCodes to Java as a static field on RawAccount, with no getter.
         */
        @JvmField
        val liquidityCodes = listOf(AccountKind.LIQUIDITY.id)
    }
}
