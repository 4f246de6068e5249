/*
 * Runs ValueDetailsController through ValueDetailsInteractor and ValueDetailsPresenter into a
 * recording ValueDetailsView. The interactor reads URL_NEW_MARKET_VALUE_DETAILS from the shared
 * EndpointResolver at each call, so the test can add that entry between two calls.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.details

import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsController
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsPresenter
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsView
import fr.lorveto.bourse.transactionnel.portefeuille.details.interactor.ValueDetailsInteractor
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A security's detail page, opened from the portfolio at the address the versioning gives, with its ISIN filled in. */
@RunWith(RobolectricTestRunner::class)
class ValueDetailsTest {

    private val shown = mutableListOf<String>()
    /**
     * The same resolver is passed to the interactor, so setting its endpoints later affects the
     * next load. It starts with no entry for this page.
     */
    private val endpoints = EndpointResolver()
    private val controller = ValueDetailsController(ValueDetailsInteractor(ValueDetailsPresenter(object : ValueDetailsView {
        // Only the URL is recorded; the title is ignored.
        override fun openPage(url: String, title: String) { shown += url }
        override fun hideLoading() { shown += "unavailable" }
    }, RuntimeEnvironment.getApplication().resources), endpoints))

    @Test
    fun `the versioned address gets the security's ISIN, and without versioning the page is unavailable`() {
        // With no versioned address, the view's hideLoading is called, which is recorded as
        // "unavailable".
        controller.loadValueDetails("FR0000120271")
        endpoints.endpoints = mapOf(ServiceEndpoint.URL_NEW_MARKET_VALUE_DETAILS to VersioningUrl("https://bourse.example/valeur/{isin}/synthese"))
        controller.loadValueDetails("FR0000120271")

        // The ISIN replaces the {isin} placeholder, and the first call opened no page.
        assertEquals(listOf("unavailable", "https://bourse.example/valeur/FR0000120271/synthese"), shown)
    }
}
