/*
 * Declares the screen operations the account selector presenter drives: loading, debit and credit
 * lists, empty states, errors, beneficiary details, device restriction and language labels.
 */
package fr.lorveto.transfer.configuration.accountselector.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface AccountSelectorView {

    fun displayLoading()

    /**
     * Receives the items built from internal credit accounts, led by the balance header.
     */
    fun showExternalAccounts(accounts: List<AccountListItem>)

    fun showNoAccountsMessage()

    fun showDebitAccounts(accounts: List<AccountListItem.InternalAccountViewModel>)

    fun showBeneficiaryDetails(beneficiaryId: String)

    fun showCreditAccounts(accounts: List<AccountListItem>)

    fun showNoCreditAccounts()

    fun setDeviceRestricted(isRestricted: Boolean)

    fun showError(error: ErrorDisplayModel)

    fun setFrenchLabels(isFrench: Boolean)
}
