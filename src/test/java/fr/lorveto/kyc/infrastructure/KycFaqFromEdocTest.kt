/*
 * Tests the KYC confirmation chain: a relay feeds a KycConfirmationInteractor, which talks to the
 * view through KycNavigationRelay. The session is a proxy that answers only isExpired, from the
 * mutable expired field, so a test can flip expiry between calls. Each view callback appends to
 * shown, and the tests compare that list in order.
 */
package fr.lorveto.kyc.infrastructure

import fr.lorveto.kyc.interactor.KycConfirmationInteractor
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** A KYC customer's document screens: going on once both conditions hold, and the KYC FAQ after the app and the session. */
class KycFaqFromEdocTest {

    private val shown = mutableListOf<String>()
    private var expired = false
    /**
     * Any session method other than isExpired throws, which fails the test if the interactor reads
     * anything else from the session.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "isExpired") expired else throw UnsupportedOperationException(m.name)
    } as SessionStore
    private val view = object : KycScreenView {
        override fun onNoFaqUrl() { shown += "no faq" }
        override fun onBothConfirmed() { shown += "confirmed" }
        // Records the enum name, so the assertion compares which FAQ endpoint was chosen.
        override fun openFaqUrl(urlFaqKycEnum: ServiceEndpoint) { shown += urlFaqKycEnum.name }
    }
    /**
     * Each controller gets a fresh interactor over the same session proxy and the same view.
     */
    private fun controller(app: ApplicationName): KycCheckListener = KycConfirmationRelay(KycConfirmationInteractor(session, app, KycNavigationRelay(view)))

    @Test
    fun `only both conditions together go on`() {
        val controller = controller(ApplicationName.MESCOMPTES)
        controller.onCheckChanged(true, false)
        controller.onCheckChanged(false, true)
        // Only the last call has both flags true, and it is expected to be the single one that
        // triggers a confirmation.
        controller.onCheckChanged(true, true)

        assertEquals(listOf("confirmed"), shown)
    }

    @Test
    fun `the FAQ opened follows the app, and in this app whether the session has expired`() {
        // The expected endpoints are MC_PART for this app with a live session, MC_BPF once the
        // session has expired, and HB for the other app whatever the session state.
        controller(ApplicationName.MESCOMPTES).onConfirm()
        expired = true
        controller(ApplicationName.MESCOMPTES).onConfirm()
        controller(ApplicationName.HELLOBANK).onConfirm()

        assertEquals(listOf("URL_FAQ_KYC_MC_PART", "URL_FAQ_KYC_MC_BPF", "URL_FAQ_KYC_HB"), shown)
    }
}
