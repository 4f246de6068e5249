/*
 * Declares what the account-list detail screen must offer: the header and account cells, owner
 * filters, loading and error states, and navigation to account detail, history, rename, settings
 * and service endpoints. It holds no state, and each member is an abstract operation for an
 * implementing screen to provide.
 */
package net.norvemex.mescomptes.accountlist.detail

import fr.lorveto.android.common.account.displaymodel.AccountDisplayModel
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.AccountListCellModel
import net.norvemex.mescomptes.accountlist.displaymodel.HeaderDisplayModel

interface AccountListDetailView {
    fun setAddBankVisible(visible: Boolean)
    fun showAccountItems(headerDisplayModel: HeaderDisplayModel, items: List<AccountListCellModel>)
    /**
     * isAggregated and isAccountInAlert have no default values here, so every caller must pass all
     * four arguments.
     */
    fun openAccountDetail(
        accountId: String,
        isAggregated: Boolean,
        hasStock: Boolean,
        isAccountInAlert: Boolean
    )

    fun showOwnerFilters(owners: List<OwnerDisplayModel>, selectedOwnerPosition: Int)

    fun setLoading(loading: Boolean)

    fun hideLoading()

    fun openAccountHistory(accountId: String)

    fun showAlert(title: String, message: String)

    fun showErrorMessage(error: ErrorDisplayModel)

    fun showErrorAlert(error: ErrorDisplayModel)

    fun showAccountList(banksList: ArrayList<AccountDisplayModel>)

    fun openServiceSettings(endpoint: ServiceEndpoint)

    fun openServiceDetail(endpoint: ServiceEndpoint)

    fun openAccountRename(accountId: String, accountNumber: String, productLabel: String)

    fun showAccountSettings(accountId: String, accountName: String)

    fun refreshAccounts()
}
