/*
 * Reads one account's labels through AccountsInteractor2 and sends renames through
 * AccountUpdateRepository. Both methods can throw BnpNetworkException from those calls.
 */
package fr.lorveto.comptes.interactors

import fr.lorveto.comptes.entity.ModifyAccountNameConfiguration
import fr.lorveto.comptes.entity.ModifyAccountNameData
import fr.lorveto.comptes.repository.AccountUpdateRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

open class AccountDetailsInteractor(
    private val repository: AccountUpdateRepository,
    private val interactor: AccountsInteractor2
) {

    @Throws(BnpNetworkException::class)
    open fun getAccountDetails(accountId: String): ModifyAccountNameData {
        val b2AccountDetails = interactor.accountData(accountId)
        return ModifyAccountNameData(
            accountId,
            when (b2AccountDetails.account.data.productLabel) {
                b2AccountDetails.account.data.displayLabel -> ""
                else -> b2AccountDetails.account.data.displayLabel
            },
            b2AccountDetails.account.data.productLabel
        )
    }

    @Throws(BnpNetworkException::class)
    open fun renameAccount(accountNameData: Pair<String, String>) {
        // The Pair's first and second values go positionally into ModifyAccountNameConfiguration,
        // so callers must build the Pair in that constructor's parameter order.
        repository.update(
            ModifyAccountNameConfiguration(
                accountNameData.first,
                accountNameData.second
            )
        )
    }
}
