/*
 * Tests the point card. `onAgencySelected` asks the summary repository for the tapped id together
 * with the user's coordinates. On success the view gets the card and the point's code for the
 * search field; on a refused answer it gets only the error. Both tests read the bank's answer from
 * `AgencySummaryDataSource`, and the second one changes only its `erreur` value.
 */
package fr.lorveto.atmfinder

import com.google.android.gms.maps.model.LatLng
import fr.lorveto.atmfinder.agency.displaymodel.SummaryDisplayModel
import fr.lorveto.atmfinder.agency.domain.BankPointRepository.BankPointNetworkException
import fr.lorveto.atmfinder.agency.infrastructure.AgencySummaryDataSource
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.NearbyAgenciesActionsImpl
import fr.lorveto.shared.android.error.ErrorMapper
import net.norvemex.mescomptes.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ATM finder's point card: a tapped point on the map shows its summary (name, address, open or closed). */
@RunWith(RobolectricTestRunner::class)
class AtmPointSummaryTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same user position as in the nearby-list tests.
     */
    private val here = LatLng(48.8489, 2.3392)

    @Test
    fun `a tapped agency shows its card and its code in the search field`() {
        val journey = AtmFinderJourney(summary = { AgencySummaryDataSource().execute(it) })

        NearbyAgenciesActionsImpl(journey.finder).onAgencySelected("01657", here)

        // The request carries the tapped id unchanged and the user's latitude.
        assertEquals(listOf("01657" to "48.8489"), journey.askedSummary.map { it.paramBankPointId to it.paramUserCoordinates!!.latitude.toPlainString() })
        val card = journey.calls("showNearbyAgency").single()[0] as SummaryDisplayModel.AgencySummaryDisplayModel
        // The title is the localized agency prefix followed by the point's name.
        assertEquals(app.getString(R.string.atm_finder_agency_title) + " DEMO AGENCY", card.summaryTitle)
        assertEquals("12 EXAMPLE AVENUE 99999 SAMPLETOWN", card.summaryAddress)
        assertEquals(app.getString(R.string.atm_finder_open), card.openOrClosedText)
        // The tapped code is also written into the search field.
        assertEquals(listOf<Any?>("01657"), journey.calls("showSearchText").single())
    }

    @Test
    fun `a point the bank refuses shows the error`() {
        // Any `erreur` value other than "0" makes the repository fail, and here it fails with
        // `BankPointNetworkException`.
        val journey = AtmFinderJourney(summary = { AgencySummaryDataSource().execute(it).copy(erreur = "3") })

        NearbyAgenciesActionsImpl(journey.finder).onAgencySelected("01657", here)

        assertEquals(listOf<Any?>(ErrorMapper(app).toDisplayModel(BankPointNetworkException())), journey.calls("showError").single())
        // On an error no card is shown at all.
        assertEquals(emptyList<Any>(), journey.calls("showNearbyAgency"))
    }
}
