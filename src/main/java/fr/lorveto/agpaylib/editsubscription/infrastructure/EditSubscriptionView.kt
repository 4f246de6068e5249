/*
 * Display operations the presenter calls. Account items and the bare-IBAN card use separate model
 * types, and the selected index refers to the list passed with it.
 */
package fr.lorveto.agpaylib.editsubscription.infrastructure

interface EditSubscriptionView {
    fun showSelectedAccount(account: AccountDisplayItem)
    fun showIbanAccount(account: AccountDisplayModel)
    fun showNumber(number: String)
    fun showConditionsAccepted()
    fun showDescription(message: String)
    fun showAccounts(accounts: List<AccountDisplayItem>, selectedAccountIndex: Int)
    fun hideAccountList()
    fun showError()
}
