/*
 * Drives the help and emergency presenter through its real interactor and controller, with a
 * proxied session, an authentication repository and a view written inline. The view turns each
 * call into one line in `shown`: the visible entries' action names joined by commas, or a tagged
 * url, web, error or resiliation line. Each test then compares the whole list with the expected
 * sequence. The `restricted` and `phoneVerified` fields and the flipper's feature states are read
 * again on every call, so a test changes them between presenter calls to steer the next call only.
 */
package fr.lorveto.android.common.emergency.helpemergency

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.emergency.helpemergency.infrastructure.HelpEmergencyController
import fr.lorveto.android.common.emergency.helpemergency.infrastructure.HelpEmergencyPresenter
import fr.lorveto.android.common.emergency.helpemergency.infrastructure.HelpEmergencyView
import fr.lorveto.android.common.emergency.helpemergency.infrastructure.HelpEmergencyViewModel
import fr.lorveto.android.common.emergency.helpemergency.interactor.HelpEmergencyInteractor
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.card.assuranceassistancetravel.AssuranceCardUrlProvider
import fr.lorveto.shared.android.helpandservices.HelpUrlBuilder
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The help and emergency screen: the help entries offered to the session, and the contract-ending page. */
@RunWith(RobolectricTestRunner::class)
class HelpEmergencyTest {

    /**
     * One line per view call, in call order; the assertions compare the whole list, so both the
     * order and the number of view calls matter.
     */
    private val shown = mutableListOf<String>()
    /**
     * Read through the getter on every isAuthenticated call; the second test sets it to true and
     * then expects only four entries.
     */
    private var restricted = false
    /**
     * Answered for isPhoneVerified; with it false the second test expects "resiliation:none", so
     * in that case the view receives a null address.
     */
    private var phoneVerified = true

    /**
     * Only the listed session methods are answered; any other method name throws
     * UnsupportedOperationException naming it, so a new session read in the code under test fails
     * the test at once instead of getting a default.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        when (m.name) {
            "getSegment" -> ProfileType.PART
            "isPhoneVerified" -> phoneVerified
            "isNotificationsEnabled", "isExpired", "isBiometricEnabled" -> false
            else -> throw UnsupportedOperationException(m.name)
        }
    } as SessionStore

    /**
     * The flag source gives the default for ints and false for booleans, so only the states set
     * explicitly below decide what the flipper reports.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session).apply {
        // Seven flags are set to 1; SOS_CARD at 0 is why sosCard, listed first by the view, never
        // appears in any expected entry line.
        listOf(FeatureFlag.OPPOSED_DEBIT, FeatureFlag.SEARCH_AGENCIES, FeatureFlag.CHECK_OPPOSITION, FeatureFlag.SMART_CONTESTATION_NEW,
            FeatureFlag.DIGITAL_ASSISTANCE, FeatureFlag.GESTION_CARTE_VOYAGE, FeatureFlag.END_CONTRACT).forEach { setFeatureState(it, 1) }
        setFeatureState(FeatureFlag.SOS_CARD, 0)
    }

    /**
     * Only the part-segment resiliation endpoint is registered, matching the PART segment the
     * session returns; its address is the one expected after "resiliation:".
     */
    private val endpoints = EndpointResolver().apply {
        endpoints = mapOf(ServiceEndpoint.URL_RESILIATION_3CLICS_PART to VersioningUrl("https://resiliation.example/part"))
    }

    /**
     * The presenter, interactor and controller are wired as the screen uses them, with the
     * controller holding both the view and the resiliation URL builder.
     */
    private val presenter = HelpEmergencyPresenter(HelpEmergencyInteractor(
        flipper, session,
        object : AuthenticationRepository by untouched(AuthenticationRepository::class.java) {
            // A getter rather than a stored value, so each read sees the current `restricted`.
            override val isAuthenticated get() = restricted
        },
        "4.58.1", untouched(HelpUrlBuilder::class.java), untouched(AssuranceCardUrlProvider::class.java),
        HelpEmergencyController(flipper, object : HelpEmergencyView {
            override fun showHelpEmergency(helpEmergencyViewModel: HelpEmergencyViewModel) {
                // The view model's entries are taken in a fixed order, the visible ones kept and
                // their action names joined; with every entry but sosCard visible, the first test
                // expects eight names starting at CANCEL_DEBIT.
                shown += with(helpEmergencyViewModel) {
                    listOf(sosCard, cancelDebit, insuranceHelp, findAgency, cancelCheck, cancelCardTransaction, digitalAssistance,
                        assuranceAndAssistanceTravel, endContract).filter { it.isVisible }.map { it.action.name }
                }.joinToString(",")
            }
            override fun openUrl(url: String) { shown += "url:$url" }
            override fun openWebViewUrl(url: String) { shown += "web:$url" }
            override fun showError() { shown += "error" }
            // A null address is written as "none", so a call with no address still leaves a line
            // to assert on.
            override fun showResiliationUrl(url: String?) { shown += "resiliation:${url ?: "none"}" }
        }, ResiliationUrlBuilder(
            EndPointResolver(DataSourceFactory(session, OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
                endpoints, untouched(GlobalErrorHandler::class.java)).apply { server = Server("bank", "bank.example") }, endpoints),
            ApplicationName.MESCOMPTES, session))
    ))

    @Test
    fun `the help entries are offered to a full session and the contract-ending entry opens its page`() {
        // In the expected list, openCarInsurance produces the entries line and openHelpCenter the
        // resiliation line.
        presenter.openCarInsurance()
        presenter.openHelpCenter()

        assertEquals(listOf(
            "CANCEL_DEBIT,INSURANCE_HELP,FIND_AGENCY,CANCEL_CHECK,CANCEL_CARD_TRANSACTION,DIGITAL_ASSISTANCE,ASSURANCE_AND_ASSISTANCE_TRAVEL,END_CONTRACT",
            "resiliation:https://resiliation.example/part"
        ), shown)
    }

    @Test
    fun `a restricted client gets only the general entries, a page with no address opens nothing, and with the entry off an error shows`() {
        // Restricted: the entries shrink to FIND_AGENCY, DIGITAL_ASSISTANCE,
        // ASSURANCE_AND_ASSISTANCE_TRAVEL and END_CONTRACT.
        restricted = true
        presenter.openCarInsurance()
        phoneVerified = false
        presenter.openHelpCenter()
        // The flipper is the same instance the interactor and controller hold, so switching
        // END_CONTRACT off makes the next openHelpCenter record "error" instead of a page.
        flipper.setFeatureState(FeatureFlag.END_CONTRACT, 0)
        presenter.openHelpCenter()

        assertEquals(listOf("FIND_AGENCY,DIGITAL_ASSISTANCE,ASSURANCE_AND_ASSISTANCE_TRAVEL,END_CONTRACT", "resiliation:none", "error"), shown)
    }
}
