/*
 * Drives ConsentCancelController through ConsentCancelInteractor with two recording sources: one
 * cancels the consent with the session's jwsToken, the other cancels the strong authentication
 * with its scaId. Each source records its call before it may throw, which lets the test check both
 * the order of calls and where a failure stops the chain. Both calls succeeding shows success, and
 * any failure shows the error.
 */
package fr.lorveto.app2app.aisp

import fr.lorveto.app2app.aisp.consent.cancel.infrastructure.CancelConsentPresenter
import fr.lorveto.app2app.aisp.consent.cancel.infrastructure.ConsentCancelController
import fr.lorveto.app2app.aisp.consent.cancel.infrastructure.ConsentCancelView
import fr.lorveto.app2app.aisp.consent.cancel.interactor.ConsentCancelInteractor
import fr.lorveto.app2app.aisp.consent.cancel.repository.CancelConsentRepository
import fr.lorveto.app2app.aisp.consent.cancel.repository.ScaCancelRepository
import fr.lorveto.shared.android.network.datasource.DataSource
import org.junit.Assert.assertEquals
import org.junit.Test

/** An App2App account-access request cancelled by the customer: the consent, then its strong authentication, cancelled at the bank. */
class App2AppConsentCancelTest {

    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<String>()
    /**
     * Each flag makes its source throw a NetworkException after recording the call.
     */
    private var consentDown = false
    private var scaDown = false

    private val controller = ConsentCancelController(ConsentCancelInteractor(
        CancelConsentRepository(object : DataSource<String, String?> {
            override fun validate(param: String) = Unit
            override fun execute(param: String): String? {
                sent += "consent $param"
                if (consentDown) throw DataSource.NetworkException("down")
                // A null answer is enough for the consent cancellation to count as done.
                return null
            }
        }),
        ScaCancelRepository(object : DataSource<String, Unit> {
            override fun validate(param: String) = Unit
            override fun execute(param: String) {
                sent += "sca $param"
                if (scaDown) throw DataSource.NetworkException("down")
            }
        }),
        AispSession().apply { jwsToken = "jws-1"; scaId = "sca-9" },
        CancelConsentPresenter(object : ConsentCancelView {
            override fun showCancelSuccess() { shown += "cancelled" }
            override fun showCancelError() { shown += "error" }
        })))

    @Test
    fun `the consent and then its authentication are cancelled, and a failure of either shows the error`() {
        controller.execute()
        scaDown = true
        // The consent cancel succeeds but the authentication cancel throws, which still shows the
        // error.
        controller.execute()
        consentDown = true
        // With the consent cancel failing, the authentication cancel is not sent at all.
        controller.execute()

        assertEquals(listOf("cancelled", "error", "error"), shown)
        // Three runs give five calls: the consent always goes first, and the third run stops after
        // it.
        assertEquals(listOf("consent jws-1", "sca sca-9", "consent jws-1", "sca sca-9", "consent jws-1"), sent)
    }
}
