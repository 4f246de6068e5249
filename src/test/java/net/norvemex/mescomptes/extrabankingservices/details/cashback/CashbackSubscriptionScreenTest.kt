/*
 * Runs the cashback details activity under Robolectric with its component replaced. start()
 * registers a component that delegates to the Dagger-built one, but after the normal injection it
 * sets a service whose eligibility, consent, deletion and statistics sources are answered by this
 * class. Those sources read the fields consents and deleted and count their calls in consentReads
 * and deletions, so a test steers the bank's answers through fields and checks the calls through
 * counters. Each test calls open(), which builds the activity and idles the main looper through
 * awaitUntil() until the views reach the expected state, then clicks and waits again for each
 * effect.
 */
package net.norvemex.mescomptes.extrabankingservices.details.cashback

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.fasterxml.jackson.core.type.TypeReference
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.cashback.core.client.repository.delete.DeleteClientRepository
import fr.lorveto.cashback.core.eligibility.repository.EligibilityRepository
import fr.lorveto.cashback.core.eligibility.repository.JsonCashbackEligibilityResponse
import fr.lorveto.cashback.core.onetrust.domain.ConsentStatus
import fr.lorveto.cashback.core.onetrust.repository.JsonCashbackOneTrustConsentResponse
import fr.lorveto.cashback.core.onetrust.repository.OneTrustConsentRepository
import fr.lorveto.cashback.core.statistics.repository.JsonCashbackStatisticsResponse
import fr.lorveto.cashback.core.statistics.repository.StatisticsRepository
import fr.lorveto.cashback.enlisted.eligibility.interactor.EligibilityInteractor
import fr.lorveto.extrabankingservices.details.cashback.CashbackPresenter
import fr.lorveto.extrabankingservices.details.cashback.infrastructure.CashbackDetailPresenter
import fr.lorveto.extrabankingservices.details.cashback.infrastructure.CashbackSubscriptionBridge
import fr.lorveto.extrabankingservices.details.cashback.interactor.CashbackStatusInteractor
import fr.lorveto.extrabankingservices.details.cashback.interactor.CashbackSubscriptionInteractor
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.extrabankingservices.DaggerExtraBankingServicesComponent
import net.norvemex.mescomptes.extrabankingservices.ExtraBankingServicesComponent
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.cashback.subscription.checkpfm.CashbackCheckPFMBeforeSubscriptionActivity
import net.norvemex.mescomptes.producthub.card.ProductCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The cashback details screen of the extra banking services: it shows whether the customer is subscribed (and the
 * joint account's consent card while a consent is pending), and unsubscribes after the customer confirms.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class CashbackSubscriptionScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JSON list the consent source parses on every read: the default single non-joint CONSENT
     * entry gives a subscribed customer (switch on, card hidden), "[]" gives one not subscribed,
     * and null makes the read throw a NetworkException.
     */
    private var consents: String? = """[{"joint":false,"status":"CONSENT"}]"""
    /**
     * When true the deletion source answers 204; otherwise it throws a NetworkException, which the
     * third test uses for a refused unsubscription.
     */
    private var deleted = true
    /**
     * Counted before the answer or the throw, so a refused deletion is counted too.
     */
    private var deletions = 0
    @Volatile private var consentReads = 0

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // The application is started before its component is read; then the profile, the cashback
        // flag and the product sheet endpoint are set on it before any screen is built.
        val main = AppComponentHolder.component
        main.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        main.featureFlipper.setFeatureState(FeatureFlag.CASHBACK, 1)
        // The address the first test expects to find among the extras of the started
        // ProductCardActivity intent.
        main.endpointResolver.endpoints = mapOf(ServiceEndpoint.WS_CASHBACK_FICHE_PRODUIT to VersioningUrl("https://m.bank/cashback/fiche"))
        val real = DaggerExtraBankingServicesComponent.builder().setMainDependency(main).build()
        // The app's cashback details wiring, with the bank's eligibility, consents and deletion answered here.
        main.scopeManager.putComponent(ExtraBankingServicesComponent::class.java, object : ExtraBankingServicesComponent by real {
            // Each injection runs the real injector first and sets the service afterwards, so the
            // service built here is the last one set on the activity.
            override fun cashbackInjector(cashbackModule: CashbackPresenter) = object : CashbackActivityInjector2 {
                override fun inject(activity: ExtraBankingServicesCashbackActivity) {
                    real.cashbackInjector(cashbackModule).inject(activity)
                    // The bridge wraps the subscription interactor, which takes the detail
                    // presenter (endpoint resolver plus the module's cashbackView), the status
                    // interactor (eligibility answering ELIGIBLE, and the consent repository), the
                    // deletion repository and the statistics repository.
                    CashbackActivityInjector.injectService(activity, CashbackSubscriptionBridge(CashbackSubscriptionInteractor(
                        CashbackDetailPresenter(EndPointResolver(main.dataSourceFactory, main.endpointResolver), cashbackModule.cashbackView),
                        CashbackStatusInteractor(EligibilityInteractor(main.featureFlipper, EligibilityRepository(
                            answering<Unit, JsonCashbackEligibilityResponse>("""{"result":"ELIGIBLE"}"""), main.cacheManager, main.errorReporter)),
                            OneTrustConsentRepository(object : DataSource<ConsentStatus?, List<JsonCashbackOneTrustConsentResponse>> {
                                // The field is read at each call, so a value a test changes
                                // applies to the next read, as the retry clicks in the third and
                                // fourth tests rely on.
                                override fun execute(param: ConsentStatus?): List<JsonCashbackOneTrustConsentResponse> {
                                    consentReads++
                                    return NetworkObjectMapper.mapper.readValue(consents ?: throw DataSource.NetworkException("down"),
                                        object : TypeReference<List<JsonCashbackOneTrustConsentResponse>>() {})
                                }
                                override fun validate(param: ConsentStatus?) = Unit
                            }, main.cacheManager, main.errorReporter)),
                        DeleteClientRepository(object : DataSource<Unit, NetworkResponse<Unit>> {
                            override fun execute(param: Unit): NetworkResponse<Unit> {
                                deletions++
                                return if (deleted) NetworkResponse.ResponseOnlyCode204(204) else throw DataSource.NetworkException("refused")
                            }
                            override fun validate(param: Unit) = Unit
                        }, main.cacheManager, main.errorReporter),
                        StatisticsRepository(main.clock, object : DataSource<Boolean, NetworkResponse<JsonCashbackStatisticsResponse>> {
                            // Any statistics fetch through this source throws; the first test only
                            // checks that the cached statistics entry is dropped.
                            override fun execute(param: Boolean): NetworkResponse<JsonCashbackStatisticsResponse> = throw UnsupportedOperationException()
                            override fun validate(param: Boolean) = Unit
                        }, main.cacheManager, main.errorReporter))))
                }
            }
        })
    }

    /**
     * R is reified so that R::class.java can be handed to the mapper, which parses the same JSON
     * on every call; this suits a plain class, while the consent list needs a TypeReference to
     * keep its element type.
     */
    private inline fun <P, reified R> answering(json: String) = object : DataSource<P, R> {
        override fun execute(param: P): R = NetworkObjectMapper.mapper.readValue(json, R::class.java)
        override fun validate(param: P) = Unit
    }

    /** Lets the main looper run the screen's updates until [done], which is read after each run. */
    private fun awaitUntil(done: () -> Boolean) {
        // Waits at most ten seconds, then returns without failing, so a timeout shows up as a
        // failed assertion after the call.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Runs the tasks posted to the main looper before done is read, so the view updates of
            // that round are visible; the loop then pauses 20 ms.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private lateinit var activity: ExtraBankingServicesCashbackActivity
    private val switch get() = activity.findViewById<SwitchCompat>(R.id.extraBankingServicesDetailsCashbackSwitch)
    /**
     * True only for VISIBLE, so INVISIBLE and GONE both count as hidden.
     */
    private fun visible(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE
    private val card = R.id.cashbackRubricOneTrustView
    private val retryPanel = R.id.cashbackCheckSubscriptionErrorLinearLayout

    /** Opens the screen and waits for the state that its status gives (the stand-in layout shows every view at first). */
    private fun open(shown: () -> Boolean) {
        // setup() takes the activity through create, start and resume; open() does not fail by
        // itself if shown never holds.
        activity = Robolectric.buildActivity(ExtraBankingServicesCashbackActivity::class.java,
            ExtraBankingServicesCashbackActivity.createIntent(app)).setup().get()
        awaitUntil(shown)
    }

    @Test
    fun `a subscribed customer sees the switch on, reads the product sheet and unsubscribes after confirming`() {
        open { switch.isChecked && !visible(card) }
        assertEquals(false, visible(retryPanel))

        activity.findViewById<View>(R.id.extraBankingServicesDetailsCashbackLink).performClick()
        // The product link starts its activity only once the looper runs, so the test waits;
        // nextStartedActivity then consumes that intent.
        awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val sheet = shadowOf(activity).nextStartedActivity
        assertEquals(ProductCardActivity::class.java.name, sheet.component!!.className)
        // Only the values of the extras are checked, against the endpoint set in start(), whatever
        // key carries it.
        assertTrue(sheet.extras!!.keySet().any { sheet.extras!!.get(it) == "https://m.bank/cashback/fiche" })

        // The cashback statistics kept so far are dropped once the bank has unsubscribed the customer.
        val cache = AppComponentHolder.component.cacheManager.apply { put("STATISTICS_REPOSITORY_CACHE_KEY_true", "statistics") }
        // Turning the switch off asks for confirmation first, and here the negative button is the
        // one that confirms.
        switch.performClick()
        val popin = ShadowDialog.getLatestDialog() as AlertDialog
        popin.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        awaitUntil { !cache.hasValue("STATISTICS_REPOSITORY_CACHE_KEY_true") }
        assertEquals(1, deletions)
        assertEquals(false, switch.isChecked)
        // The same dialog is still the latest, so no error dialog followed the successful
        // deletion.
        assertSame(popin, ShadowDialog.getLatestDialog())
    }

    @Test
    fun `a customer not subscribed turns the switch on to go through the subscription, which puts it back off when it does not go through`() {
        // An empty consent list gives a customer not subscribed: card and retry panel hidden,
        // switch off.
        consents = "[]"
        open { !visible(card) && !visible(retryPanel) }
        assertEquals(false, switch.isChecked)

        // Turning the switch on starts the check activity for a result and leaves the switch on
        // meanwhile.
        switch.performClick()
        awaitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val subscription = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CashbackCheckPFMBeforeSubscriptionActivity::class.java.name, subscription.intent.component!!.className)
        assertTrue(switch.isChecked)
        // Answering with result code 2345 and no data puts the switch back off.
        shadowOf(activity).receiveResult(subscription.intent, 2345, null)
        assertEquals(false, switch.isChecked)
    }

    @Test
    fun `a pending joint consent shows the consent card to share by sms, and a refused unsubscription puts the switch back with an error`() {
        open { switch.isChecked && !visible(card) }
        // Changed after opening, so they apply only from the next read: the retry click reloads
        // the status with a pending joint consent, and the deletion later throws.
        consents = """[{"joint":true,"status":"CONSENT"},{"joint":true,"status":"PENDING_CONSENT"}]"""
        deleted = false
        activity.findViewById<View>(R.id.cashbackCheckSubscriptionRetryTextView).performClick()
        awaitUntil { visible(card) }
        assertTrue(switch.isChecked)

        // The card's link starts an SMS with no number whose body is the string resource asking
        // for the joint holder's consent.
        activity.findViewById<View>(R.id.cashbackRubricOneTrustLink).performClick()
        awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val sms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "sms:", sms.action to sms.dataString)
        assertEquals(activity.getString(R.string.cashback_onetrust_ask_consent_from_joint_account_message), sms.getStringExtra("sms_body"))

        // After confirming, the refused deletion ends with a new dialog showing and the switch
        // still on.
        val popin = run { switch.performClick(); ShadowDialog.getLatestDialog() as AlertDialog }
        popin.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        awaitUntil { ShadowDialog.getLatestDialog() !== popin }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(switch.isChecked)
    }

    @Test
    fun `when the consents can't be read the retry panel shows, and a retry reads them again`() {
        consents = null
        // The panel is hidden while the status loads, so it is looked at once the consents were asked for.
        open { consentReads == 1 }
        awaitUntil { visible(retryPanel) }
        assertTrue(visible(retryPanel))

        consents = """[{"joint":false,"status":"CONSENT"}]"""
        // The retry reads the consents once more, two reads in all, and the now readable CONSENT
        // entry turns the switch on.
        activity.findViewById<View>(R.id.cashbackCheckSubscriptionRetryTextView).performClick()
        awaitUntil { switch.isChecked && !visible(retryPanel) }
        assertEquals(2, consentReads)
    }
}
