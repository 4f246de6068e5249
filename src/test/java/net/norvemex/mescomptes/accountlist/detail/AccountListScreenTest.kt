/*
 * Runs the accounts detail presenter over the list presenter that AccountListModule builds, with a
 * real AccountsInteractor and ListComptesRepository fed from the answer string. Grouping, totals
 * and labels therefore come from the production code. The data source parses answer on each call,
 * so a test changes the bank's reply by assigning answer before calling the presenter. The session
 * is a reflection proxy that answers three getters. The view records each call as a string in
 * shown for one ordered assertion.
 */
package net.norvemex.mescomptes.accountlist.detail

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightBankLoader
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.aggregation.repository.ConnectionIdsRepository
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.CredentialsState
import fr.lorveto.android.common.bourse.TradingAppInstalledChecker
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.celebrus.udc.infrastructure.BannerView
import fr.lorveto.comptes.interactors.AccountCategory
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.AccountType
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserRepository
import java.lang.reflect.Proxy
import net.norvemex.mescomptes.accountlist.displaymodel.AccountEmptyStateDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.AccountListAccountDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.AccountListCellModel
import net.norvemex.mescomptes.accountlist.displaymodel.BankDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.FamilyDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.HeaderDisplayModel
import net.norvemex.mescomptes.formatter.AccountNumberFormatter
import net.norvemex.mescomptes.main.ThemeResolver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The accounts list screen: the bank's account list, grouped and totalled by the list presenters for the screen's view. */
@RunWith(RobolectricTestRunner::class)
class AccountListScreenTest {

    private val shown = mutableListOf<String>()
    /**
     * Read afresh by every execute; it starts as the accounts.json test resource, and a test may
     * swap in a refusal body.
     */
    private var answer = javaClass.getResource("/bank/accounts.json")!!.readText()

    /**
     * getProfile, getSegment and isBiometricEnabled are answered. Any other SessionStore method
     * throws UnsupportedOperationException with its name, so a test fails as soon as the code
     * reaches one.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        when (m.name) {
            "getProfile" -> User("ID-1", "CAMILLE", null, ProfileType.PART)
            "getSegment" -> ProfileType.PART
            "isBiometricEnabled" -> false
            else -> throw UnsupportedOperationException(m.name)
        }
    } as SessionStore

    /**
     * The same interactor is passed to the presenter twice, after the list presenter.
     */
    private val accounts = AccountsInteractor(
        ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
            override fun validate(param: Unit) = Unit
            // A body with codeRetour "99" leads the presenter to report BusinessRuleException, as
            // the tests expect.
            override fun execute(param: Unit): ListComptesResponse = NetworkObjectMapper.mapper.readValue(answer, ListComptesResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        session, untouched(TermsRepository::class.java), untouched(WeatherComputer::class.java),
        object : UserRepository by untouched(UserRepository::class.java) {
            // Builds the user from the identifier asked for; a null identifier throws at the !!.
            override fun findUser(identifier: String?) = User(identifier!!, "CAMILLE", null, ProfileType.PART)
        },
        untouched(ConnectionIdsRepository::class.java)
    )

    /**
     * Only these four members are overridden to record; the rest come from untouched.
     */
    private val view = object : AccountListDetailView by untouched(AccountListDetailView::class.java) {
        override fun setLoading(loading: Boolean) { shown += "loading=$loading" }
        override fun refreshAccounts() { shown += "refresh" }
        override fun showErrorMessage(error: ErrorDisplayModel) { shown += "error:${error.code}" }
        override fun showAccountItems(headerDisplayModel: HeaderDisplayModel, items: List<AccountListCellModel>) {
            // The first test expects assets of 9 450,50 €, that is 1 250,50 plus 8 200,00, and
            // credits as "-".
            shown += "header:${headerDisplayModel.assets}|${headerDisplayModel.credits}".spaces()
            // One entry per cell, appended after the header in the order the list presenter built
            // them.
            shown += items.map { describe(it) }
        }
    }

    /**
     * Unknown cell types fall back to their simple class name, so a new cell type still shows up
     * in the assertion.
     */
    private fun describe(item: AccountListCellModel) = when (item) {
        is FamilyDisplayModel -> "family:${item.title}|${item.amount}"
        is AccountListAccountDisplayModel -> "account:${item.id}|${item.name}|${item.amount}"
        is AccountEmptyStateDisplayModel -> "empty:${item.emptyStateType}"
        is BankDisplayModel -> "bank:${item.title}"
        else -> item.javaClass.simpleName
    }.spaces()

    /**
     * Replaces each character that \s matches with a plain space, so the expected strings can be
     * written with ordinary spaces.
     */
    private fun String.spaces() = replace(Regex("\\s"), " ")

    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * The aggregation flag is set to state 0, and every other boolean flag reads false.
     */
    private val presenter = AccountListDetailPresenter(
        AccountListModule(view, untouched(AggregationAccountListDetailView::class.java), untouched(BannerView::class.java))
            .createAccountListPresenter(
                view, untouched(AggregationAccountListDetailView::class.java), accounts, resources,
                object : ErrorProvider by untouched(ErrorProvider::class.java) {
                    // The error's code is the exception's simple class name, which is what
                    // showErrorMessage records; a null exception throws at the !!.
                    override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName, "", "", null)
                },
                CurrencyFormatter(), ThemeResolver(session), AccountNumberFormatter(RuntimeEnvironment.getApplication()),
                DateFormatter(), AccountLabelResolver(resources), session
            ),
        accounts, accounts, untouched(AuthenticationRepository::class.java), untouched(BudgetInsightBankLoader::class.java),
        untouched(CredentialsState::class.java),
        FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), session).apply { setFeatureState(FeatureFlag.AGGREGATION, 0) },
        untouched(TradingAppInstalledChecker::class.java)
    )

    @Test
    fun `the accounts show by family with the assets total and the missing credit family suggested`() {
        // The expected order is loading on, refresh, the header, then each family with its
        // accounts or an empty-state cell for credits, and loading off last.
        presenter.showAccounts(AccountCategory.GENERAL, null, AccountType.ACCOUNT_BY_FAMILY)

        assertEquals(listOf(
            "loading=true", "refresh",
            "header:9 450,50 €|-",
            "family:Comptes courants|", "account:C-0001|Ma banque|1 250,50 €",
            "family:Épargne disponible|", "account:E-0002|Ma banque|8 200,00 €",
            "family:Crédits|", "empty:EMPTY_STATE_CREDIT",
            "loading=false"
        ), shown)
    }

    @Test
    fun `a refused list shows the error and stops the spinner, and by bank the accounts sit under their bank`() {
        // A refusal body with no data: the error is reported through showErrorMessage between the
        // two loading calls.
        answer = """{"codeRetour":"99","message":"Service indisponible","service":"getlstcpt"}"""
        presenter.showAccounts(AccountCategory.GENERAL, null, AccountType.ACCOUNT_BY_FAMILY)
        assertEquals(listOf("loading=true", "error:BusinessRuleException", "loading=false"), shown)

        shown.clear()
        answer = javaClass.getResource("/bank/accounts.json")!!.readText()
        // By bank, the same two accounts carry their own names, "Compte courant" and "Livret A",
        // where the family view showed "Ma banque".
        presenter.showByBank(AccountCategory.GENERAL)
        // subList(3, 6) checks only entries 3 to 5; the entries before them are not asserted here.
        assertEquals(listOf("bank:Ma banque", "account:C-0001|Compte courant|1 250,50 €", "account:E-0002|Livret A|8 200,00 €"),
            shown.subList(3, 6))
    }

    @Test
    fun `a refused answer while opening a tapped account shows the error`() {
        answer = """{"codeRetour":"99","message":"Service indisponible","service":"getlstcpt"}"""
        // With the refused answer only the error is recorded, with no loading calls around it.
        presenter.handleAccountWarning("C-0001", AccountCategory.GENERAL, false)

        assertEquals(listOf("error:BusinessRuleException"), shown)
    }
}
