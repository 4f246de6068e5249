/*
 * Drives the account list screen for one bank: it asks the interactor for the bank label and its
 * accounts, turns each RawAccount into a display model with an owner and account-number line, and
 * pushes the result, an empty state or an error to AccountListView. Every public method catches
 * BnpNetworkException and shows it through ErrorPresenter, while other exceptions reach the
 * caller. Calls run synchronously on the caller's thread.
 */
package fr.lorveto.aggregation.infrastructure.android.profile.accountlist

import android.annotation.SuppressLint
import android.content.res.Resources
import fr.lorveto.aggregation.R
import fr.lorveto.aggregation.infrastructure.android.profile.AggregationProfileAccountDisplayModel
import fr.lorveto.aggregation.infrastructure.android.profile.AggregationProfileBankDisplayModel
import fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.exception.BnpNetworkException

class AccountListPresenter(private val view: AccountListView,
                           private val errorPresenter: ErrorPresenter,
                           private val interactor: AggregationProfileInteractor,
                           private val accountNumberFormatter: MaskedNumberFormatter,
                           private val resources: Resources) {

    /**
     * Calls deleteBank with the given id and calls onAccountHidden only if deleteBank returns
     * without throwing.
     */
    fun hideAccount(id: String) {
        try {
            interactor.deleteBank(id)
            view.onAccountHidden()
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toDisplayModel(exception))
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun toDisplayModel(rawAccount: RawAccount): AggregationProfileAccountDisplayModel {
        return AggregationProfileAccountDisplayModel(
            id = rawAccount.accountId,
            name = rawAccount.displayLabel,
            information = resources.getString(
                R.string.profile_account_information,
                "${rawAccount.owner.firstName} ${rawAccount.owner.lastName}".trim(),
                accountNumberFormatter.formatWithPattern(rawAccount.accountNumber)
            ),
            isMasked = rawAccount.isMasked
        )
    }

    /**
     * A null identifier shows the empty state without fetching any accounts. A non-null identifier
     * becomes the title, even when findAccountsById returns no accounts.
     */
    fun loadAccounts(id: String) {
        try {
            val bankName = interactor.getAccountIdentifier(id)
            if (bankName != null) {
                val accounts = interactor.findAccountsById(id)
                val accountDisplayModels = accounts.map { toDisplayModel(it) }
                view.showAccounts(
                    AggregationProfileBankDisplayModel(
                        title = bankName,
                        accounts = accountDisplayModels
                    )
                )
            } else {
                view.showEmptyState()
            }

        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toDisplayModel(exception))
        }
    }

    /**
     * An isVisible of true calls deleteAccount and false calls addAccount. The view gets no
     * callback on success, only showError on a network failure.
     */
    fun setAccountVisibility(id: String, isVisible: Boolean) {
        try {
            if (isVisible) {
                interactor.deleteAccount(id)
            } else {
                interactor.addAccount(id)
            }
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toDisplayModel(exception))
        }
    }
}
