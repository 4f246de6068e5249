/*
 * Drives a real AccountListPresenter and AggregationProfileInteractor over four repositories.
 * Their data sources share one CacheManager and record their parameters in sent. The account list
 * always holds two accounts of bank 40 on connection 11, and the second carries a disabled date.
 * The bank-deletion source answers only while deletionAccepted is true. Each test checks the view
 * callbacks in shown and the requests in sent.
 */
package fr.lorveto.aggregation.infrastructure.android.profile.accountlist

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.infrastructure.android.profile.AggregationProfileBankDisplayModel
import fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor
import fr.lorveto.aggregation.repository.DeleteBankConfiguration
import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAccountListResponse
import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAccountResponse
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightAccountListRepository2
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightConfigurationRepository
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightHiddenAccountRepository
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightHiddenAccountRepository2
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper
import fr.lorveto.shared.android.error.ErrorMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.formatter.AccountNumberFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An aggregated bank's page in the profile: its accounts with their display switch, and the removal of the whole bank. */
@RunWith(RobolectricTestRunner::class)
class AggregatedBankAccountsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<Any>()
    /**
     * Parameters each fake source received, in call order: Unit for the account list, "hide id"
     * from one hidden-account source, the bare id from the other, and the DeleteBankConfiguration.
     */
    private val sent = mutableListOf<Any>()
    /**
     * When false, the deletion source gets null and throws a NetworkException.
     */
    private var deletionAccepted = true
    /**
     * One cache handed to all four repositories.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * Records the parameter, then parses the lambda's JSON into R; reified R gives the mapper its
     * class, and a null JSON throws NetworkException("refused").
     */
    private inline fun <P, reified R> answering(crossinline json: (P) -> String?) = object : DataSource<P, R> {
        override fun validate(param: P) = Unit
        override fun execute(param: P): R {
            // The cast lets a Unit parameter be stored in the same list.
            sent += param as Any
            return NetworkObjectMapper.mapper.readValue(json(param) ?: throw DataSource.NetworkException("refused"), R::class.java)
        }
    }

    private val presenter = AccountListPresenter(
        object : AccountListView {
            override fun showError(error: ErrorDisplayModel) { shown += "error:${error.code}" }
            override fun showAccounts(bank: AggregationProfileBankDisplayModel) {
                // Records the bank title followed by each account's id, name and masked flag.
                shown.add(listOf(bank.title) + bank.accounts.map { "${it.id} ${it.name} masked:${it.isMasked}" })
            }
            override fun showEmptyState() { shown += "empty" }
            override fun onAccountHidden() { shown += "bank removed" }
        },
        ErrorMapper(app),
        AggregationProfileInteractor(
            BudgetInsightAccountListRepository2(answering<Unit, BudgetInsightAccountListResponse> {
                """{"accounts":[{"id":"1","id_type":2,"balance":10,"name":"Compte courant","number":"FR761234","id_connection":11,
                      "connection":{"bank":{"id":40,"name":"Banque Bleue"}}},
                    {"id":"2","id_type":3,"balance":5,"name":"Livret","number":"FR765678","id_connection":11,"disabled":"2026-11-02",
                      "connection":{"bank":{"id":40,"name":"Banque Bleue"}}}]}"""
            }, cache, BudgetInsightAccountMapper(LocalDateConverter()), reporter),
            untouched(fr.lorveto.aggregation.repository.UpdatePasswordRepository::class.java),
            untouched(fr.lorveto.aggregation.repository.CleanUserDataRepository::class.java),
            untouched(fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguRepository::class.java),
            untouched(SessionStore::class.java),
            BudgetInsightConfigurationRepository(answering<DeleteBankConfiguration, DummyResponse> {
                // Deletion answers with return code "0" while accepted, and with no JSON
                // otherwise.
                if (deletionAccepted) """{"codeRetour":"0"}""" else null
            }, cache, reporter),
            BudgetInsightHiddenAccountRepository2(object : DataSource<String, Unit> {
                override fun validate(param: String) = Unit
                // Records the id as "hide id" and returns nothing.
                override fun execute(param: String) { sent += "hide $param" }
            }, cache, reporter),
            BudgetInsightHiddenAccountRepository(answering<String, BudgetInsightAccountResponse> { """{"id":"$it"}""" }, cache, reporter),
            untouched(fr.lorveto.aggregation.repository.cgu.CguRefresher::class.java),
            untouched(fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider::class.java),
            untouched(fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightTokenProvider::class.java)),
        AccountNumberFormatter(app), app.resources)

    @Test
    fun `the bank's accounts are listed with their switch, and switching one off hides it at the aggregator, on shows it again`() {
        // Account 2 carries a disabled date and is expected masked; account 1 is not.
        presenter.loadAccounts("40")
        // Called with true, the id is expected to reach the source that records "hide 1".
        presenter.setAccountVisibility("1", true)
        // Called with false, the id goes to BudgetInsightHiddenAccountRepository, which records
        // the bare "2".
        presenter.setAccountVisibility("2", false)

        assertEquals(listOf(listOf("Banque Bleue", "1 Compte courant masked:false", "2 Livret masked:true")), shown)
        // A single Unit shows the account list was fetched once across the load and both switches.
        assertEquals(listOf(Unit, "hide 1", "2"), sent)
    }

    @Test
    fun `removing the bank deletes its connection, an unknown bank shows the empty state, a refused removal the error`() {
        // Removing bank 40 is expected to read the account list for its connection and then send
        // the deletion, which sent[1] checks.
        presenter.hideAccount("40")
        // No account belongs to bank 41, so the empty state is expected.
        presenter.loadAccounts("41")
        deletionAccepted = false
        // The deletion source now throws, and error code -2 is expected.
        presenter.hideAccount("40")

        assertEquals(listOf("bank removed", "empty", "error:-2"), shown)
        // 11 is the id_connection of bank 40's accounts in the fixed list.
        assertEquals(DeleteBankConfiguration("40", 11), sent[1])
    }
}
