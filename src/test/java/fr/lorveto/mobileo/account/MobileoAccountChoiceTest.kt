/*
 * Covers the Mobileo account choice and validation with data sources built from lambdas, and a
 * view that records each call as a string. accounts() builds a new interactor over one cache
 * shared by the whole test instance, and the validation repository uses that same cache. The tests
 * compare the full order of view calls: the preselected account comes before the list, and errors
 * show once for each call.
 */
package fr.lorveto.mobileo.account

import androidx.collection.SimpleArrayMap
import fr.lorveto.mobileo.account.infrastructure.AccountDataRepository
import fr.lorveto.mobileo.account.infrastructure.AccountPresenter
import fr.lorveto.mobileo.account.infrastructure.AccountView
import fr.lorveto.mobileo.account.infrastructure.JsonAccount
import fr.lorveto.mobileo.account.interactors.AccountInteractor
import fr.lorveto.mobileo.infrastructure.MobileoAccountViewModel
import fr.lorveto.mobileo.validation.infrastructure.JsonMobileoValidation
import fr.lorveto.mobileo.validation.infrastructure.ValidationRepositoryImpl
import fr.lorveto.mobileo.validation.infrastructure.ValidationResponseHandler
import fr.lorveto.mobileo.validation.infrastructure.ValidationView
import fr.lorveto.mobileo.validation.interactors.AccountValidationInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import org.junit.Assert.assertEquals
import org.junit.Test

/** Mobileo: the eligible accounts are listed, the first preselected, and the chosen one validated into a contract. */
class MobileoAccountChoiceTest {

    private val shown = mutableListOf<String>()
    /**
     * Shared by every repository built from it in one test; the failing fetch in the second test
     * uses its own empty cache instead.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Records list size, shown account id, errors and hidden selectors.
     */
    private val view = object : AccountView {
        override fun showAccountList(accounts: List<MobileoAccountViewModel>) { shown += "list:${accounts.size}" }
        override fun showAccount(account: MobileoAccountViewModel) { shown += "account:${account.accountId}" }
        override fun showError() { shown += "error" }
        override fun hideAccountSelector() { shown += "no selector" }
    }

    /**
     * Makes a DataSource that accepts every parameter and returns the lambda's result, or throws
     * what the lambda throws.
     */
    private fun <P, R> answering(block: (P) -> R) = object : DataSource<P, R> {
        override fun execute(param: P) = block(param)
        override fun validate(param: P) = Unit
    }

    /**
     * Each id becomes JsonAccount(id, "Compte " + id, "C" + id); for example, "A2" gives ("A2",
     * "Compte A2", "CA2").
     */
    private fun accounts(vararg ids: String) = AccountInteractor(
        AccountDataRepository(answering { _: Unit -> ids.map { JsonAccount(it, "Compte $it", "C$it") }.toTypedArray() }, cache, reporter),
        AccountPresenter(view)
    )

    @Test
    fun `accounts are listed and the chosen one is validated into a contract`() {
        // With two accounts the first is shown, then the list of two, giving "account:A1" then
        // "list:2".
        accounts("A1", "A2").showAccounts()
        // Shows the chosen account "A2".
        accounts("A1", "A2").showAccount("A2")
        // The validation answer for "A2" is ("PC-A2", "CT-A2", "GCC-A2"), and the success shows
        // its second field, "CT-A2", as the contract.
        AccountValidationInteractor(
            ValidationRepositoryImpl(answering { id: String -> JsonMobileoValidation("PC-$id", "CT-$id", "GCC-$id") }, cache, reporter),
            ValidationResponseHandler(object : ValidationView {
                override fun showSuccess(idContract: String) { shown += "contract:$idContract" }
                override fun showError() { shown += "validation error" }
            })
        ).validateAccount("A2")

        assertEquals(listOf("account:A1", "list:2", "account:A2", "contract:CT-A2"), shown)
    }

    @Test
    fun `a single account hides the selector and a failed fetch shows the error`() {
        // One account is shown, then the selector is hidden instead of listing.
        accounts("A1").showAccounts()
        // Every fetch throws a NetworkException, so showAccounts and showAccount each report
        // "error".
        AccountInteractor(AccountDataRepository(answering { _: Unit -> throw DataSource.NetworkException("down") }, CacheManager(SimpleArrayMap(), 60_000L), reporter), AccountPresenter(view))
            .apply { showAccounts(); showAccount("A1") }

        assertEquals(listOf("account:A1", "no selector", "error", "error"), shown)
    }
}
