/*
 * Drives AussiitoPersonalLoanInteractor with the loan held in a shared InquiryDetails and a real
 * PersonalLoanWebPresenter over a proxy view. Its EndPointResolver is built from a data source
 * factory set to the mock server and the plain EndpointResolver kept in endpoints. The proxy turns
 * each view call into a string of the method name and its arguments, so the assertions compare the
 * full ordered list of what the screen was told. Each test swaps details.detailedPersonalLoan and
 * the endpoint map between calls, so the order of setting and calling matters.
 */
package fr.valtalia.gedeo

import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.gedeo.DetailedPersonalLoanStepActionType
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoan
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoanRepository
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoanStep
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import fr.valtalia.gedeo.crosssell.repository.CrossSellRepository
import fr.valtalia.gedeo.detailed.personalLoan.infrastructure.PersonalLoanWebPresenter
import fr.valtalia.gedeo.detailed.personalLoan.infrastructure.PersonalLoanWebView
import fr.valtalia.gedeo.detailed.personalLoan.interactor.AussiitoPersonalLoanInteractor
import fr.valtalia.gedeo.inquiry.repository.InquiryDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.math.BigDecimal

/** A personal loan followed at the partner: its tracking page, the appointment button after the journey, and the mobility banner. */
@RunWith(RobolectricTestRunner::class)
class PartnerPersonalLoanTrackingTest {

    private val shown = mutableListOf<String>()
    /**
     * The project the interactor works on; the loan itself is set before each call through
     * detailedPersonalLoan.
     */
    private val details = InquiryDetails().apply { personalLoanProjectId = "PRJ-1" }
    /**
     * Kept as a field so each test can replace its endpoint map; the EndPointResolver below is
     * built over this instance.
     */
    private val endpoints = EndpointResolver()
    /**
     * The repositories and session store are untouched(...) instances; only handleAction and
     * refreshProjectLocation are driven here.
     */
    private val interactor = AussiitoPersonalLoanInteractor(details, untouched(GedeoDetailedPersonalLoanRepository::class.java),
        untouched(CrossSellRepository::class.java), untouched(SessionStore::class.java),
        PersonalLoanWebPresenter(Proxy.newProxyInstance(PersonalLoanWebView::class.java.classLoader, arrayOf(PersonalLoanWebView::class.java)) { _, m, args ->
            shown += m.name + (args?.joinToString(prefix = " ") ?: ""); null } as PersonalLoanWebView),
        EndPointResolver(untouched(DataSourceFactory::class.java).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! }, endpoints))

    /**
     * Varies the journey type, partner code and last step status. P-42 is the partner project id
     * that fills the tracking address. The loan has two steps: the first with status 2, the second
     * with lastStatus, which the mobility banner test changes.
     */
    private fun loan(type: String, partner: String? = "01", lastStatus: Int = 3) = GedeoDetailedPersonalLoan(type, "OFF", "Auto",
        BigDecimal.ONE, 12, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE,
        BigDecimal.ONE, BigDecimal.ONE, null, null, true, null, null, partner, "P-42",
        listOf(GedeoDetailedPersonalLoanStep(1, 2, "Etude", null, null), GedeoDetailedPersonalLoanStep(2, lastStatus, "Signature", null, null)))

    @Test
    fun `the tracking page opens on the partner's project, and the appointment goes back or reloads after the journey`() {
        endpoints.endpoints = mapOf(ServiceEndpoint.URL_AUSSIITO_PROJETT_SUIVI to VersioningUrl("https://partner.example/projets/{partnerProjectId}/suivi"))
        details.detailedPersonalLoan = loan("003")
        interactor.handleAction(DetailedPersonalLoanStepActionType.GO_TO_BROWSER)
        interactor.handleAction(DetailedPersonalLoanStepActionType.BOOK_APPOINTMENT)
        details.detailedPersonalLoan = loan("001")
        interactor.handleAction(DetailedPersonalLoanStepActionType.BOOK_APPOINTMENT)
        details.detailedPersonalLoan = loan("002")
        interactor.handleAction(DetailedPersonalLoanStepActionType.BOOK_APPOINTMENT)
        // With the tracking endpoint removed, this last GO_TO_BROWSER has no template to fill.
        endpoints.endpoints = emptyMap()
        interactor.handleAction(DetailedPersonalLoanStepActionType.GO_TO_BROWSER)

        // Five actions are expected to give exactly these three view calls, in this order.
        assertEquals(listOf("openUrl https://partner.example/projets/P-42/suivi", "navigateBack", "reload"), shown)
    }

    @Test
    fun `the mobility banner shows only for the partner's loan whose last step has status 3`() {
        // Only the location endpoint is set; the banner call carries its address whether the
        // banner is shown or not.
        endpoints.endpoints = mapOf(ServiceEndpoint.URL_AUSSIITO_PROJETT_LOCATION to VersioningUrl("https://partner.example/mobilite"))
        details.detailedPersonalLoan = loan("001")
        interactor.refreshProjectLocation()
        details.detailedPersonalLoan = loan("001", lastStatus = 2)
        interactor.refreshProjectLocation()
        details.detailedPersonalLoan = loan("001", partner = "02")
        interactor.refreshProjectLocation()

        // Partner 01 with last status 3 shows the banner. Last status 2, or partner 02, hides it.
        assertEquals(listOf("displayMobilityBanner true, https://partner.example/mobilite", "displayMobilityBanner false, https://partner.example/mobilite",
            "displayMobilityBanner false, https://partner.example/mobilite"), shown)
    }
}
