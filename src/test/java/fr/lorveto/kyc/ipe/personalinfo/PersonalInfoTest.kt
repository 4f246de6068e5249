/*
 * Checks the personal information block of the profile by running PersonalInfoInteractor over the
 * real repository and presenter, with a fake data source and a proxy view. Each call of interactor
 * builds a fresh stack, with its own CacheManager, around one JSON answer, so nothing carries over
 * between loads. load() drives the view through a loader, status, page, banner and notice sequence
 * that the tests compare name by name. The page URL comes from the pro KYC endpoint set on the
 * EndpointResolver plus the two coercion steps.
 */
package fr.lorveto.kyc.ipe.personalinfo

import androidx.collection.SimpleArrayMap
import fr.lorveto.kyc.ipe.interactor.KycOriginScreen
import fr.lorveto.kyc.ipe.interactor.OriginScreen
import fr.lorveto.kyc.ipe.personalinfo.infrastructure.PersonalInfoPresenter
import fr.lorveto.kyc.ipe.personalinfo.infrastructure.PersonalInfoView
import fr.lorveto.kyc.ipe.personalinfo.interactor.PersonalInfoInteractor
import fr.lorveto.kyc.ipe.repository.GlobalSolicitationsRepository
import fr.lorveto.kyc.ipe.repository.JsonGetGlobalSolicitationsRequest
import fr.lorveto.kyc.ipe.repository.JsonGetGlobalSolicitationsResponse
import fr.lorveto.kyc.ipe.repository.ResponseMessageCodeTransformer
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The profile's "my personal information" block: the bank's solicitations decide the status, the banner and the update page. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoTest {

    private val shown = mutableListOf<String>()
    /**
     * A null answer makes the source throw NetworkException, which load() turns into
     * showUnavailable.
     */
    private fun interactor(answer: String?) = PersonalInfoInteractor(
        GlobalSolicitationsRepository(object : DataSource<JsonGetGlobalSolicitationsRequest, JsonGetGlobalSolicitationsResponse> {
            override fun validate(param: JsonGetGlobalSolicitationsRequest) {}
            override fun execute(param: JsonGetGlobalSolicitationsRequest): JsonGetGlobalSolicitationsResponse =
                NetworkObjectMapper.mapper.readValue(answer ?: throw DataSource.NetworkException("down"), JsonGetGlobalSolicitationsResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        }, ResponseMessageCodeTransformer()),
        object : KycOriginScreen { override fun resolveOriginName(origin: OriginScreen) = origin.name },
        PersonalInfoPresenter(Proxy.newProxyInstance(PersonalInfoView::class.java.classLoader, arrayOf(PersonalInfoView::class.java)) { _, m, args ->
            shown += if (m.name.startsWith("open")) "${m.name} ${args!![0]}" else m.name; null } as PersonalInfoView,
            RuntimeEnvironment.getApplication().resources, LocalDateConverter()),
        ApplicationName.MESCOMPTES, sessionOf(ProfileType.PRO),
        EndpointResolver().apply { setEndpoints(mapOf(ServiceEndpoint.KNOW_YOUR_CUSTOMER_PRO to VersioningUrl("/kyc/pro?x=1"))) }, "https://bank")

    /**
     * A null step is written as JSON null; the priority is always solicitationData, and only the
     * data solicitation carries solicitationStatus.
     */
    private fun answer(dataStep: String?, dataCode: String, docStep: String?, docCode: String) =
        """{"data":{"prioritySolicitation":"solicitationData","solicitationData":{"coercition":{"status":${dataStep?.let { "\"$it\"" }}},"responseMessageCode":"$dataCode","solicitationStatus":"OK"},
           "solicitationDoc":{"coercition":{"status":${docStep?.let { "\"$it\"" }}},"responseMessageCode":"$docCode","remediatedDate":"01/02/2024"}}}"""

    @Test
    fun `a pending data solicitation opens the segment's update page with both steps, and a document one asks for documents`() {
        interactor(answer("ETAPE_2", "", "ETAPE_3", "")).load()

        // With steps pending, the page opens externally with solData=ETAPE_2 and solDoc=ETAPE_3
        // appended, and showDocumentsRequest follows the banner.
        assertEquals(listOf("showLoader", "showStatus", "openExternalUrl https://bank/kyc/pro?x=1&solData=ETAPE_2&solDoc=ETAPE_3", "showBanner", "showDocumentsRequest", "hideLoader"), shown)
    }

    @Test
    fun `with nothing pending the bank's message codes choose the status and banner, and no answer shows unavailable`() {
        interactor(answer(null, "CUSTOMER_ALREADY_UPDATED", null, "CUSTOMER_ALREADY_REMEDIATED")).load()
        interactor(answer(null, "READ_ONLY", null, "COLLECT_EXHAUSTED")).load()
        interactor(null).load()

        // Without steps, the same URL carries solData=null and solDoc=null but opens in the web
        // view, and clearNotice replaces the documents request for both sets of codes; with no
        // answer, the load stops at showUnavailable without hideLoader.
        assertEquals(listOf("showLoader", "showStatus", "openWebView https://bank/kyc/pro?x=1&solData=null&solDoc=null", "showBanner", "clearNotice", "hideLoader",
            "showLoader", "showStatus", "openWebView https://bank/kyc/pro?x=1&solData=null&solDoc=null", "showBanner", "clearNotice", "hideLoader",
            "showLoader", "showUnavailable"), shown)
    }
}
