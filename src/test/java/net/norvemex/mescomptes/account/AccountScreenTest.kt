/*
 * Drives an AccountPresenter whose account interactor parses a bundled JSON answer, with the view
 * recording every call as a tagged string in shown and keeping the last operations list in
 * entries. The first test loads one account, checks its name and menu items, then runs the RIB
 * entry and reads which activity was started on activity. The second test chains operation loads,
 * an account list load and an unknown account, then compares the whole ordered record, so the
 * order of calls in it is part of what is checked.
 */
package net.norvemex.mescomptes.account

import android.app.Activity
import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.account.operation.OperationEntry
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.comptes.interactors.AccountEligibility
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.HomeEntriesProvider
import fr.lorveto.comptes.interactors.QuickActionsConfig
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.account.displaymodel.AccountMenuItem
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator
import net.norvemex.mescomptes.rib.RibDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account screen: the name, menu actions and tabs of an account of the bank's list; its RIB action opens the RIB screen. */
@RunWith(RobolectricTestRunner::class)
class AccountScreenTest {

    /**
     * Each view callback appends one string with its own prefix (name:, tabs:, menu:, error:,
     * main:), so assertions compare exact strings in call order.
     */
    private val shown = mutableListOf<String>()
    /**
     * Keeps the latest list given to showOperations so the test can pick an entry and call refresh
     * on it.
     */
    private var entries = listOf<OperationEntry>()
    /**
     * Handed to AccountOperationCommandFactory; shadowOf on this activity later exposes the
     * intents a menu command starts.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    // the current account of the stand-in's list, as a cheque account (type 101)
    private val answer = javaClass.getResource("/bank/accounts.json")!!.readText().replaceFirst("\"code\": 1}", "\"code\": 101}")

    /**
     * Every boolean flag reads false and every int flag falls back to the default it is asked
     * with.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))

    private val presenter = AccountPresenter(
        object : AccountView {
            override fun showTabs(tabIndexes: List<Int>, selectedTab: Int) { shown += "tabs:$tabIndexes/$selectedTab" }
            override fun showOperations(res: List<OperationEntry>) { entries = res; shown += "menu:" + res.map { it.operationItem } }
            override fun showAccountName(name: String) { shown += "name:$name" }
            override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += "error:${errorDisplayModel.code}" }
            override fun showAccountList(accountRef: String) { shown += "main:$accountRef" }
        },
        AccountsInteractor2(
            ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
                // Any parameter is accepted, and execute parses answer again on each call.
                override fun validate(param: Unit) = Unit
                override fun execute(param: Unit): ListComptesResponse = NetworkObjectMapper.mapper.readValue(answer, ListComptesResponse::class.java)
            }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            }),
            object : AccountRepository by untouched(AccountRepository::class.java) {
                // The repository's own account list is empty, so accounts the presenter finds come
                // from the parsed list response.
                override val accounts = emptyList<RawAccount>()
            },
            QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)),
            sessionOf(ProfileType.PART)
        ),
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // An error's code is the exception's simple class name, which is how the second test
            // can expect "error:RepositoryException".
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName, "", "", null)
        },
        QuickActionMapper(AccountOperationCommandFactory(activity, untouched(LoginNavigator::class.java)), AccountEligibility()),
        flipper,
        object : AuthenticationRepository by untouched(AuthenticationRepository::class.java) {
            override val isAuthenticated = false
        }
    )

    @Test
    fun `the account shows its name and actions, and the RIB action opens the RIB screen of that account`() {
        // The name is expected as the first recorded call, so shown[0] is checked rather than
        // searching the list.
        presenter.loadAccount("C-0001")
        assertEquals("name:Compte courant", shown[0])
        // containsAll only requires these three items to be present; other items and their order
        // are not checked.
        assertEquals(true, entries.map { it.operationItem }.containsAll(listOf(AccountMenuItem.RIB, AccountMenuItem.ORDER_CHECKBOOK, AccountMenuItem.MODIFY_ACCOUNT_NAME)))

        // Running refresh on the RIB entry makes its command start an activity on activity.
        entries.first { it.operationItem == AccountMenuItem.RIB }.refresh()

        // nextStartedActivity returns the next intent not yet read, here the RIB launch.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RibDetailActivity::class.java.name, started.component!!.className)
        // The extras are read in sorted key order and then reordered so "C-0001" comes first,
        // which checks the two values without depending on the key names, e.g. ["Compte courant",
        // "C-0001"] becomes ["C-0001", "Compte courant"].
        assertEquals(listOf("C-0001", "Compte courant"), started.extras!!.keySet().sorted().map { started.getStringExtra(it) }
            .sortedBy { if (it == "C-0001") 0 else 1 })
    }

    @Test
    fun `tabs follow the account kind, a refresh keeps the first two, the main account is found, and an unknown account is an error`() {
        // C-0001 with tab 0 is expected to show all five tabs [0..4] with 0 selected.
        presenter.loadOperations("C-0001", false, 0)
        // E-0002 with tab 3 is expected to show [0, 1, 3, 4], with no tab 2 for that account.
        presenter.loadOperations("E-0002", false, 3)
        // With the refresh flag set, the same account is expected to show only tabs [0, 1], with 1
        // selected.
        presenter.loadOperations("E-0002", true, 1)
        // loadAccounts is expected to report C-0001 through showAccountList.
        presenter.loadAccounts()
        // X-9999 is in neither list, so the failure reaches showError as a RepositoryException.
        presenter.loadOperations("X-9999", false, 0)

        assertEquals(listOf("tabs:[0, 1, 2, 3, 4]/0", "tabs:[0, 1, 3, 4]/3", "tabs:[0, 1]/1", "main:C-0001", "error:RepositoryException"), shown)
    }
}
