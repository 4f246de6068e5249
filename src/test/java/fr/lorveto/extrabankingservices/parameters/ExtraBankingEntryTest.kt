/*
 * Tests the state of the extra banking services entry in the settings, computed by
 * ExtraBankingServicesParametersViewModel. entry() builds a fresh chain of view model, hub
 * interactor, cashback status interactor and two repositories over fake JSON sources. The fields
 * eligible, consents and pro decide what those sources and the session answer. entry() clears the
 * shared cache first, then waits for the view model's job and returns the state it produced.
 */
package fr.lorveto.extrabankingservices.parameters

import androidx.collection.SimpleArrayMap
import com.fasterxml.jackson.core.type.TypeReference
import fr.lorveto.cashback.core.eligibility.repository.EligibilityRepository
import fr.lorveto.cashback.core.eligibility.repository.JsonCashbackEligibilityResponse
import fr.lorveto.cashback.core.onetrust.domain.ConsentStatus
import fr.lorveto.cashback.core.onetrust.repository.JsonCashbackOneTrustConsentResponse
import fr.lorveto.cashback.core.onetrust.repository.OneTrustConsentRepository
import fr.lorveto.cashback.enlisted.eligibility.interactor.EligibilityInteractor
import fr.lorveto.extrabankingservices.details.cashback.interactor.CashbackStatusInteractor
import fr.lorveto.extrabankingservices.hub.interactor.DefaultHubEntriesInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings' entry to the extra banking services: hidden when nothing is offered, highlighted while the cashback awaits a consent. */
@RunWith(RobolectricTestRunner::class)
class ExtraBankingEntryTest {

    /**
     * Returned by the proxied session for isBiometricEnabled.
     */
    private var pro = false
    /**
     * Inserted as the "result" of the fake eligibility answer.
     */
    private var eligible = "ELIGIBLE"
    /**
     * JSON list parsed into consent responses. The default joint DELETED_CONSENT entry is expected
     * to give Highlighted.
     */
    private var consents = """[{"joint":true,"status":"DELETED_CONSENT"}]"""
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    // The store's isBiometricEnabled answers whether the profile is a professional one.
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "isBiometricEnabled") pro else throw UnsupportedOperationException(m.name)
    } as SessionStore
    /**
     * The flag source returns each default value, so only CASHBACK, and later
     * CONSENT_CARBON_FOOTPRINT, are switched on explicitly.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
    }, true, emptyList(), session).apply { setFeatureState(FeatureFlag.CASHBACK, 1) }

    /**
     * Clearing the cache before each build lets the field changes made between calls reach the
     * fake sources.
     */
    private fun entry(): ExtraBankingEntryState {
        cache.clear()
        // Dispatchers.Unconfined starts the view model's coroutine on the calling thread.
        val model = ExtraBankingServicesParametersViewModel(Dispatchers.Unconfined, DefaultHubEntriesInteractor(flipper, session,
            CashbackStatusInteractor(EligibilityInteractor(flipper, EligibilityRepository(object : DataSource<Unit, JsonCashbackEligibilityResponse> {
                override fun execute(param: Unit) = NetworkObjectMapper.mapper.readValue("""{"result":"$eligible"}""", JsonCashbackEligibilityResponse::class.java)
                override fun validate(param: Unit) = Unit
            }, cache, reporter)), OneTrustConsentRepository(object : DataSource<ConsentStatus?, List<JsonCashbackOneTrustConsentResponse>> {
                override fun execute(param: ConsentStatus?): List<JsonCashbackOneTrustConsentResponse> =
                    NetworkObjectMapper.mapper.readValue(consents, object : TypeReference<List<JsonCashbackOneTrustConsentResponse>>() {})
                override fun validate(param: ConsentStatus?) = Unit
            }, cache, reporter))))
        // join waits for the job, so state.value is read only after the job has finished.
        runBlocking { model.shouldShowExtraBankingEntry().join() }
        return model.state.value
    }

    @Test
    fun `a consent to give highlights the entry, a subscription shows it plainly`() {
        assertEquals(ExtraBankingEntryState.Highlighted, entry())
        // A single non-joint CONSENT entry is expected to give Visible instead of Highlighted.
        consents = """[{"joint":false,"status":"CONSENT"}]"""
        assertEquals(ExtraBankingEntryState.Visible, entry())
    }

    @Test
    fun `a customer offered nothing, or a professional one, does not see the entry`() {
        // An eligibility answer other than ELIGIBLE alone is expected to hide the entry.
        eligible = "NOT_ELIGIBLE"
        assertEquals(ExtraBankingEntryState.Hidden, entry())
        eligible = "ELIGIBLE"
        // Eligibility is restored and another feature is switched on, so the entry is hidden only
        // because pro is now true.
        flipper.setFeatureState(FeatureFlag.CONSENT_CARBON_FOOTPRINT, 1)
        pro = true
        assertEquals(ExtraBankingEntryState.Hidden, entry())
    }
}
