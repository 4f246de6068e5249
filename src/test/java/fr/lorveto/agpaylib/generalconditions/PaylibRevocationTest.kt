/*
 * Checks revoking the subscription through GeneralConditionsTrigger, GeneralConditionsInteractor,
 * its presenter and two repositories. The fake conditions source records each request's foncCode
 * and throws while `down` is true. The control repository shares `cache` with the test, so the
 * test can see whether the stored subscription is kept or dropped after each attempt.
 */
package fr.lorveto.agpaylib.generalconditions

import androidx.collection.SimpleArrayMap
import fr.lorveto.agpaylib.generalconditions.infrastructure.GeneralConditionsPresenter
import fr.lorveto.agpaylib.generalconditions.infrastructure.GeneralConditionsTrigger
import fr.lorveto.agpaylib.generalconditions.infrastructure.GeneralConditionsView
import fr.lorveto.agpaylib.generalconditions.interactor.GeneralConditionsInteractor
import fr.lorveto.agpaylib.generalconditions.repository.GeneralConditionsRepository
import fr.lorveto.agpaylib.generalconditions.repository.JsonGeneralConditionRequest
import fr.lorveto.agpaylib.subscriptioncontrol.repository.JsonSubscriptionControlResponse
import fr.lorveto.agpaylib.subscriptioncontrol.repository.SubscriptionControlRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test

/** Paylib reception revoked: the revocation sent to the bank, and the stored subscription dropped once the bank agreed. */
class PaylibRevocationTest {

    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<String>()
    private var down = false
    /**
     * The test seeds this cache and reads it back through `control`.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * The cast is unchecked because `untouched` is given a raw DataSource class.
     */
    @Suppress("UNCHECKED_CAST")
    private val control = SubscriptionControlRepository(untouched(DataSource::class.java) as DataSource<Unit, JsonSubscriptionControlResponse>, cache, reporter)

    private val trigger = GeneralConditionsTrigger(GeneralConditionsInteractor(
        GeneralConditionsPresenter(object : GeneralConditionsView {
            override fun showSuccess() { shown += "revoked" }
            override fun showFailure() { shown += "failed" }
        }),
        GeneralConditionsRepository(object : DataSource<JsonGeneralConditionRequest, Unit> {
            override fun validate(param: JsonGeneralConditionRequest) = Unit
            override fun execute(param: JsonGeneralConditionRequest) {
                // The request is serialized and parsed back into a tree so that only its foncCode
                // text is recorded.
                sent += NetworkObjectMapper.mapper.readTree(NetworkObjectMapper.mapper.writeValueAsString(param)).path("foncCode").asText()
                if (down) throw DataSource.NetworkException(IOException("down"))
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        control))

    @Test
    fun `a failed revocation keeps the subscription, an accepted one drops it`() {
        cache.put("subscriptionControl", JsonSubscriptionControlResponse("1", "0", "FR7600020002", "TEL1", "0612345678"))
        down = true
        // The source throws, so the revocation fails and the cached IBAN must stay in place.
        trigger.execute()
        assertEquals("FR7600020002", control.selectedIban())

        down = false
        // This time the source accepts, so the cached control is expected to be gone.
        trigger.execute()
        assertEquals(null, control.selectedIban())
        assertEquals(listOf("failed", "revoked"), shown)
        // Both attempts, failed and accepted, send foncCode "310".
        assertEquals(listOf("310", "310"), sent)
    }
}
