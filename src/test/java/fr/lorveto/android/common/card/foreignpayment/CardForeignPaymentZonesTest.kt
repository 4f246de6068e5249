/*
 * Exercises the foreign payment zones flow: ForeignPaymentPresenterImpl calls the lock interactor,
 * which reads ceilings from a repository, sends changes through an updater and reports to
 * CardForeignPaymentPresenter, whose view logs the visible zones and outcomes as strings. The
 * fields are mutable, so a test can change the ceilings read, make the card action fail, or mark
 * the client authenticated between calls. Each presenter() call builds a new chain around the same
 * state, and the application name picks how CardErrorMapper words errors.
 */
package fr.lorveto.android.common.card.foreignpayment

import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.card.CardErrorMapper
import fr.lorveto.core.entity.card.ceiling.CardCeilingsV1
import fr.lorveto.core.entity.card.ceiling.CardLockZoneConfiguration
import fr.lorveto.core.entity.card.ceiling.CeilingZone
import fr.lorveto.core.interactors.card.CardCeilingsLockInteractor
import fr.lorveto.core.repository.card.CardActionPerformer
import fr.lorveto.core.repository.card.CardCeilingRepository
import fr.lorveto.core.repository.card.CardCeilingUpdater
import fr.lorveto.core.repository.card.CardErrorFour
import fr.lorveto.core.repository.card.CardErrorThree
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A card's foreign payment zones: read from the bank, shown and searched, then changed. */
@RunWith(RobolectricTestRunner::class)
class CardForeignPaymentZonesTest {

    private val shown = mutableListOf<String>()
    /**
     * The last zone map shown, kept so that a test can send it back with one zone changed.
     */
    private var zones = mapOf<CeilingZone, CardForeignPaymentViewModel>()
    private var ceilings = CardCeilingsV1(true, true, true, false, true, false, false, false)
    /**
     * When set, every card action throws it, and the expected log shows no ceilings read in those
     * calls.
     */
    private var failure: BnpNetworkException? = null
    private var authenticated = false
    private val updates = mutableListOf<CardLockZoneConfiguration>()
    private val app = RuntimeEnvironment.getApplication()

    private fun presenter(application: ApplicationName = ApplicationName.MESCOMPTES) = ForeignPaymentPresenterImpl(
        CardCeilingsLockInteractor(
            CardForeignPaymentPresenter(object : ForeignPaymentView {
                override fun showSearchResults() { shown += "search results" }
                override fun showEmptySearch() { shown += "no search" }
                override fun showZones(zones: Map<CeilingZone, CardForeignPaymentViewModel>) {
                    this@CardForeignPaymentZonesTest.zones = zones
                    // Logs the visible zones in order, with '+' after each checked one.
                    shown += zones.values.filter { it.isVisible }.joinToString(",") { "${it.continent}${if (it.isChecked) "+" else ""}" }
                }
                override fun showError(error: ErrorDisplayModel) { shown += "error:${error.message}" }
                override fun hideProgress() { shown += "done" }
                override fun setContinueEnabled(enabled: Boolean) = Unit
            }, CardErrorMapper(app, application), app.resources),
            object : CardActionPerformer {
                override fun perform(contract: String, channel: String) { failure?.let { throw it } }
            },
            object : CardCeilingRepository {
                // Logs the card and channel asked for; the tests expect the channel '66'.
                override fun getCardCeiling(cardNumber: String, cardCanal: String) = ceilings.also { shown += "read $cardNumber/$cardCanal" }
            },
            object : CardCeilingUpdater {
                override fun updateCeiling(cardLockZoneConfiguration: CardLockZoneConfiguration) { updates += cardLockZoneConfiguration }
            },
            object : AuthenticationRepository by untouched(AuthenticationRepository::class.java) {
                override val isAuthenticated get() = authenticated
            }
        ),
        DeviceInfoManager(app, GoogleApiAvailability.getInstance())
    )

    @Test
    fun `the zones are shown as the bank has them and a changed zone is sent back`() {
        val presenter = presenter()
        presenter.loadCeilings("C-4970")
        // Europe and North America come back checked, and a plain load is expected to end with the
        // empty search state.
        assertEquals(listOf("read C-4970/66", "Europe+,Afrique,Amérique du Nord+,Amérique du Sud,Asie,Océanie", "no search"),
            shown)

        shown.clear()
        // Only Asia changes; the sent configuration keeps the card and channel and lists the six
        // zones in display order, with Asia now true.
        presenter.updateCeilings("C-4970", zones + (CeilingZone.ASIA to zones.getValue(CeilingZone.ASIA).copy(isChecked = true)))
        assertEquals(listOf(CardLockZoneConfiguration("C-4970", "66", true, false, true, false, true, false)), updates)
        // Saving is expected to read the ceilings again, then hide the progress.
        assertEquals(listOf("read C-4970/66", "done"), shown)
    }

    @Test
    fun `search filters the zones, unchanged zones send nothing, and refusals are worded by the card error mapper`() {
        // The search 'maroc' is expected to leave only Africa visible, followed by the
        // search-results state.
        presenter().applyCeilingSearch("maroc", mapOf(CeilingZone.EUROPE to CardForeignPaymentViewModel(CeilingZone.EUROPE, "", "", true, true)))
        assertEquals(listOf("Afrique", "search results"), shown)

        shown.clear()
        // Europe and North America are checked as the bank has them, so no update is sent, but the
        // progress still ends.
        presenter().updateCeilings("C-4970", mapOf(CeilingZone.EUROPE to CardForeignPaymentViewModel(CeilingZone.EUROPE, "", "", true, true),
            CeilingZone.NORTH_AMERICA to CardForeignPaymentViewModel(CeilingZone.NORTH_AMERICA, "", "", true, true)))
        assertEquals(emptyList<CardLockZoneConfiguration>(), updates)
        assertEquals("done", shown.last())

        shown.clear()
        // With foreign payment off, the ceilings are read and then the unavailable message is
        // shown.
        ceilings = ceilings.copy(foreignAvailable = false)
        presenter().loadCeilings("C-4970")
        // The third card error gets its own message; the fourth gets the generic one for the
        // default application and a dedicated one for the other application name.
        failure = CardErrorThree()
        presenter().loadCeilings("C-4970")
        failure = CardErrorFour()
        presenter().loadCeilings("C-4970")
        presenter(ApplicationName.HELLOBANK).loadCeilings("C-4970")
        authenticated = true
        presenter().loadCeilings("C-4970")
        assertEquals(listOf(
            "read C-4970/66",
            "error:" + app.getString(fr.lorveto.android.common.R.string.card_ceiling_unavailable),
            "error:" + app.getString(fr.lorveto.android.common.R.string.card_error_three),
            "error:" + app.getString(fr.lorveto.android.common.R.string.card_error_generic),
            "error:" + app.getString(fr.lorveto.android.common.R.string.card_error_four_hellobank),
        ), shown.dropLast(1))
        // the client connected through another bank is refused without asking the bank
        assertEquals(6, shown.size)
        assertEquals(true, shown.last().startsWith("error:"))
    }
}
