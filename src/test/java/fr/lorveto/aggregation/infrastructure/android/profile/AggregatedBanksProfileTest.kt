/*
 * Checks the aggregation section of the profile by driving a real AggregationProfilePresenter and
 * interactor. They run over BudgetInsightAccountListRepository2, whose data source builds the
 * account-list response from the accounts field. The other interactor collaborators come from
 * untouched(...). Each view callback is appended to shown, so one assertion covers both what is
 * shown and in what order. A test sets accounts, calls load and compares the recorded sequence.
 */
package fr.lorveto.aggregation.infrastructure.android.profile

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor
import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAccountListResponse
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightAccountListRepository2
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper
import fr.lorveto.shared.android.error.ErrorMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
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

/** The aggregation part of the profile: the other banks the customer aggregated, each with its first accounts. */
@RunWith(RobolectricTestRunner::class)
class AggregatedBanksProfileTest {

    /**
     * Both the ErrorMapper and the AccountNumberFormatter below take this Robolectric application.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<Any>()
    /**
     * JSON array placed under "accounts" on each fetch; null makes the source throw a
     * NetworkException instead.
     */
    private var accounts: String? = "[]"
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * Built once per test instance; showProfiles adds the whole list as a single element of shown,
     * unlike the other callbacks, which add strings.
     */
    private val presenter = AggregationProfilePresenter(
        object : AggregationProfileView {
            override fun hideLoading() { shown += "loaded" }
            override fun showProfiles(profiles: List<AggregationProfileDisplayModel>) { shown.add(profiles) }
            override fun showError(error: ErrorDisplayModel) { shown += "error:${error.code}" }
            override fun showEmpty() { shown += "empty" }
            override fun showLoading() { shown += "loading" }
        },
        ErrorMapper(app),
        AggregationProfileInteractor(
            BudgetInsightAccountListRepository2(object : DataSource<Unit, BudgetInsightAccountListResponse> {
                override fun validate(param: Unit) = Unit
                // accounts is read at execution time, so a test can change it between two loads of
                // the same presenter.
                override fun execute(param: Unit): BudgetInsightAccountListResponse = NetworkObjectMapper.mapper.readValue(
                    """{"accounts":${accounts ?: throw DataSource.NetworkException("no network")}}""", BudgetInsightAccountListResponse::class.java)
            }, CacheManager(SimpleArrayMap(), 1L), BudgetInsightAccountMapper(LocalDateConverter()), reporter),
            untouched(fr.lorveto.aggregation.repository.UpdatePasswordRepository::class.java),
            untouched(fr.lorveto.aggregation.repository.CleanUserDataRepository::class.java),
            untouched(fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguRepository::class.java),
            untouched(SessionStore::class.java),
            untouched(fr.lorveto.aggregation.repository.DeleteBankRepository::class.java),
            untouched(fr.lorveto.aggregation.repository.DeleteAccountRepository::class.java),
            untouched(fr.lorveto.aggregation.repository.AddAccountRepository::class.java),
            untouched(fr.lorveto.aggregation.repository.cgu.CguRefresher::class.java),
            untouched(fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider::class.java),
            untouched(fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightTokenProvider::class.java)),
        AccountNumberFormatter(app), app.resources, untouched(SessionStore::class.java))

    /**
     * JSON for one aggregated account with a fixed balance; id_connection and the nested bank id
     * and name tie it to its bank.
     */
    private fun account(id: String, type: Int, name: String, number: String, connection: Int, bank: Int, bankName: String) =
        """{"id":"$id","id_type":$type,"balance":10.5,"name":"$name","number":"$number","id_connection":$connection,
            "connection":{"bank":{"id":$bank,"name":"$bankName"}}}"""

    @Test
    fun `each aggregated bank is shown once with its first two accounts, and loans are left out`() {
        // Bank 40 has three non-loan accounts (1, 3, 4) and account 2 of type 8, the loan; only 1
        // and 3 are expected, so the response order decides which two are kept and Compte joint is
        // dropped.
        accounts = listOf(
            account("1", 2, "Compte courant", "FR7612345678901234", 11, 40, "Banque Bleue"),
            account("2", 8, "Prêt auto", "PRET0001", 11, 40, "Banque Bleue"),
            account("3", 3, "Livret A", "FR7600000000005678", 11, 40, "Banque Bleue"),
            account("4", 2, "Compte joint", "FR7600000000009999", 11, 40, "Banque Bleue"),
            account("5", 2, "Compte pro", "FR7611112222333344", 12, 41, "Banque Verte"),
        ).joinToString(",", "[", "]")
        presenter.load()

        // The list is the only expected element, so this path records no loading callback; each
        // line is the account name, then the number masked down to its last four digits, 1234 for
        // FR7612345678901234.
        assertEquals(listOf(listOf(
            AggregationProfileDisplayModel("Banque Bleue", "40", listOf("Compte courant n° Compte n°****1234", "Livret A n° Compte n°****5678")),
            AggregationProfileDisplayModel("Banque Verte", "41", listOf("Compte pro n° Compte n°****3344")))), shown)
    }

    @Test
    fun `an unreachable aggregator shows the error, and no aggregated account the empty state`() {
        // The source now throws, and error code -2 is expected.
        accounts = null
        presenter.load()
        // An empty array on the same presenter is expected to give the empty state.
        accounts = "[]"
        presenter.load()

        assertEquals(listOf("error:-2", "empty"), shown)
    }
}
