/*
 * Runs the check-deposit account-choice presenter and the eligible-accounts list presenter against
 * a fake eligibility service and a fixed account list. Every view call is logged as a string in
 * shown. The eligibility answer is the JSON held in eligibility, built by eligible(), and the
 * account list comes from the bank/accounts.json test resource. interactor() and presenter() build
 * fresh objects with fresh caches on each call, so setting eligibility before the next presenter()
 * call is enough for it to see the new answer. Starting a scan session is replaced by a subclass
 * that only logs "session opened for" with the account id.
 */
package fr.lorveto.android.common.checkscan.chooseacccount

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.android.common.checkscan.CheckScanSection
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.bellaren.repository.bnp.CheckScanDepositEligibilityRepository
import fr.lorveto.bellaren.repository.bnp.checkscandeposit.CheckScanDepositResponse
import fr.lorveto.core.checkscan.repository.DepositListSource
import fr.lorveto.core.checkscan.repository.DepositSource
import fr.lorveto.core.checkscan.repository.ProgressListener
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor
import fr.lorveto.core.interactors.checkscan.authenticate.CheckScanAuthenticateInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.formatter.AccountNumberFormatter
import fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts.AccountGradientPresenter
import fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts.EligibleAccountsPresenterImpl
import fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts.EligibleAccountsView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Choosing the account a check is deposited on: the accounts the bank declares eligible, known to the account list, proposed or listed. */
@RunWith(RobolectricTestRunner::class)
class CheckDepositAccountChoiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    /**
     * JSON answer of the eligibility service, read each time that service is fetched.
     */
    private var eligibility = ""

    private val logger = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * DataSource that ignores its parameter and uses the shared network mapper to parse the string
     * from json() into type.
     */
    private fun <T> answering(type: Class<T>, json: () -> String) = object : DataSource<Unit, T> {
        override fun validate(param: Unit) = Unit
        override fun execute(param: Unit): T = NetworkObjectMapper.mapper.readValue(json(), type)
    }

    private val view = object : ChooseAccountView {
        override fun showDefaultAccount(account: CheckScanEligibleAccountViewModel) { shown += "default ${account.accountId} ${account.accountName} ${account.accountIban}" }
        override fun showBlockingError(error: ErrorDisplayModel) { shown += "blocking ${error.message}" }
        override fun openNewScan(account: CheckScanEligibleAccountViewModel) { shown += "scan ${account.accountId}" }
        override fun showNetworkError(error: ErrorDisplayModel) { shown += "network ${error.message}" }
        override fun openDepositHistory(accountId: String) { shown += "history $accountId" }
        override fun showGeneralError() { shown += "general error" }
        override fun openScanBox(account: CheckScanEligibleAccountViewModel) { shown += "scan box ${account.accountId}" }
        override fun showScanBoxError() { shown += "scan box error" }
        override fun showAccountsUnavailable() { shown += "unavailable" }
    }

    /**
     * Each call makes new caches, so no answer carries over from an earlier presenter.
     */
    private fun interactor() = CheckScanInteractor(
        CheckScanDepositEligibilityRepository(answering(CheckScanDepositResponse::class.java) { eligibility }, CacheManager(SimpleArrayMap(), 1_000L), logger),
        ListComptesRepository(answering(ListComptesResponse::class.java) {
            javaClass.classLoader!!.getResourceAsStream("bank/accounts.json")!!.reader().readText()
        }, CacheManager(SimpleArrayMap(), 1_000L), logger),
        untouched(DepositListSource::class.java),
        object : CheckScanAuthenticateInteractor(untouched(fr.lorveto.core.checkscan.repository.ScanResultListener::class.java),
            untouched(fr.lorveto.core.repository.rib.RibRepository::class.java),
            untouched(fr.lorveto.profile.core.profilenotification.ProfileNotificationService::class.java),
            untouched(fr.lorveto.user.repository.UserCredentialsRepository::class.java),
            untouched(fr.lorveto.shared.session.SessionStore::class.java),
            untouched(fr.lorveto.aggregation.repository.AuthenticationRepository::class.java),
            untouched(fr.lorveto.core.checkscan.repository.EligibleAccountSource::class.java),
            untouched(fr.lorveto.shared.featureflipper.FeatureFlipper::class.java)) {
            // Replaces the real scan submission; test 1 expects it before the history opens when
            // only one account is usable.
            override fun submitCheckScan(accountId: String, isTablet: Boolean) { shown += "session opened for $accountId" }
        },
        untouched(DepositSource::class.java), untouched(ProgressListener::class.java)
    )

    /**
     * errors is only read when this function runs, after the property below has been initialised.
     */
    private fun presenter() = ChooseAccountPresenterImpl(
        view,
        interactor(),
        CheckScanNavigator(view),
        AccountNumberFormatter(app),
        errors,
        DeviceInfoManager(app, GoogleApiAvailability.getInstance())
    )

    /**
     * Only networkError and unknownError are given. The tests expect the ineligible NEW_SCAN case
     * to show "network" and SCAN_BOX to show "unknown".
     */
    private val errors = object : ErrorProvider by untouched(ErrorProvider::class.java) {
        override fun networkError() = ErrorDisplayModel("network")
        override fun unknownError() = ErrorDisplayModel("unknown")
    }

    /**
     * Each id becomes an account entry with iban "FR76" plus the id and ibanCrypte equal to the
     * id; no ids gives an empty comptes array.
     */
    private fun eligible(isEligible: Boolean, vararg ids: String) =
        """{"codeRetour":"0","message":"OK","data":{"eligibilite":$isEligible,"comptes":[${ids.joinToString { """{"iban":"FR76$it","ibanCrypte":"$it"}""" }}]}}"""

    @Test
    fun `the first eligible account of the list is proposed, and a single one is opened at once`() {
        // UNKNOWN-9 is never shown in any test; with this answer E-0002, not C-0001, is the
        // account proposed.
        eligibility = eligible(true, "UNKNOWN-9", "E-0002", "C-0001")
        presenter().selectDefaultAccount(CheckScanSection.NEW_SCAN)

        // With only C-0001 usable, the history section opens the session and then the history for
        // it, without showing a default.
        eligibility = eligible(true, "C-0001", "UNKNOWN-9")
        presenter().selectDefaultAccount(CheckScanSection.DEPOSIT_HISTORY)

        assertEquals(listOf(
            "default E-0002 Livret A Compte n°**** 432",
            "session opened for C-0001", "history C-0001",
        ), shown)
    }

    @Test
    fun `an ineligible customer is blocked and no eligible account is reported per section`() {
        // Ineligible customer: the accounts listed do not matter, and each section gets a blocking
        // error.
        eligibility = eligible(false, "C-0001")
        presenter().selectDefaultAccount(CheckScanSection.NEW_SCAN)
        presenter().selectDefaultAccount(CheckScanSection.SCAN_BOX)
        // Eligible but with no accounts, each section reports it its own way: "unavailable" for
        // history, a scan box error, and a general error for a new scan.
        eligibility = eligible(true)
        presenter().selectDefaultAccount(CheckScanSection.DEPOSIT_HISTORY)
        presenter().selectDefaultAccount(CheckScanSection.SCAN_BOX)
        presenter().selectDefaultAccount(CheckScanSection.NEW_SCAN)
        // An answer whose only account is unknown to the account list gives the same "unavailable"
        // as an empty one.
        eligibility = eligible(true, "UNKNOWN-9")
        presenter().selectDefaultAccount(CheckScanSection.DEPOSIT_HISTORY)

        assertEquals(listOf(
            "blocking network", "blocking unknown",
            "unavailable", "scan box error", "general error",
            "unavailable",
        ), shown)
    }

    @Test
    fun `the list of eligible accounts marks the one chosen, and is empty when the service has none`() {
        // showAccounts logs each account's id, name, iban, checked flag and gradient, joined by
        // commas into one entry.
        val listView = object : EligibleAccountsView {
            override fun showNetworkError(error: ErrorDisplayModel) { shown += "network ${error.message}" }
            override fun showRepositoryError(networkError: ErrorDisplayModel) { shown += "blocking ${networkError.message}" }
            override fun showAccounts(eligibleAccounts: List<CheckScanEligibleAccountViewModel?>) {
                shown += eligibleAccounts.joinToString { "${it!!.accountId} ${it.accountName} ${it.accountIban} ${it.isChecked} ${it.gradient}" }
            }
            override fun showEmptyState() { shown += "empty" }
        }
        // The gradient is the family id times ten, so the expected 10 and 20 place C-0001 and
        // E-0002 in families 1 and 2.
        fun list() = EligibleAccountsPresenterImpl(listView, interactor(), errors, AccountNumberFormatter(app), object : AccountGradientPresenter {
            override fun getGradientForFamily(familyId: Int) = familyId * 10
        })

        eligibility = eligible(true, "C-0001", "E-0002")
        // E-0002 is passed as the chosen account and is the only one marked true.
        list().loadAccounts("E-0002")
        eligibility = eligible(true, "UNKNOWN-9")
        // With no chosen account and no usable account, the empty state is shown.
        list().loadAccounts(null)

        assertEquals(listOf(
            "C-0001 Compte courant Compte n°**** 678 false 10, E-0002 Livret A Compte n°**** 432 true 20",
            "empty",
        ), shown)
    }
}
