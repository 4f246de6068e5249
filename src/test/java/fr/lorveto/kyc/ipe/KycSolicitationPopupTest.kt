/*
 * Checks which KYC coercion screen a check leads to. It drives IpeOriginInteractor end to end
 * through the real repository, cache and presenter, faking only the data source, the origin naming
 * and the navigator. The fake source records each request's origin and parses the JSON held in
 * `answer`. A test therefore sets the bank's answer before each check, then compares the navigator
 * calls in `shown` and the requests in `origins`. KYC_IPE is forced on at construction and can be
 * switched off mid-test.
 */
package fr.lorveto.kyc.ipe

import androidx.collection.SimpleArrayMap
import fr.lorveto.kyc.ipe.infrastructure.CoercionScreenNavigator
import fr.lorveto.kyc.ipe.infrastructure.PrioritySolicitationPresenter
import fr.lorveto.kyc.ipe.interactor.GlobalSolicitationDisplayModel
import fr.lorveto.kyc.ipe.interactor.IpeOriginInteractor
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
import org.junit.Assert.assertEquals
import org.junit.Test

/** The KYC pop-up a screen opens: the bank's priority solicitation and its coercion step decide what is shown. */
class KycSolicitationPopupTest {

    /**
     * JSON body the fake source parses on the next request; while it is null, execute throws
     * NetworkException after the origin has been recorded.
     */
    private var answer: String? = null
    /**
     * Gets one entry per request that reached the data source, so its size shows how many checks
     * skipped the network.
     */
    private val origins = mutableListOf<String>()
    private val shown = mutableListOf<String>()
    /**
     * Every boolean flag reads false and every int flag its default, so only the KYC_IPE state set
     * below decides whether the check runs.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.KYC_IPE, 1) }
    private val interactor = IpeOriginInteractor(
        GlobalSolicitationsRepository(object : DataSource<JsonGetGlobalSolicitationsRequest, JsonGetGlobalSolicitationsResponse> {
            override fun validate(param: JsonGetGlobalSolicitationsRequest) {}
            override fun execute(param: JsonGetGlobalSolicitationsRequest): JsonGetGlobalSolicitationsResponse {
                origins += param.origin
                return NetworkObjectMapper.mapper.readValue(answer ?: throw DataSource.NetworkException("down"), JsonGetGlobalSolicitationsResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        }, ResponseMessageCodeTransformer()),
        object : KycOriginScreen { override fun resolveOriginName(origin: OriginScreen) = origin.name.lowercase() },
        PrioritySolicitationPresenter(object : CoercionScreenNavigator {
            // Records the priority and its status as one string, e.g. DOC with STEP3 gives "DOC
            // STEP3".
            override fun navigate(displayModel: GlobalSolicitationDisplayModel) { shown += "${displayModel.prioritySolicitation} ${displayModel.coercitionStatus}" }
            override fun dismissScreen() { shown += "dismiss" }
        }),
        flipper,
    )
    /**
     * A null priority is written as a JSON null and any other as a quoted string;
     * answer("solicitationDoc", "ETAPE_1", "ETAPE_3") gives a doc priority whose data step is
     * ETAPE_1 and doc step ETAPE_3.
     */
    private fun answer(priority: String?, dataStep: String, docStep: String) {
        answer = """{"data":{"prioritySolicitation":${priority?.let { "\"$it\"" }},"solicitationData":{"coercition":{"status":"$dataStep"}},"solicitationDoc":{"coercition":{"status":"$docStep"}}}}"""
    }

    @Test
    fun `each priority shows the step of its own solicitation, asked again after each answer`() {
        answer("solicitationDoc", "ETAPE_1", "ETAPE_3")
        interactor.checkSolicitation(OriginScreen.CARDS)
        answer("solicitationData", "ETAPE_2", "ETAPE_4")
        interactor.checkSolicitation(OriginScreen.TRANSFER)

        // The doc priority shows ETAPE_3 from solicitationDoc and the data priority ETAPE_2 from
        // solicitationData, so each check uses the step of the solicitation its priority names.
        assertEquals(listOf("DOC STEP3", "DATA STEP2"), shown)
        assertEquals(listOf("cards", "transfer"), origins)
    }

    @Test
    fun `a first step shows only from the pop-up, and no priority or the feature off dismiss`() {
        answer("solicitationData", "ETAPE_1", "ETAPE_1")
        interactor.checkSolicitation(OriginScreen.CARDS)
        interactor.checkSolicitation(OriginScreen.POPUP)
        answer("none", "ETAPE_2", "ETAPE_2")
        interactor.checkSolicitation(OriginScreen.POPUP)
        answer("solicitationDoc", "ETAPE_2", "ETAPE_2")
        interactor.checkSolicitation(OriginScreen.POPUP) // no priority is kept: not asked again
        flipper.setFeatureState(FeatureFlag.KYC_IPE, 0)
        interactor.checkSolicitation(OriginScreen.POPUP)

        // A STEP1 from CARDS dismisses while the same answer from POPUP navigates; a "none"
        // priority and the flag at 0 both dismiss.
        assertEquals(listOf("dismiss", "DATA STEP1", "dismiss", "dismiss", "dismiss"), shown)
        // Only three of the five checks reached the data source.
        assertEquals(3, origins.size)
    }
}
