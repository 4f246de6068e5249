/*
 * Display models for accounts on the transfer configuration screens, split into external and
 * internal accounts, with internal ones split again into debit and credit. Amounts and IBANs are
 * stored as preformatted strings, so whatever renders them does no formatting. Every concrete case
 * is Serializable.
 */
package fr.lorveto.transfer.configuration.parent.infrastructure

import java.io.Serializable

sealed class AccountDisplayModel {

    data class ExternalAccountDisplayModel(
        val accountName: String,
        val formattedIban: String,
        val accountId: String,
        val titleDrawable: Int
    ) : AccountDisplayModel(), Serializable

    sealed class InternalAccountDisplayModel : AccountDisplayModel() {

        /**
         * Only the debit variant carries hasSeveralAccounts. The credit variant has the same
         * fields otherwise.
         */
        data class DebitAccountDisplayModel(
            val accountName: String,
            val formattedIban: String,
            val accountId: String,
            val titleDrawable: Int,
            val hasSeveralAccounts: Boolean,
            val balance: String,
            val isBalancePositive: Boolean,
            val futureBalance: String?
        ) : InternalAccountDisplayModel(), Serializable

        data class CreditAccountDisplayModel(
            val accountName: String,
            val formattedIban: String,
            val accountId: String,
            val titleDrawable: Int,
            val balance: String,
            val isBalancePositive: Boolean,
            val futureBalance: String?
        ) : InternalAccountDisplayModel(), Serializable
    }
}
