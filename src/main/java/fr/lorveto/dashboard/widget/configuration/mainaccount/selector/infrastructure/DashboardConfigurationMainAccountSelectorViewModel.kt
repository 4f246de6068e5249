/*
 * Loads the user's accounts and the current main account through the interactor and exposes them
 * as a selector state flow that starts as Empty. Construction starts a first load. Each load maps
 * accounts to display rows with a masked account number and the owner's name, and a network error
 * sets the state back to Empty. Choosing a main account only writes it through the interactor, and
 * the list shows the change after the next load.
 */
package fr.lorveto.dashboard.widget.configuration.mainaccount.selector.infrastructure

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.dashboard.Labels
import fr.lorveto.dashboard.widget.configuration.domain.CommonWidgetInteractor
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.network.exception.BnpNetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DashboardConfigurationMainAccountSelectorViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val resources: Resources,
    private val accountNumberFormatter: MaskedNumberFormatter,
    private val interactor: CommonWidgetInteractor

): ViewModel() {

    private val mutableState =
        MutableStateFlow<MainAccountSelectorState>(MainAccountSelectorState.Empty)

    /**
     * Read-only view for observers; only this class writes mutableState.
     */
    val state: StateFlow<MainAccountSelectorState> = mutableState

    // Dés instanciation, retrieve current state
    init {
        // loadAccounts launches its own coroutine in viewModelScope, so this outer launch ends
        // right after calling it.
        viewModelScope.launch(dispatcher) {
            loadAccounts()
        }
    }

    fun changeMainAccount(accountId: String) {
        viewModelScope.launch(dispatcher) {
            interactor.setMainAccount(accountId)
        }
    }

    fun loadAccounts() {
        viewModelScope.launch(dispatcher) {

            // Only BnpNetworkException is caught here; other exceptions are not turned into a
            // state.
            mutableState.value = try {
                val (accountList, mainAccountId) = interactor.getAccountsAndMainAccount()

                MainAccountSelectorState.Success(
                    accountList = accountList.map { account ->
                        val owner = account.owner
                        // Only separate both name parts when each of them is filled
                        val separator = if (owner.firstName.isNotBlank() && owner.lastName.isNotBlank()) " " else ""
                        // For example, first name "Anne" with a blank last name gives "Anne"
                        // rather than "Anne ".
                        MainAccountSelectorData(
                            id = account.accountId,
                            isMainAccount = mainAccountId == account.accountId,
                            name = account.displayLabel,
                            description = resources.getString(
                                Labels.main_account_description,
                                accountNumberFormatter.formatWithPattern(account.accountNumber),
                                owner.firstName + separator + owner.lastName
                            )
                        )
                    }.toList()
                )

            } catch (e: BnpNetworkException) {
                // This also replaces any earlier Success, so a failed reload clears the list.
                MainAccountSelectorState.Empty
            }
        }
    }
}
