/*
 * Checks how CheckScanAddressRepository turns the outcome of a check scan SDK call into a result.
 * A returned address comes back from getAddress, while an error code or an empty answer is thrown
 * as BusinessRuleException. AddressCall plays the SDK call synchronously, settling the outcome
 * before it counts down the latch, and every test shares the same logger.
 */
package fr.lorveto.bellaren.repository.tessi

import com.google.firebase.analytics.FirebaseAnalytics
import fr.lorveto.bellaren.repository.tessi.checkrecognition.CheckScanAddressRepository
import fr.lorveto.shared.android.AnalyticsTracker
import fr.lorveto.shared.network.exception.BusinessRuleException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TessiRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val logger = TessiEventLogger(AnalyticsTracker(context))

    /** Answers the way the check scan SDK callbacks do: an error code or a value, then the latch. */
    private class AddressCall(private val code: Int?, private val address: String?) :
        TessiDataSource<Unit, String>() {
        override val serviceName = "getPostalAddress"

        // Only one of onError or onResponse runs, and it runs before latch.countDown(), so the
        // outcome is already recorded when the latch is counted down.
        override fun performRequest(param: Unit) {
            if (code != null) onError(code) else onResponse(address)
            latch.countDown()
        }
    }

    @Test
    fun `the postal address is read from the sdk call`() {
        assertEquals("10 rue des Exemples", CheckScanAddressRepository(AddressCall(null, "10 rue des Exemples"), logger).getAddress())
    }

    @Test
    fun `an sdk error code becomes a business error of that call and is logged`() {
        val error = assertThrows(BusinessRuleException::class.java) {
            CheckScanAddressRepository(AddressCall(42, null), logger).getAddress()
        }

        assertEquals(42, error.code)
        assertEquals("getPostalAddress", error.serviceName)
        // The last analytics event being "TESSI" shows that the failure went through the logger
        // given to the repository.
        assertEquals("TESSI", FirebaseAnalytics.getInstance(context).loggedEvents.last())
    }

    @Test
    fun `an sdk call that answers nothing is an error -1`() {
        val error = assertThrows(BusinessRuleException::class.java) {
            CheckScanAddressRepository(AddressCall(null, null), logger).getAddress()
        }

        // Neither a code nor an address is given, and in that case the test expects the code -1.
        assertEquals(-1, error.code)
    }
}
