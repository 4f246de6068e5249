/*
 * Checks the order in which CheckAccountInteractor drives the account list view, using a
 * repository fake that returns whatever its block gives or throws. The real
 * CheckAccountListPresenter does the formatting, and the view fake records each call as a string
 * in shown, so each test compares one ordered list of calls.
 */
package fr.lorveto.checkopposition

import fr.lorveto.checkopposition.domain.AccountOwnerKind
import fr.lorveto.checkopposition.domain.CheckAccount
import fr.lorveto.checkopposition.infrastructure.AccountHolderType
import fr.lorveto.checkopposition.infrastructure.CheckAccountListPresenter
import fr.lorveto.checkopposition.infrastructure.CheckAccountListView
import fr.lorveto.checkopposition.infrastructure.CheckAccountViewModel
import fr.lorveto.checkopposition.interactor.CheckAccountInteractor
import fr.lorveto.shared.network.exception.SimpleNetworkException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CheckAccountInteractorTest {

    /**
     * Call log shared by every interactor that one test builds, so several runs in a test add to
     * the same list in the order they happened.
     */
    private val shown = mutableListOf<String>()

    private val view = object : CheckAccountListView {
        override fun showAccounts(accounts: List<CheckAccountViewModel>) { shown += "list:" + accounts.size }
        override fun showSelectedAccount(account: CheckAccountViewModel) { shown += "selected:" + account.anonymousIban + ":" + account.userType }
        override fun showError() { shown += "error" }
    }

    /**
     * The repository calls block on each fetchAccounts, so a block that throws lets a test feed a
     * network failure in through the repository.
     */
    private fun interactor(block: () -> List<CheckAccount>) = CheckAccountInteractor(
        object : AccountListRepository { override fun fetchAccounts() = block() },
        CheckAccountListPresenter(view, RuntimeEnvironment.getApplication().resources)
    )

    @Test
    fun firstAccountIsPreselectedThenListShown() {
        interactor {
            listOf(
                CheckAccount("C1", "Compte chèque", "FR76****1234", "M. Dupont", AccountOwnerKind.Company),
                CheckAccount("C2", "Compte joint", "FR76****5678", "M. Martin", AccountOwnerKind.Individual)
            )
        }.loadAccounts()

        // The first account is shown as selected before the list. The presenter adds the "N° "
        // prefix, and the Company owner kind maps to AccountHolderType.MULTIPLE.
        assertEquals(listOf("selected:N° FR76****1234:${AccountHolderType.MULTIPLE}", "list:2"), shown)
    }

    @Test
    fun emptyListAndNetworkFailureShowTheError() {
        // An empty account list and a SimpleNetworkException thrown while fetching must each end
        // in one showError call.
        interactor { emptyList() }.loadAccounts()
        interactor { throw SimpleNetworkException("down") }.findAccountById("C1")

        assertEquals(listOf("error", "error"), shown)
    }
}
