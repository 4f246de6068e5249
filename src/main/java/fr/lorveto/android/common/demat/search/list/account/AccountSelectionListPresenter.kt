/*
 * Account filter for the document search, built on the shared selection logic. The default
 * selection and the checked state of each row both come from the interactor's session accounts,
 * and saving hands the chosen ids back to the interactor. An "All" row with an empty id always
 * sits above the account rows.
 */
package fr.lorveto.android.common.demat.search.list.account

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.demat.search.list.AbstractSelectionListPresenter
import fr.lorveto.android.common.demat.search.list.SelectableListView
import fr.lorveto.android.common.demat.viewmodel.DematSearchListViewModel
import fr.lorveto.core.interactors.demat.DematInteractor
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter

class AccountSelectionListPresenter(
    view: SelectableListView,
    private val interactor: DematInteractor,
    private val resources: Resources,
    private val accountNumberFormatter: MaskedNumberFormatter
) : AbstractSelectionListPresenter(view) {

    /**
     * The empty string matches the id given to the "All" row in getItems, so choosing that row
     * makes the base class clear the other ids.
     */
    override val allItemId = ""

    /**
     * When the session holds no accounts this is empty, so load falls back to selecting "All".
     */
    override fun getDefaultSelection(): List<String> = interactor.sessionAccounts.map { it.accountId }

    override fun getItems(): List<DematSearchListViewModel> {
        val accounts = interactor.getAccounts()

        // Adds a fake product to select "All"
        val allItemDescription = resources.getString(StringResources.documents_search_account_all)
        // The "All" row is checked only when the session holds no accounts.
        val all =
            DematSearchListViewModel("", allItemDescription, "", false, interactor.sessionAccounts.isEmpty())

        // Checked states come from the session accounts and not from the current selection, and
        // matching relies on equality of the account objects.
        val items = accounts.map {
            DematSearchListViewModel(
                it.accountId,
                it.displayLabel,
                accountNumberFormatter.formatWithPattern(it.accountNumber),
                true,
                interactor.sessionAccounts.contains(it)
            )
        }
        return listOf(all) + items
    }

    /**
     * When "All" is chosen this passes a list holding only the empty id.
     */
    override fun saveSelection() = interactor.selectAccounts(currentSelection())
}
