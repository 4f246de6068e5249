/*
 * Tests IpeScreenInteractor with a data source that returns a priority solicitation taken from a
 * queue, one per real fetch, and counts the fetches. The view is a proxy that records the name of
 * every method called on it and returns null, so the assertions list view calls in order. The
 * feature flipper's source answers false for every boolean and the default for every int, and the
 * second test changes the KYC_IPE state directly between calls.
 */
package fr.lorveto.kyc.ipe

import androidx.collection.SimpleArrayMap
import fr.lorveto.kyc.ipe.infrastructure.KycAwarenessScreenPresenter
import fr.lorveto.kyc.ipe.infrastructure.KycAwarenessView
import fr.lorveto.kyc.ipe.interactor.IpeScreenInteractor
import fr.lorveto.kyc.ipe.interactor.KycOriginScreen
import fr.lorveto.kyc.ipe.interactor.OriginScreen
import fr.lorveto.kyc.ipe.repository.GlobalSolicitationsRepository
import fr.lorveto.kyc.ipe.repository.JsonGetGlobalSolicitationsRequest
import fr.lorveto.kyc.ipe.repository.JsonGetGlobalSolicitationsResponse
import fr.lorveto.kyc.ipe.repository.ResponseMessageCodeTransformer
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The KYC awareness screen: the feature flag decides its buttons, the bank's priority whether the warning shows and the answer is asked again. */
class KycAwarenessScreenTest {

    private val shown = mutableListOf<String>()
    /**
     * The queue is consumed one entry per fetch. A null entry becomes the literal "none" in the
     * JSON, meaning no priority.
     */
    private val answers = ArrayDeque(listOf("solicitationData", null, "solicitationDoc"))
    /**
     * Counts real data source calls, which lets the test see whether the answer came from the
     * cache.
     */
    private var fetches = 0
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))
    /**
     * The origin resolver returns the enum name unchanged. The view proxy returns null, which is
     * acceptable only for methods with no return value.
     */
    private val interactor = IpeScreenInteractor(
        GlobalSolicitationsRepository(object : DataSource<JsonGetGlobalSolicitationsRequest, JsonGetGlobalSolicitationsResponse> {
            override fun validate(param: JsonGetGlobalSolicitationsRequest) {}
            // Each call removes the next queued priority and builds the response around it, with
            // empty solicitation objects.
            override fun execute(param: JsonGetGlobalSolicitationsRequest): JsonGetGlobalSolicitationsResponse { fetches++; return NetworkObjectMapper.mapper.readValue(
                """{"data":{"prioritySolicitation":"${answers.removeFirst() ?: "none"}","solicitationData":{},"solicitationDoc":{}}}""", JsonGetGlobalSolicitationsResponse::class.java) }
        }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        }, ResponseMessageCodeTransformer()),
        KycAwarenessScreenPresenter(Proxy.newProxyInstance(KycAwarenessView::class.java.classLoader, arrayOf(KycAwarenessView::class.java)) { _, m, _ -> shown += m.name; null } as KycAwarenessView),
        object : KycOriginScreen { override fun resolveOriginName(origin: OriginScreen) = origin.name }, flipper)

    @Test
    fun `a priority shows the warning and asks again next time, none shows step four and keeps the answer`() {
        interactor.handleOrigin(OriginScreen.ROP)
        interactor.handleOrigin(OriginScreen.ROP)
        // Expected sequence: the first priority shows the data warning and forces a new fetch next
        // time; the second fetch returns none, which shows step four and is kept, so the third
        // call makes no fetch and the third queue entry stays unused.
        interactor.handleOrigin(OriginScreen.ROP)

        assertEquals(listOf("showDataWarning", "showStepFourDescription", "showStepFourDescription"), shown)
        assertEquals(2, fetches)
    }

    @Test
    fun `the feature flag decides between the next step and the contact screen, and later or continue`() {
        interactor.start()
        interactor.dispatchFeature()
        // setFeatureState changes KYC_IPE between calls. The expected list holds four view calls
        // for these five interactor calls, in the order in which the flag state made them.
        flipper.setFeatureState(FeatureFlag.KYC_IPE, 0)
        interactor.dispatchFeature()
        flipper.setFeatureState(FeatureFlag.KYC_IPE, 1)
        interactor.start()
        interactor.dispatchFeature()

        assertEquals(listOf("showNextStep", "showContinueButton", "showContactScreen", "showKycLaterScreen"), shown)
    }
}
