/*
 * Builds the account list loader on a real accounts interactor whose bank call parses the current
 * answer string, with a session proxy that serves only the profile. The view records each tabs
 * call as label|analyticsCount|tab entries joined by commas, and each error by its exception class
 * name. Changing answer or segment between load calls changes what the next load sees.
 */
package net.norvemex.mescomptes.accountlist

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.ConnectionIdsRepository
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.comptes.interactors.AccountCategory
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserRepository
import java.lang.reflect.Proxy
import net.norvemex.mescomptes.accountlist.displaymodel.AccountAndCardTabsDisplayModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The accounts and cards screen's tabs, counted from the bank's account list for the profile's segment. */
@RunWith(RobolectricTestRunner::class)
class AccountsAndCardsTabsTest {

    /**
     * One entry per view call, in order.
     */
    private val shown = mutableListOf<String>()
    /**
     * Read by the session proxy on every getProfile call, so a change takes effect on the next
     * load.
     */
    private var segment = ProfileType.PART
    /**
     * Parsed anew on every execute, so a test can swap in a refused answer and then restore it.
     */
    private var answer = javaClass.getResource("/bank/accounts.json")!!.readText()

    /**
     * Only getProfile is answered; any other session call throws UnsupportedOperationException
     * naming the method, so a loader that needs more of the session fails the test at once.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        when (m.name) {
            "getProfile" -> User("ID-1", "CAMILLE", null, segment)
            else -> throw UnsupportedOperationException(m.name)
        }
    } as SessionStore

    private val loader = AccountListLoaderImpl(
        AccountsInteractor(
            ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
                // Validation does nothing, so every call goes on to execute.
                override fun validate(param: Unit) = Unit
                override fun execute(param: Unit): ListComptesResponse = NetworkObjectMapper.mapper.readValue(answer, ListComptesResponse::class.java)
            }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            }),
            session, untouched(TermsRepository::class.java), untouched(WeatherComputer::class.java),
            untouched(UserRepository::class.java), untouched(ConnectionIdsRepository::class.java)
        ),
        object : AccountsView {
            override fun showError(error: ErrorDisplayModel) { shown += "error:${error.code}" }
            override fun showAccountTabs(tabs: List<AccountAndCardTabsDisplayModel>) {
                // A tab without a count or category prints null, as the cards tab does in the
                // first test.
                shown += tabs.joinToString(",") { "${it.label}|${it.analyticsCount}|${it.tab}" }
            }
        },
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName, "", "", null)
        },
        session, RuntimeEnvironment.getApplication().resources
    )

    @Test
    fun `a personal profile gets a tab for its accounts and one for its cards`() {
        loader.load()

        // The two general accounts give the 'Comptes' tab a count of 2, and the cards tab carries
        // neither count nor category.
        assertEquals(listOf("Comptes|2|${AccountCategory.GENERAL},Mes cartes|null|null"), shown)
    }

    @Test
    fun `a refused list is an error, and a pro profile gets no cards tab and no tab for a category without accounts`() {
        val list = answer
        // A body with a non-zero codeRetour and no data, which the expected output shows surfacing
        // as a BusinessRuleException.
        answer = """{"codeRetour":"99","message":"Service indisponible","service":"getlstcpt"}"""
        loader.load()
        // Restored before the second load so that it parses the full account list again.
        answer = list
        segment = ProfileType.PRO // the stand-in's holders are persons ("Mme"): private accounts, no pro one
        loader.load()

        // The pro profile keeps only the private tab: it gets no cards tab, and no general tab
        // because no account falls in that category.
        assertEquals(listOf("error:BusinessRuleException", "Comptes privés|2|${AccountCategory.PRIVATE}"), shown)
    }
}
