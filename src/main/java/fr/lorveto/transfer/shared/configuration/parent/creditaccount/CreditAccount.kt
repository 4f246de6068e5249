/*
 * Models a transfer destination as one of two kinds: an internal account with balance and
 * pending-operation amounts, or an external beneficiary with status, scheme, currency and
 * conversion rate. Both kinds share identity, IBAN and permanent-transfer fields.
 */
package fr.lorveto.transfer.shared.configuration.parent.creditaccount

import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.transfer.shared.common.domain.BeneficiaryStatus
import java.math.BigDecimal

/**
 * Because the class is sealed, a `when` over its two subclasses is exhaustive without an else
 * branch.
 */
sealed class CreditAccount {
    abstract val accountId: String
    abstract val accountName: String
    abstract val iban: String
    abstract val permanentTransferAllowed: Boolean

    /**
     * In availableBalance, compareTo ignores scale, so 0.000 also counts as no pending operations.
     * For example, balance 40 with futureOperationsAmount -15 yields 25.
     */
    data class InternalAccount(
        override val accountId: String,
        override val accountName: String,
        override val iban: String,
        override val permanentTransferAllowed: Boolean,
        val balance: BigDecimal,
        val futureOperationsAmount: BigDecimal,
        val type: Int,
        val familyType: Int,
    ) : CreditAccount() {
        // null when there are no pending future operations
        val availableBalance: BigDecimal? get() = if (futureOperationsAmount.compareTo(BigDecimal.ZERO) == 0) null else balance + futureOperationsAmount
    }

    data class ExternalAccount(
        override val accountId: String,
        override val accountName: String,
        override val iban: String,
        override val permanentTransferAllowed: Boolean,
        val status: BeneficiaryStatus,
        val type: AccountType,
        val conversionRate: BigDecimal,
        val currency: Currency,
        val countryCode: String?
    ) : CreditAccount()

    enum class AccountType {
        SEPA,
        INTER
    }
}
