package fr.lorveto.bellaren.card.cartevirtuelle.subscription

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.interactor.EligibilityResult
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.repository.EligibilityRepositoryFactory
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.repository.JsonVirtualCardSubscriptionEligibilityResponse
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.repository.VirtualCardSubscriptionEligibilityRepository
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource2
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor
import fr.lorveto.shared.android.network.fingerprint.FingerprintResult
import fr.lorveto.shared.android.network.fingerprint.FingerprintState
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VirtualCardEligibilityRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val cacheManager = CacheManager(SimpleArrayMap(), 1_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }

    private fun dataSourceFactory() = DataSourceFactory(
        sessionOf(ProfileType.PART),
        OkHttpClient(),
        NetworkObjectMapper.mapper,
        cacheManager,
        EndpointResolver(),
        GlobalErrorHandler(
            NetworkObjectMapper.mapper,
            FingerprintHandler(object : FingerprintInteractor {
                override fun awaitResult() = FingerprintResult.Retry
                override fun updateState(state: FingerprintState) {}
            }),
            WafErrorHandler(WafErrorPresenter(context.resources, object : WafErrorView {
                override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) {}
            }))
        )
    )

    private fun repositoryAnswering(response: JsonVirtualCardSubscriptionEligibilityResponse) =
        VirtualCardSubscriptionEligibilityRepository(
            MockDataSource2(ServiceEndpoint.WS_VIRTUALCARD_SUBSCRIPTION_ELIGIBILITY, response),
            cacheManager,
            reporter
        )

    @Test
    fun `the mocked subscription service built by the factory answers eligible`() {
        val repository = EligibilityRepositoryFactory().createRepository(
            isMocked = true,
            context = context,
            cacheManager = cacheManager,
            factory = dataSourceFactory(),
            exceptionLogger = reporter,
            apimMediaHeaderGenerator = MediaHeaderGenerator(false, ApplicationName.MESCOMPTES),
            baseUrl = "https://localhost/",
        )

        val result = repository.checkEligibility() as EligibilityResult.Eligible

        assertEquals("2b3d6a6f-f814-4a8c-b87a-5379bfbacc17", result.data.journeyId)
        assertEquals(listOf("25180000000090644", "25480000000051734"), result.data.eligibleAccounts.map { it.accountId })
        assertEquals(1000, result.data.card.paymentLimit)
    }

    @Test
    fun `failure codes give their own states and unknown codes keep loading`() {
        fun resultFor(code: Int, message: String?) = repositoryAnswering(
            JsonVirtualCardSubscriptionEligibilityResponse.JsonVirtualCardSubscriptionFailure(code, message)
        ).checkEligibility()

        assertEquals(EligibilityResult.Unknown, resultFor(10401, "x"))
        assertEquals(EligibilityResult.Ineligible("10402", ""), resultFor(10402, null))
        assertEquals(EligibilityResult.Ineligible("10406", "no account"), resultFor(10406, "no account"))
        assertEquals(EligibilityResult.Disabled, resultFor(10404, null))
        assertEquals(EligibilityResult.Empty, resultFor(10405, null))
        assertEquals(EligibilityResult.Loading, resultFor(500, null))
    }
}
