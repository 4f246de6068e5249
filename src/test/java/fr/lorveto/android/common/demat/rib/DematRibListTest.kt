/*
 * Builds the RIB tab's presenter through RibModule over two sources: a RIB list repository
 * answering inline JSON, and an accounts interactor reading a bank accounts file. The RIB_LIST_V2
 * flag picks which source feeds the tab, and all repositories share one short-lived cache. Every
 * view call lands in shown, with RIB lists stored as the lists themselves. JUnit rebuilds these
 * fields for each test, so a flag set or a JSON edit in one test does not reach the other.
 */
package fr.lorveto.android.common.demat.rib

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.demat.viewmodel.DematRibViewModel
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.model.bnp.rib.RibListResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.bellaren.network.repository.bnp.RibListRepository
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.HomeEntriesProvider
import fr.lorveto.comptes.interactors.QuickActionsConfig
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.demat.DematRibInteractor
import fr.lorveto.core.interactors.demat.DocumentPdfInteractor
import fr.lorveto.core.repository.document.DocumentListRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.formatter.AccountNumberFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The RIB tab of the documents: the accounts whose RIB can be opened, from the RIB list (V2) or from the current accounts. */
@RunWith(RobolectricTestRunner::class)
class DematRibListTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<Any>()
    /**
     * When this is false, the RIB list data source throws instead of answering.
     */
    private var network = true
    /**
     * This is read on each accounts execute, so editing it before a load changes what that load
     * parses once the cache holds no earlier answer.
     */
    private var accountsJson = javaClass.getResource("/bank/accounts.json")!!.readText()
    /**
     * Both repositories share this cache, and the tests clear it between loads so that the second
     * load goes back to its data source.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * The flag source returns default ints and false booleans. RIB is switched on here for both
     * tests, and RIB_LIST_V2 is switched on only in the first test.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.RIB, 1) }

    private val ribs = RibListRepository(object : DataSource<Unit, RibListResponse> {
        override fun validate(param: Unit) = Unit
        override fun execute(param: Unit): RibListResponse = if (!network) throw SimpleNetworkException("no network") else
            NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"listeRib":[
                {"infoCompte":{"libelle":"Compte courant","numeroCompte":"00012345678","ibanCrypte":"IBAN-C1"}},
                {"infoCompte":{"libelle":"Livret A","numeroCompte":"00098765432","ibanCrypte":"IBAN-E2"}}]}}""", RibListResponse::class.java)
    }, cache, reporter)
    private val accounts = AccountsInteractor2(ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
        override fun validate(param: Unit) = Unit
        override fun execute(param: Unit): ListComptesResponse = NetworkObjectMapper.mapper.readValue(accountsJson, ListComptesResponse::class.java)
    }, cache, reporter), untouched(AccountRepository::class.java), QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)), sessionOf(ProfileType.PART))

    /** The tab's presenter as the RIB component builds it, run on the calling thread. */
    private fun openTab() = RibModule().createRibPresenter({ it.run() }, object : RibView {
        override fun showNoRibs() { shown += "no ribs" }
        override fun showError(recoveryError: ErrorDisplayModel) { shown += "recovery" }
        override fun showErrorDialog(errorDisplayModel: ErrorDisplayModel) { shown += "dialog:${errorDisplayModel.message}" }
        // Stores the list itself, so the assertions can cast the first entry back and read each
        // view model.
        override fun showRibs(ribViewModels: List<DematRibViewModel>) { shown.add(ribViewModels) }
    }, DematRibInteractor(untouched(SessionStore::class.java), untouched(DocumentListRepository::class.java), accounts,
        untouched(AccountsInteractor::class.java), untouched(DocumentPdfInteractor::class.java), ribs),
        AccountNumberFormatter(app), object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // Any error becomes "Service indisponible", which the failed V2 load shows through
            // showErrorDialog.
            override fun toError(exception: Throwable?) = ErrorDisplayModel("Service indisponible")
        }, flipper, app.resources)

    @Test
    fun `with the RIB list V2 each RIB is opened by its crypted IBAN, and an unreachable list is an error dialog`() {
        // Switches the tab to the RIB list source; it stays on for the rest of this test only.
        flipper.setFeatureState(FeatureFlag.RIB_LIST_V2, 1)
        openTab().loadRibs()
        network = false
        // Without this clear, the second load could be served the first load's stored list instead
        // of reaching the failing data source.
        cache.clear()
        openTab().loadRibs()

        val listed = shown[0] as List<*>
        // Each entry's id is the crypted IBAN and its name is the libelle, in the order of the
        // response.
        assertEquals(listOf("IBAN-C1" to "Compte courant", "IBAN-E2" to "Livret A"), listed.map { (it as DematRibViewModel).id to it.name })
        assertEquals(listOf("dialog:Service indisponible"), shown.drop(1))
    }

    @Test
    fun `without it the current accounts are listed by account, masked, and none is the empty state`() {
        // Changing the first account's type code from 1 to 101 makes this load list one account.
        // The file as shipped lists none and ends in "no ribs".
        accountsJson = accountsJson.replaceFirst("\"typeCompte\": {\"code\": 1}", "\"typeCompte\": {\"code\": 101}")
        openTab().loadRibs()
        accountsJson = javaClass.getResource("/bank/accounts.json")!!.readText()
        cache.clear()
        openTab().loadRibs()

        // The account number is masked down to its last four digits, as in "Compte n°****5678",
        // and the same masked label is reused inside the longer consult label.
        assertEquals(listOf(listOf(DematRibViewModel("C-0001", "Compte courant", "Compte n°****5678", "Consulter le RIB du compte Compte n°****5678", true)),
            "no ribs"), shown)
    }
}
