/*
 * Checks how OnePrevRedirectHandler turns an in-app link into either a shown tracker or a close.
 * The handler reads journeyId, requestid, step and substep from the link. The URL builder fills
 * the web view template from the endpoint resolver, and the view model factory passes the step
 * list to a recording view. Each showSteps call becomes one entry of shown and each onClose adds
 * one to closed, so the tests read each link's outcome in call order.
 */
package fr.valtalia.gedeo

import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.valtalia.gedeo.oneprev.infrastructure.OnePrevUrlBuilder
import fr.valtalia.gedeo.oneprev.infrastructure.OnePrevView
import fr.valtalia.gedeo.oneprev.infrastructure.OnePrevViewModel
import fr.valtalia.gedeo.oneprev.infrastructure.OnePrevViewModelFactory
import fr.valtalia.gedeo.oneprev.interactor.OnePrevRedirectHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A OnePrev inquiry link: its journey, request, step and sub step open the three-step tracker on the right button, anything else closes it. */
@RunWith(RobolectricTestRunner::class)
class OnePrevRedirectTest {

    /**
     * One entry per showSteps call: shown[0] is the first link's tracker, shown[1] the second's.
     */
    private val shown = mutableListOf<List<OnePrevViewModel>>()
    private var closed = 0
    private val handler = OnePrevRedirectHandler(
        OnePrevUrlBuilder("https://bank", EndpointResolver().apply {
            // The builder fills the template's placeholders: with these links, typologie becomes
            // part, journeyId J1 and requestId R1. The INTERNAL scope puts the path after the base
            // given just before, giving the address checked below.
            setEndpoints(mapOf(ServiceEndpoint.URL_ONE_PREV_WEBVIEW to VersioningUrl("/prev/{typologie}/{journeyId}?m={media}&r={requestId}", VersioningUrl.UrlScope.INTERNAL)))
        }, MediaHeaderGenerator(false, ApplicationName.MESCOMPTES)),
        OnePrevViewModelFactory(object : OnePrevView {
            override fun showSteps(steps: List<OnePrevViewModel>) { shown += steps }
            override fun onClose() { closed++ }
        }, RuntimeEnvironment.getApplication().resources))

    @Test
    fun `the tracker opens at the link's step with the web page of the journey`() {
        handler.handleOnePrevUrl("/app/oneprev?journeyId=J1&requestid=R1&step=3&substep=3")
        handler.handleOnePrevUrl("/app/oneprev?journeyId=J1&requestid=R1&step=2&substep=1")

        val atSignature = shown[0]
        assertEquals("https://bank/prev/part/J1?m=066&r=R1", atSignature[0].onePrevWebViewUrl)
        // Only the step the link points at carries a sub step button, here at position 3; the two
        // earlier steps have none.
        assertEquals(listOf(null, null, 3), atSignature.map { it.subStepButton?.buttonPosition })
        assertEquals(listOf("", "", "3"), atSignature.map { it.stepNumber.stepNumber })
        // For step 2, sub step 1: both sub steps of step 1 are enabled, only the first of step 2,
        // and none of step 3, so sub steps after the link's position stay disabled.
        assertEquals(listOf(listOf(true, true), listOf(true, false), listOf(false, false)), shown[1].map { step -> step.subSteps.map { it.isEnabled } })
        assertEquals(shown[1][1].subStepButton!!.buttonText, RuntimeEnvironment.getApplication().getString(fr.valtalia.bellaren.gedeo.R.string.one_prev_continue_button))
    }

    @Test
    fun `a step out of range, a missing parameter or no link close the tracker`() {
        // The first link asks for sub step 3 at step 2, the second lacks requestid, the third is
        // null; each is expected to give one onClose and no showSteps.
        listOf("/app/oneprev?journeyId=J1&requestid=R1&step=2&substep=3", "/app/oneprev?journeyId=J1&step=1&substep=1", null).forEach { handler.handleOnePrevUrl(it) }

        assertEquals(3, closed)
        assertEquals(emptyList<Any>(), shown)
    }
}
