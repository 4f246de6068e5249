/*
 * Wires a HomeInteractor with a presenter that maps results through DefaultViewModelMapper over
 * the Robolectric application's resources, and with a loader whose fake source splices `persons`
 * into the JSON answer. When `persons` is null the source throws instead. The view records either
 * the whole list of view models or only the title of the error.
 */
package fr.lorveto.demat.subscription.home

import androidx.collection.SimpleArrayMap
import fr.lorveto.demat.initialization.domain.JsonDematInitializationResponse
import fr.lorveto.demat.shared.infrastructure.DefaultViewModelMapper
import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel
import fr.lorveto.demat.shared.interactor.LoaderUserAccountsInteractor
import fr.lorveto.demat.subscription.generalusageconditions.GeneralUsageConditionsRepository
import fr.lorveto.demat.subscription.home.infrastructure.HomePresenter
import fr.lorveto.demat.subscription.home.infrastructure.HomeView
import fr.lorveto.demat.subscription.home.interactor.HomeInteractor
import fr.lorveto.demat.subscription.session.infrastructure.InMemorySessionStore
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The paperless subscription's home: each holder's account families with their accounts named by type, or the error. */
@RunWith(RobolectricTestRunner::class)
class DematSubscriptionHomeTest {

    /**
     * Left null in the error test, so that fetch throws a NetworkException.
     */
    private var persons: String? = null
    private val shown = mutableListOf<Any>()
    /**
     * Built during field initialisation. JUnit creates a new test instance per test method, so
     * each test gets a fresh interactor, cache and session store.
     */
    private val home = HomeInteractor(
        HomePresenter(object : HomeView {
            override fun showUserAccounts(userAccountsViewModels: List<UserAccountsViewModel>) { shown.add(userAccountsViewModels) }
            override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += errorDisplayModel.title }
        }, object : ErrorPresenter {
            // A fixed title, "Service indisponible", which the error test expects to find in
            // `shown`.
            override fun toDisplayModel(exception: Throwable) = ErrorDisplayModel("E", "Service indisponible", "", null)
        }, DefaultViewModelMapper(RuntimeEnvironment.getApplication().resources)),
        LoaderUserAccountsInteractor(GeneralUsageConditionsRepository(object : DataSource<Unit, JsonDematInitializationResponse> {
            override fun validate(param: Unit) {}
            override fun execute(param: Unit): JsonDematInitializationResponse = NetworkObjectMapper.mapper.readValue(
                """{"codeRetour":"0","data":{"initialisationSouscriptionDemat":{"indicModification":false,"urlPdf":"/cgu.pdf","personnes":${persons ?: throw DataSource.NetworkException("down")}}}}""",
                JsonDematInitializationResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        }, "https://bank"), InMemorySessionStore()),
    )

    @Test
    fun `each holder's families are shown with their accounts, named by their type`() {
        // Two families: "Banque" with the labels CCHQ and LDD, and "Titres" with XYZ.
        persons = """[{"idPersonne":"P1","nom":"Jean","familles":[
            {"codeFamille":"10000000000000001","nomFamille":"Banque","indicSelection":true,"comptes":[{"libelle":"CCHQ","numeroAnonymise":"**12"},{"libelle":"LDD","numeroAnonymise":"**34"}]},
            {"codeFamille":"10000000000000002","nomFamille":"Titres","indicSelection":false,"comptes":[{"libelle":"XYZ","numeroAnonymise":"**56"}]}]}]"""
        home.loadUserAccounts()

        // Exactly one emission containing exactly one holder. The cast is unchecked because
        // `shown` is a List<Any>.
        @Suppress("UNCHECKED_CAST") val holder = (shown.single() as List<UserAccountsViewModel>).single()
        assertEquals("Jean", holder.userName)
        assertEquals(listOf("Banque", "Titres"), holder.familyAccounts.map { it.familyName })
        // The mapper turns CCHQ and LDD into their full names and leaves XYZ as given. Each number
        // is prefixed with "N° ", for example "**12" becomes "Compte chèques N° **12".
        assertEquals(listOf("Compte chèques N° **12", "Livret de développement durable N° **34", "XYZ N° **56"),
            holder.familyAccounts.flatMap { family -> family.accounts.map { "${it.accountName} ${it.accountNumber}" } })
        // isSelected follows each family's indicSelection from the answer, true then false.
        assertEquals(listOf(true, false), holder.familyAccounts.map { it.isSelected })
    }

    @Test
    fun `the bank's refusal shows the error`() {
        // `persons` is still null, so the fetch throws, and the view receives only the display
        // model's title.
        home.loadUserAccounts()

        assertEquals(listOf<Any>("Service indisponible"), shown)
    }
}
