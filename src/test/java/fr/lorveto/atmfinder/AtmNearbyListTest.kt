/*
 * Drives the nearby-points flow through `NearbyAgenciesActionsImpl` on top of an
 * `AtmFinderJourney`. A user position or an address becomes one recorded nearby request, and the
 * view then gets either markers for every point plus a list of ATMs only, or an error. `answer`
 * builds each bank response from the fake nearby sample plus one added ATM, so most tests start
 * from one agency and one ATM. The last test binds `AgencyAdapter` rows directly, to check how a
 * reused row behaves.
 */
package fr.lorveto.atmfinder

import com.google.android.gms.maps.model.LatLng
import fr.lorveto.atmfinder.agencies.interactor.AgencyFilter
import fr.lorveto.atmfinder.agencies.interactor.AtmFilterUpdater
import fr.lorveto.atmfinder.agencies.infrastructure.StubAtmDataSource
import fr.lorveto.atmfinder.agency.displaymodel.SummaryDisplayModel
import fr.lorveto.atmfinder.agency.infrastructure.JsonAtmSummaryResponse
import fr.lorveto.atmfinder.nearbyagencies.displaymodel.AgencyDisplayModel
import fr.lorveto.atmfinder.nearbyagencies.displaymodel.MarkerIcon
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.FakeNearbyAgenciesDataSource
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.NearbyAgenciesActionsImpl
import fr.lorveto.shared.android.error.ErrorMapper
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.atmfinder.nearbyagencies.interactor.NearbyAgenciesRepository.NearbyAgenciesRepositoryException
import android.widget.FrameLayout
import android.widget.TextView
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmnearbyagencies.AgencyAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ATM finder's list of nearby points: around the user's position or a chosen address, ATMs listed, all points on the map. */
@RunWith(RobolectricTestRunner::class)
class AtmNearbyListTest {

    /** The mock mode's answer (an agency), with one ATM a street away. */
    private fun answer(erreur: String = "0"): JsonAtmSummaryResponse {
        // Keeps only the first agency of the fake source's sample, fetched with all-null params.
        val sample = FakeNearbyAgenciesDataSource().execute(untouchedParams())
        val agency = sample.agence[0]
        // A copy of that agency with its own type, id, name and position. The markers therefore
        // come out as "01657" then "00827", in that order.
        val atm = agency.copy(agencyType = "DAB", agencyId = "00827", name = "VILLETTE", latitude = 48.8902197, longitude = 2.3756023)
        // The tests treat an `erreur` of "0" as success; a test passes any other value to make the
        // bank fail.
        return sample.copy(erreur = erreur, agence = listOf(agency, atm))
    }

    private fun untouchedParams() = fr.lorveto.atmfinder.nearbyagencies.infrastructure.RemoteNearbyAgenciesRepository.RequestParams(null, null, null)

    /**
     * `showAgencyMarkers` must be called exactly once. Its argument list is read as markers then
     * center, and callers cast the parts.
     */
    @Suppress("UNCHECKED_CAST")
    private fun AtmFinderJourney.markers() = calls("showAgencyMarkers").single()

    @Test
    fun `the user's position lists the ATMs near it and puts every point on the map`() {
        val journey = AtmFinderJourney(nearby = { answer() })

        // `LatLng(48.8489, 2.3392)` is the user's position, and the next assertions trace it into
        // the request.
        NearbyAgenciesActionsImpl(journey.finder).onUserLocationChanged(LatLng(48.8489, 2.3392))

        // The latitude reaches the request unchanged and no address is set, so the search is by
        // coordinates alone.
        assertEquals("48.8489", journey.askedNearby.single().coordinates!!.latitude.toPlainString())
        assertEquals(null, journey.askedNearby.single().adresse)
        val (markers, center) = journey.markers()
        // Both points become markers, in the order the bank returned them.
        assertEquals(listOf("01657", "00827"), (markers as List<SummaryDisplayModel>).map { it.id })
        // The center is the sample agency's position, not the user's 48.8489, 2.3392.
        assertEquals(LatLng(48.84898306510052, 2.3392454489824104), center)
        // Only the ATM is listed, with the `ATM_RES` icon; the agency appears on the map but not
        // in the list.
        assertEquals(listOf<Any?>(listOf(AgencyDisplayModel("00827", "VILLETTE", 48.8902197, 2.3756023, MarkerIcon.ATM_RES))),
            journey.calls("showAgencies").single())
    }

    @Test
    fun `a chosen address is searched with the filters in force and the map moves to its first point`() {
        // This flow needs both answers: the agencies repository gets the stub points and the
        // nearby repository gets the sample.
        val journey = AtmFinderJourney(answer = { StubAtmDataSource().execute(it) }, nearby = { answer() })
        // Only the first filter is on. `updateFilters` must run before the address search for the
        // filter to reach the request.
        AtmFilterUpdater(journey.finder).updateFilters(AgencyFilter(true, false, false, false, false, false, false, false, false, false, false, false))

        NearbyAgenciesActionsImpl(journey.finder).onAddressChanged("Gare de Lyon, Paris")

        // The address goes into the request as typed, together with the filters currently in
        // force, given in the bank's query format.
        assertEquals(listOf("Gare de Lyon, Paris" to "gab"), journey.askedNearby.map { it.adresse to it.filters })
        // The map moves to the first returned point, which is the sample agency's position.
        assertEquals(listOf<Any?>(48.84898306510052, 2.3392454489824104), journey.calls("showLocation").single())
        assertEquals(1, (journey.calls("showAgencies").single()[0] as List<*>).size)
    }

    @Test
    fun `no point near the user empties the list and leaves the map where it is`() {
        // An empty `agence` list with a successful `erreur` value.
        val journey = AtmFinderJourney(nearby = { answer().copy(agence = emptyList()) })

        NearbyAgenciesActionsImpl(journey.finder).onUserLocationChanged(LatLng(48.8489, 2.3392))

        // No markers and a null center, so the map is not moved.
        assertEquals(listOf(emptyList<Any>(), null), journey.markers())
        assertEquals(listOf<Any?>(emptyList<Any>()), journey.calls("showAgencies").single())
    }

    @Test
    fun `a bank error shows the error instead of a list`() {
        val journey = AtmFinderJourney(nearby = { answer(erreur = "12") })

        NearbyAgenciesActionsImpl(journey.finder).onUserLocationChanged(LatLng(48.8489, 2.3392))

        // The expected error is built with the same `ErrorMapper`, so the test does not depend on
        // the message text.
        val expected = ErrorMapper(RuntimeEnvironment.getApplication()).toDisplayModel(NearbyAgenciesRepositoryException())
        assertEquals(listOf<Any?>(expected), journey.calls("showError").single())
        // On an error the list is never updated, not even with an empty one.
        assertEquals(emptyList<Any>(), journey.calls("showAgencies"))
    }

    @Test
    fun `an ATM row bound after an agency row shows no opening status`() {
        val journey = AtmFinderJourney(nearby = { answer() })
        NearbyAgenciesActionsImpl(journey.finder).onUserLocationChanged(LatLng(48.8489, 2.3392))
        @Suppress("UNCHECKED_CAST")
        val points = journey.markers()[0] as List<SummaryDisplayModel>
        // The adapter is built on the same markers the map received, with a click handler that
        // does nothing.
        val adapter = AgencyAdapter(points) {}
        val row = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        val openText = row.itemView.findViewById<TextView>(R.id.openTextView)

        // The same holder is bound first to the agency and then to the ATM, the way a recycled row
        // would be.
        adapter.onBindViewHolder(row, 0)
        assertEquals((points[0] as SummaryDisplayModel.AgencySummaryDisplayModel).openOrClosedText, openText.text.toString())
        adapter.onBindViewHolder(row, 1)
        // Binding the ATM must clear the text; otherwise the reused row would keep the agency's
        // opening status.
        assertEquals("", openText.text.toString())
    }
}
