/*
 * Loads every account once, when the view model is created, and exposes the result as a StateFlow
 * of formatted rows. The load runs in viewModelScope on the injected dispatcher. It maps each
 * RawAccount to an AccountDisplayModel using the formatters, string resources and design tokens.
 * Then it replaces the Loading state with the data state in a single write.
 */
package fr.lorveto.dashboard.accountlist.infrastructure

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.comptes.interactors.AccountCategory
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.dashboard.R
import fr.lorveto.designsystem.utils.TokenProvider
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.entity.account.AccountKind
import fr.lorveto.shared.entity.account.RawAccount
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AccountListViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: AccountsInteractor,
    private val currencyFormatter: CurrencyFormatter,
    private val dateFormatter: DateFormatter,
    private val accountNumberFormatter: MaskedNumberFormatter,
    private val resources: Resources,
    private val tokenProvider: TokenProvider
) : ViewModel() {

    /**
     * Starts as Loading, and the only write is the final data state, so observers see at most one
     * change.
     */
    private val state = MutableStateFlow<AccountListUiState>(AccountListUiState.Loading)
    val uiState: StateFlow<AccountListUiState> = state

    init {
        viewModelScope.launch(dispatcher) {

            val accounts = try {
                interactor.getAccountsByTypeAndOwner(AccountCategory.ALL, null)
            } catch (e: Exception) {
                // On any exception the coroutine simply ends, and the state stays at Loading
                // because no error state exists.
                return@launch
            }

            val entries = accounts.map { account ->
                val isCredit = AccountKind.findById(account.family.id).isCredit()
                AccountDisplayModel(
                    accountId = account.accountId,
                    accountNumber = accountNumberFormatter.formatFull(account.accountNumber),
                    accountName = account.productLabel,
                    date = account.valuationDate?.let { dateFormatter.formatSmallDate(it) } ?: "",
                    balance = currencyFormatter.formatCurrency(account.currentBalance),
                    balanceColor = when {
                        // Negative balances use the negative colour except on credit accounts.
                        // Zero balances, positive balances and negative credit balances use the
                        // default colour. For example, -50 on a non-credit account is
                        // negative-coloured, while -50 on a credit account keeps the default
                        // colour.
                        account.currentBalance < BigDecimal.ZERO -> {
                            when {
                                isCredit -> tokenProvider.tokenResources.colors.amountDefault
                                else -> tokenProvider.tokenResources.colors.amountNegative
                            }
                        }

                        else -> tokenProvider.tokenResources.colors.amountDefault
                    },
                    coming = resources.getString(
                        R.string.account_coming_amount, currencyFormatter.formatCurrency(account.futureMovement)
                    ),
                    isMarket = isPortfolioAccount(account)
                )
            }
            state.value = AccountListUiState.AccountListDataUiState(entries)
        }
    }

    /**
     * True only when the product label exactly matches one of the three listed labels and the
     * family code is 4. The match is case-sensitive.
     */
    private fun isPortfolioAccount(account: RawAccount): Boolean =
        listOf(
            "Portefeuille titres", "PEA Titres", "PEA PME titres"
        ).contains(account.productLabel) && account.family.code == 4

    companion object {}
}
