/*
 * Runs the extra banking services hub activity under Robolectric, with the component's hubInjector
 * overridden so that, after the real injection, the activity gets a view model over
 * DefaultHubEntriesInteractor. That interactor's cashback status comes from an eligibility source
 * answering ELIGIBLE and a consent source that reads the consents field. open() builds the
 * activity, waits until the list adapter reports rows and binds each row itself, and titles()
 * turns those rows into the text the tests compare. Tests set flags and consents before calling
 * open().
 */
package net.norvemex.mescomptes.extrabankingservices.hub

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.core.type.TypeReference
import fr.lorveto.cashback.core.eligibility.repository.EligibilityRepository
import fr.lorveto.cashback.core.eligibility.repository.JsonCashbackEligibilityResponse
import fr.lorveto.cashback.core.onetrust.domain.ConsentStatus
import fr.lorveto.cashback.core.onetrust.repository.JsonCashbackOneTrustConsentResponse
import fr.lorveto.cashback.core.onetrust.repository.OneTrustConsentRepository
import fr.lorveto.cashback.enlisted.eligibility.interactor.EligibilityInteractor
import fr.lorveto.extrabankingservices.details.cashback.interactor.CashbackStatusInteractor
import fr.lorveto.extrabankingservices.hub.infrastructure.ExtraBankingServicesHubViewModel
import fr.lorveto.extrabankingservices.hub.interactor.DefaultHubEntriesInteractor
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.extrabankingservices.DaggerExtraBankingServicesComponent
import net.norvemex.mescomptes.extrabankingservices.ExtraBankingServicesComponent
import net.norvemex.mescomptes.extrabankingservices.details.carbonfootprint.ExtraBankingServicesCarbonFootprintActivity
import net.norvemex.mescomptes.extrabankingservices.details.cashback.ExtraBankingServicesCashbackActivity
import net.norvemex.mescomptes.extrabankingservices.details.papernest.ExtraBankingServicesPapernestActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The extra banking services hub, opened through the app's component: it lists the services the customer can
 * manage (carbon footprint, papernest, cashback, the last one flagged when it awaits an action) and opens each one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class ExtraBankingServicesHubScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * One joint CONSENT and one joint PENDING_CONSENT, which the first test expects to flag the
     * cashback row with "(!)"; null makes the read throw a NetworkException.
     */
    private var consents: String? = """[{"joint":true,"status":"CONSENT"},{"joint":true,"status":"PENDING_CONSENT"}]"""

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        val main = AppComponentHolder.component
        main.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // All three services' flags on; the second test turns one back off after start() and
        // before open().
        listOf(FeatureFlag.CONSENT_CARBON_FOOTPRINT, FeatureFlag.CONSENT_PAPERNEST, FeatureFlag.CASHBACK)
            .forEach { main.featureFlipper.setFeatureState(it, 1) }
        // The app's hub wiring, with the bank's cashback eligibility and consents answered here.
        val status = CashbackStatusInteractor(
            EligibilityInteractor(main.featureFlipper, EligibilityRepository(object : DataSource<Unit, JsonCashbackEligibilityResponse> {
                override fun execute(param: Unit) = NetworkObjectMapper.mapper.readValue("""{"result":"ELIGIBLE"}""", JsonCashbackEligibilityResponse::class.java)
                override fun validate(param: Unit) = Unit
            }, main.cacheManager, main.errorReporter)),
            OneTrustConsentRepository(object : DataSource<ConsentStatus?, List<JsonCashbackOneTrustConsentResponse>> {
                // The field is read at each call, so the null the second test sets before open()
                // reaches the hub.
                override fun execute(param: ConsentStatus?): List<JsonCashbackOneTrustConsentResponse> = NetworkObjectMapper.mapper.readValue(
                    consents ?: throw DataSource.NetworkException("down"), object : TypeReference<List<JsonCashbackOneTrustConsentResponse>>() {})
                override fun validate(param: ConsentStatus?) = Unit
            }, main.cacheManager, main.errorReporter))
        val real = DaggerExtraBankingServicesComponent.builder().setMainDependency(main).build()
        main.scopeManager.putComponent(ExtraBankingServicesComponent::class.java, object : ExtraBankingServicesComponent by real {
            override fun hubInjector() = object : ExtraBankingServicesHubInjector {
                override fun inject(activity: ExtraBankingServicesHubActivity) {
                    // Real injection first, then the view model, so the one built here is the last
                    // set on the activity.
                    real.hubInjector().inject(activity)
                    HubActivityInjector.injectService(activity, ExtraBankingServicesHubViewModel(main.getCoroutineScope(),
                        DefaultHubEntriesInteractor(main.featureFlipper, main.sessionStore, status)))
                }
            }
        })
    }

    /**
     * Unlike the cashback test's loop, done is read before the first idle, so a condition already
     * met returns at once; on timeout it returns without failing.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun open(): Pair<ExtraBankingServicesHubActivity, List<View>> {
        val activity = Robolectric.buildActivity(ExtraBankingServicesHubActivity::class.java,
            ExtraBankingServicesHubActivity.createIntent(app)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.extraBankingServicesHubRecyclerView)
        awaitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The rows as the list binds them (each row of the stand-in layout fills the screen, so they are bound here).
        val adapter = list.adapter!!
        // A new view holder per position, created for that position's view type and bound to it,
        // so each row's title, pill and click listener are those the adapter gives.
        return activity to (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }
    }

    /**
     * Example: a row titled "Cashback" whose pill is VISIBLE becomes "Cashback (!)"; INVISIBLE or
     * GONE adds nothing.
     */
    private fun titles(rows: List<View>) = rows.map { row ->
        row.findViewById<TextView>(R.id.extraBankingServicesHubItemTitle).text.toString() +
            (if (row.findViewById<View>(R.id.extraBankingServicesHubItemPill).visibility == View.VISIBLE) " (!)" else "")
    }

    @Test
    fun `the hub lists the three services, flags a pending cashback consent, and each row opens its own screen`() {
        val (activity, rows) = open()

        assertEquals(listOf("Empreinte carbone", "Papernest", "Cashback (!)"), titles(rows))
        listOf(ExtraBankingServicesCarbonFootprintActivity::class.java, ExtraBankingServicesPapernestActivity::class.java,
            ExtraBankingServicesCashbackActivity::class.java).forEachIndexed { i, screen ->
            rows[i].performClick()
            awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun `without the papernest flag and with the consents service down, only the carbon footprint is offered`() {
        // Set after start() but before open(), so the hub builds its entries with the flag off.
        AppComponentHolder.component.featureFlipper.setFeatureState(FeatureFlag.CONSENT_PAPERNEST, 0)
        consents = null

        // With the consents unreadable the cashback row is left out as well, even though
        // eligibility still answers ELIGIBLE.
        assertEquals(listOf("Empreinte carbone"), titles(open().second))
    }
}
