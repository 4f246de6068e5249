/*
 * Builds the contacts tab's two presenters from the same stubbed parts. These are a session proxy
 * with a chosen segment, a feature flipper seeded from a mutable flag map, and a contacts
 * repository that returns canned advisor JSON or fails. ContactsPresenter loads the advisor's card
 * and call number, taking the client type from a stubbed authentication repository.
 * ChatEntryPresenter picks which customer-centre entries to show. Flags and switches build up
 * within a test, and each presenter is built after the changes meant for it, so shown holds one
 * ordered sequence across several presenters.
 */
package fr.lorveto.android.common.contact.contacts

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.aggregation.repository.ClientType
import fr.lorveto.aggregation.repository.ClientTypeResult
import fr.lorveto.android.common.AccountTitleStrings
import fr.lorveto.android.common.contact.viewmodel.AdvisorViewModel
import fr.lorveto.android.common.contact.viewmodel.CallAdvisorViewModel
import fr.lorveto.android.common.contact.viewmodel.ChatEntryViewModel
import fr.lorveto.android.common.contact.viewmodel.RetailViewModel
import fr.lorveto.android.common.formatter.PhoneNumberFormatter
import fr.lorveto.bellaren.network.model.bnp.contact.contacts.ContactsResponse
import fr.lorveto.bellaren.network.repository.bnp.ContactRepositoryImpl
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.contact.AppointmentInteractor
import fr.lorveto.core.interactors.contact.ContactInteractor
import fr.lorveto.core.interactors.contact.stockintrade.StockInTradeInteractor
import fr.lorveto.masterbot.eligibility.interactor.EligibilityInteractorDelegate
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.contact.utils.AndroidContactResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The contacts tab of the contact screen: the advisor's card and call number, and the customer centre's entries by segment and flags. */
@RunWith(RobolectricTestRunner::class)
class ContactsTabTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    private var card: AdvisorViewModel? = null
    /**
     * Canned advisor in the repository's answer; the second test swaps in one with an empty
     * civility.
     */
    private var advisorJson = """{"civilite":"Mme","nom":"Martin","prenom":"Claire","agence":"Agence Centre","telephone":"+33(0)1 40 00 00 00"}"""
    private var down = false
    /**
     * Answer to isBiometricEnabled; the third test turns it off, which moves the pro entry from
     * masterbot to no chat.
     */
    private var biometric = true
    /**
     * Flag states copied into each flipper when it is built; changing the map afterwards does not
     * reach an existing presenter.
     */
    private val flags = mutableMapOf<FeatureFlag, Int>()

    /**
     * Answers only profile, segment and the biometric switch; any other session call throws.
     */
    private fun session(segment: ProfileType) = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        when (m.name) {
            "getProfile" -> User("ID-1", "CLAIRE", null, segment)
            "getSegment" -> segment
            "isBiometricEnabled" -> biometric
            else -> throw UnsupportedOperationException(m.name)
        }
    } as SessionStore

    /**
     * The remote source gives ints their default and booleans false; the map's states are then set
     * on top.
     */
    private fun flipper(session: SessionStore) = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session).apply { flags.forEach { (flag, state) -> setFeatureState(flag, state) } }

    private fun contacts(session: SessionStore) = ContactInteractor(session, ContactRepositoryImpl(object : DataSource<Unit, ContactsResponse> {
        override fun validate(param: Unit) = Unit
        override fun execute(param: Unit): ContactsResponse {
            // With down set, every load through this repository fails.
            if (down) throw DataSource.NetworkException("down")
            return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":$advisorJson}""", ContactsResponse::class.java)
        }
    }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }))

    /**
     * Client type defaults to PRO_EI; the authentication proxy answers only getClientTypeResult,
     * always with this type.
     */
    private fun advisorCard(segment: ProfileType, clientType: ClientType = ClientType.PRO_EI): ContactsActions {
        val session = session(segment)
        val authentication = Proxy.newProxyInstance(AuthenticationRepository::class.java.classLoader, arrayOf(AuthenticationRepository::class.java)) { _, m, _ ->
            if (m.name == "getClientTypeResult") ClientTypeResult.Success(clientType) else throw UnsupportedOperationException(m.name)
        } as AuthenticationRepository
        return ContactsPresenter(object : ContactsView {
            // Keeps the last card, so a load that shows none leaves the earlier value.
            override fun showAdvisor(advisorViewModel: AdvisorViewModel) { card = advisorViewModel }
            override fun showItems(items: List<RetailViewModel>, index: Int) { shown += "items" }
            override fun showCallAdvisor(callAdvisorViewModel: CallAdvisorViewModel) { shown += "call ${callAdvisorViewModel.phone}" }
            // Recorded on each load that finishes, including the incomplete-advisor load in the
            // second test.
            override fun hideLoading() { shown += "loaded" }
            override fun showError(error: ErrorDisplayModel) { shown += "error" }
        }, contacts(session), PhoneNumberFormatter(), object : ErrorProvider by untouched(ErrorProvider::class.java) {
            override fun toError(exception: Throwable?) = ErrorDisplayModel("error")
        }, DeviceInfoManager(app, untouched(GoogleApiAvailability::class.java)), app.resources, flipper(session),
            untouched(AppointmentInteractor::class.java), untouched(StockInTradeInteractor::class.java), authentication)
    }

    private fun customerCentre(segment: ProfileType): ChatEntryPresenter {
        val session = session(segment)
        // Curried recorder: the entry kind followed by the string behind the view model's
        // illustration resource.
        val record = { name: String -> { vm: ChatEntryViewModel -> shown += "$name ${app.getString(vm.illuId)}" } }
        // Each ChatEntryView call becomes one line; the eligibility delegate gets a second flipper
        // built from the same flags.
        return ChatEntryPresenter(object : ChatEntryView {
            override fun showDefaultEntry(chatEntryViewModel: ChatEntryViewModel) = record("default")(chatEntryViewModel)
            override fun showBusinessEntry(chatEntryViewModel: ChatEntryViewModel) = record("private bank")(chatEntryViewModel)
            override fun showProEntry(chatEntryViewModel: ChatEntryViewModel) = record("pro")(chatEntryViewModel)
            override fun showDisabledEntry() { shown += "chatbot disabled" }
            override fun hideCustomerCenter() { shown += "no customer centre" }
            override fun showEligibleMasterbot() { shown += "masterbot eligible" }
            override fun showMasterbotEntry() { shown += "masterbot" }
            override fun showBotFallback() { shown += "no chat" }
            override fun showLegacyEntry() { shown += "legacy deaf service" }
            override fun showAcceoEntry() { shown += "acceo" }
            override fun showNativeChatbot() { shown += "chatbot" }
            override fun showNoticeBanner() { shown += "notice" }
        }, contacts(session), DeviceInfoManager(app, untouched(GoogleApiAvailability::class.java)), flipper(session),
            AndroidContactResourceProvider(app.resources), EligibilityInteractorDelegate(ApplicationName.MESCOMPTES, flipper(session), session))
    }

    @Test
    fun `a private bank customer sees their advisor's card and gets the number to call`() {
        // With RDV and INBOX on, a BPF customer's card shows the agency and every button, the
        // appointment button included.
        flags[FeatureFlag.RDV] = 1
        flags[FeatureFlag.INBOX] = 1
        val presenter = advisorCard(ProfileType.BPF)
        presenter.load()
        presenter.showPhoneNumber()

        // The first name field joins civility, name and first name; the second drops the civility.
        assertEquals(AdvisorViewModel(AccountTitleStrings.advisorIcon, "Mme Martin Claire", "Martin Claire", "Agence Centre",
            "+33(0)1 40 00 00 00", shouldDisplayAgency = true, shouldDisplayButtons = true, shouldDisplayCallButton = true,
            canWriteMessage = true, shouldDisplayCreateAppointmentButton = true), card)
        // The number offered for the call loses its "(0)".
        assertEquals(listOf("loaded", "call +331 40 00 00 00"), shown)
    }

    @Test
    fun `a sole trader writes only with both inbox flags, an incomplete advisor or a failure shows no card`() {
        flags[FeatureFlag.RDV] = 1
        flags[FeatureFlag.INBOX] = 1
        // A PRO customer of type PRO_EI may write with RDV and both inbox flags on.
        flags[FeatureFlag.INBOX_EI_PRO] = 1
        advisorCard(ProfileType.PRO).load()
        assertEquals(true, card!!.canWriteMessage)
        // With ClientType.OTHER and the same flags, writing is refused and no icon is set (0).
        advisorCard(ProfileType.PRO, ClientType.OTHER).load()
        assertEquals(false to 0, card!!.canWriteMessage to card!!.iconId)

        // Reset, so the checks below show that neither the incomplete advisor nor the failing
        // repository sets a card.
        card = null
        // An empty civility makes the advisor incomplete: the load ends without a card.
        advisorJson = """{"civilite":"","nom":"Martin","prenom":"Claire"}"""
        advisorCard(ProfileType.BPF).load()
        down = true
        advisorCard(ProfileType.BPF).load()
        // Between them, the failed load and the phone request while down give the last "loaded"
        // and the only error.
        advisorCard(ProfileType.BPF).showPhoneNumber()
        assertEquals(null, card)
        assertEquals(listOf("loaded", "loaded", "loaded", "loaded", "error"), shown)
    }

    @Test
    fun `the customer centre's entries follow the segment, the chat bot and assistance flags`() {
        // NATIVE_CHATBOT on for a PART customer gives the default entry, the native chatbot and
        // the notice banner.
        flags[FeatureFlag.NATIVE_CHATBOT] = 1
        customerCentre(ProfileType.PART).load()
        flags[FeatureFlag.NATIVE_CHATBOT] = 0
        flags[FeatureFlag.ACCEO] = 1
        // With the chatbot flag off and ACCEO on, a BPF customer gets the private-bank entry with
        // the chatbot disabled.
        customerCentre(ProfileType.BPF).load()
        // showContacts for a PART customer with ACCEO on shows only the acceo entry.
        customerCentre(ProfileType.PART).showContacts()
        flags[FeatureFlag.MASTERBOT_PRO] = 1
        // With MASTERBOT_PRO on, a PRO customer gets the pro entry and masterbot; with biometrics
        // off, the same customer gets the pro entry and no chat.
        customerCentre(ProfileType.PRO).load()
        biometric = false
        customerCentre(ProfileType.PRO).load()
        flags[FeatureFlag.ROI_ASSISTANCE] = 1
        // ROI_ASSISTANCE on hides the whole customer centre for a PART customer, even with the
        // earlier flags still set.
        customerCentre(ProfileType.PART).load()

        assertEquals(listOf(
            "default Service client particuliers", "chatbot", "notice",
            "private bank Service client banque privée", "chatbot disabled",
            "acceo",
            "pro Service client professionnels", "masterbot",
            "pro Service client professionnels", "no chat",
            "no customer centre"
        ), shown)
    }
}
