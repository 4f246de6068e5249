/*
 * Describes the accounts and currencies of a requested transfer route in four variants that differ
 * only in which amounts they carry: none, debit only, credit only, or both.
 * TransferRouteRepository matches on the variant to fill the amount fields of its request, so a
 * new variant must be handled there too.
 */
package fr.lorveto.transfer.configuration.infrastructure

sealed class TransferRouteConfigurationBase {
    abstract val debitAccountId: String
    abstract val debitAccountCurrency: String
    abstract val creditAccountId: String
    abstract val creditAccountCurrency: String

    data class TransferRouteConfiguration(
        override val debitAccountId: String,
        override val debitAccountCurrency: String,
        override val creditAccountId: String,
        override val creditAccountCurrency: String
    ) : TransferRouteConfigurationBase()

    data class TransferRouteConfigurationWithDebitAmount(
        override val debitAccountId: String,
        override val debitAccountCurrency: String,
        override val creditAccountId: String,
        override val creditAccountCurrency: String,
        val debitAmount: String
    ) : TransferRouteConfigurationBase()

    data class TransferRouteConfigurationWithCreditAmount(
        override val debitAccountId: String,
        override val debitAccountCurrency: String,
        override val creditAccountId: String,
        override val creditAccountCurrency: String,
        val creditAmount: String
    ) : TransferRouteConfigurationBase()

    /**
     * Unlike the other variants, every property here is a var, so callers may change an instance
     * in place after creating it; amounts stay strings and reach the request unparsed.
     */
    data class TransferRouteConfigurationWithAmount(
        override var debitAccountId: String,
        override var debitAccountCurrency: String,
        override var creditAccountId: String,
        override var creditAccountCurrency: String,
        var debitAmount: String,
        var creditAmount: String
    ) : TransferRouteConfigurationBase()
}
