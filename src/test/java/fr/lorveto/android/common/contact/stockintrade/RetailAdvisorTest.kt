/*
 * Builds the contacts tab from a ContactsPresenter joined to a StockInTradeInteractor and a
 * RetailAdvisorPresenter, both writing to one view. It checks the advisor card produced by load
 * and the advisors list produced by openRetail. The contacts source always returns one advisor
 * with agency details, while the retail source parses retailJson and throws a NetworkException
 * when it is null. Every tab() call builds fresh presenters but shares the view, session, flipper
 * and contact interactor, so shown keeps the output of all calls in a test, in order.
 */
package fr.lorveto.android.common.contact.stockintrade

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.contact.contacts.ContactsPresenter
import fr.lorveto.android.common.contact.contacts.ContactsView
import fr.lorveto.android.common.contact.viewmodel.AdvisorViewModel
import fr.lorveto.android.common.contact.viewmodel.CallAdvisorViewModel
import fr.lorveto.android.common.contact.viewmodel.RetailViewModel
import fr.lorveto.android.common.contact.viewmodel.RetailViewModel.RetailAdvisorViewModel
import fr.lorveto.android.common.contact.viewmodel.RetailViewModel.RetailAgencyViewModel
import fr.lorveto.android.common.contact.viewmodel.RetailViewModel.RetailHeaderViewModel
import fr.lorveto.android.common.formatter.PhoneNumberFormatter
import fr.lorveto.bellaren.network.model.bnp.contact.contacts.ContactsResponse
import fr.lorveto.bellaren.network.model.bnp.contact.stockintrade.JsonRetailResponse
import fr.lorveto.bellaren.network.repository.bnp.ContactRepositoryImpl
import fr.lorveto.bellaren.network.repository.bnp.RetailAdvisersRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.contact.AppointmentInteractor
import fr.lorveto.core.interactors.contact.ContactInteractor
import fr.lorveto.core.interactors.contact.stockintrade.StockInTradeInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The contacts tab of an individual customer: who advises them (their own advisor or the agency's shared team), and the agency's advisors list. */
@RunWith(RobolectricTestRunner::class)
class RetailAdvisorTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Records, in call order, card pairs of name and agency, each list passed to showItems,
     * "loaded" and "error".
     */
    private val shown = mutableListOf<Any>()
    /**
     * Null until a test sets it; while it is null, the retail source fails.
     */
    private var retailJson: String? = null
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Only getProfile, getSegment and isExpired are answered. Any other session method throws
     * UnsupportedOperationException, so a test fails if the code asks the session for more.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        when (m.name) {
            "getProfile" -> User("ID-1", "CAMILLE", null, ProfileType.PART)
            "getSegment" -> ProfileType.PART
            "isExpired" -> false
            else -> throw UnsupportedOperationException(m.name)
        }
    } as SessionStore
    /**
     * Every integer flag keeps its default and every boolean flag reads false. No state is set on
     * this flipper.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session)
    /**
     * The contact answer has upper-case names and address parts and a phone written with (0). The
     * assertions show them title-cased and reformatted.
     */
    private val contacts = ContactInteractor(session, ContactRepositoryImpl(object : DataSource<Unit, ContactsResponse> {
        override fun validate(param: Unit) = Unit
        override fun execute(param: Unit): ContactsResponse = NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{
            "civilite":"M.","nom":"DURAND","prenom":"PAUL","agence":"CENTRE","telephone":"+33(0)1 40 00 00 00","idAgentAnnuaire":"UID-7",
            "fondCommerce":"FC-1","adresseAgence":"1 RUE DU PONT","codePostalAgence":"75001","villeAgence":"PARIS","mail":"paul.durand@banque.example"}}""",
            ContactsResponse::class.java)
    }, CacheManager(SimpleArrayMap(), 60_000L), reporter))
    private val view = object : ContactsView {
        // name!! makes a card without a name fail the test.
        override fun showAdvisor(advisorViewModel: AdvisorViewModel) { shown += advisorViewModel.name!! to advisorViewModel.agency }
        override fun showItems(items: List<RetailViewModel>, index: Int) { shown.add(items) }
        override fun showCallAdvisor(callAdvisorViewModel: CallAdvisorViewModel) = Unit
        override fun hideLoading() { shown += "loaded" }
        override fun showError(error: ErrorDisplayModel) { shown += "error" }
    }
    private val device = DeviceInfoManager(app, untouched(GoogleApiAvailability::class.java))

    /** The tab as the contacts module joins it: the retail presenter behind the stock-in-trade interactor, both on the tab's view. */
    private fun tab() = ContactsPresenter(view, contacts, PhoneNumberFormatter(), object : ErrorProvider by untouched(ErrorProvider::class.java) {
        override fun toError(exception: Throwable?) = ErrorDisplayModel("error")
    }, device, app.resources, flipper, untouched(AppointmentInteractor::class.java),
        StockInTradeInteractor(RetailAdvisersRepository(object : DataSource<String, JsonRetailResponse> {
            override fun validate(param: String) = Unit
            override fun execute(param: String): JsonRetailResponse =
                NetworkObjectMapper.mapper.readValue(retailJson ?: throw DataSource.NetworkException("down"), JsonRetailResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 60_000L), reporter),
            RetailAdvisorPresenter(RetailAdvisorIconTransformer(contacts), untouched(AppointmentInteractor::class.java), PhoneNumberFormatter(),
                device, flipper, app.resources, view, session)),
        untouched(AuthenticationRepository::class.java))

    /**
     * Builds the retail answer: nbAdvisers is the number of names, and each name is split at its
     * first space, so "FIRST LAST" gives firstName FIRST and lastName LAST. A name without a space
     * gives the whole name for both parts.
     */
    private fun retail(shared: Boolean, vararg advisers: String) = """{"isSharedCustomerList":$shared,"nbAdvisers":${advisers.size},
        "isCompatibleLocation":true,"advisersList":[${advisers.joinToString { """{"firstName":"${it.substringBefore(' ')}","lastName":"${it.substringAfter(' ')}"}""" }}]}"""

    @Test
    fun `the card names the customer's own advisor, the shared one, or the agency when several share them`() {
        // If the list is not shared, the card names the customer's own advisor from the contacts
        // answer. If it is shared with one adviser, the card shows that adviser's name; with
        // several, it shows the agency label. Each card is followed by "loaded".
        retailJson = retail(false)
        tab().load()
        retailJson = retail(true, "ANNE LEROY")
        tab().load()
        retailJson = retail(true, "ANNE LEROY", "LUC MOREAU")
        tab().load()

        assertEquals(listOf("Paul Durand" to "Agence Centre", "loaded", "Anne Leroy" to "Agence Centre", "loaded",
            "Votre agence" to "Agence Centre", "loaded"), shown)
    }

    @Test
    fun `the advisors list shows the agency, then the own advisor with phone and mail, or the shared advisors by name`() {
        retailJson = retail(false)
        // With an own advisor, the phone and mail sit on the advisor row and the agency row has
        // only its address. With a shared list, they move to the agency row, the header becomes
        // plural, and advisers are shown by name only.
        tab().openRetail()
        retailJson = retail(true, "ANNE LEROY", "LUC MOREAU")
        tab().openRetail()

        // The phone's "(0)" is dropped, and the address is joined as street, then postal code and
        // city, in title case.
        assertEquals(listOf(
            listOf(RetailAgencyViewModel("Agence Centre", "1 Rue Du Pont, 75001 Paris"), RetailHeaderViewModel("Votre conseiller"),
                RetailAdvisorViewModel("Paul Durand", "+331 40 00 00 00", "paul.durand@banque.example")),
            listOf(RetailAgencyViewModel("Agence Centre", "1 Rue Du Pont, 75001 Paris", "+331 40 00 00 00", "paul.durand@banque.example"),
                RetailHeaderViewModel("Vos conseillers"), RetailAdvisorViewModel("Anne Leroy"), RetailAdvisorViewModel("Luc Moreau"))), shown)
    }

    @Test
    fun `an unreachable advisors service only ends the loading on the card, and is an error on the list`() {
        // retailJson is still null, so both calls hit the failing source. The card only ends its
        // loading without an error, while the list shows the error.
        tab().load()
        tab().openRetail()

        assertEquals(listOf("loaded", "error"), shown)
    }
}
