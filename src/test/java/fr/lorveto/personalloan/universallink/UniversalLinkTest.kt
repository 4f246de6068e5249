/*
 * Tests entry through a partner link. UniversalLinkInteractor stores the URL's five query
 * parameters in UniversalLinkRepository. checkEligibility then loads the catalogue through
 * CatalogLoader and runs EligibilityCheckService with the stored link. The MY_MOBILITY flag is set
 * to 1 before any call. storeUrlParameters returns true for a complete link and false for one
 * missing a parameter. checkEligibility returns true after a check and null when the catalogue
 * cannot be loaded.
 */
package fr.lorveto.personalloan.universallink

import androidx.collection.SimpleArrayMap
import fr.lorveto.personalloan.catalog.interactor.CatalogLoader
import fr.lorveto.personalloan.catalog.repository.CatalogRepository
import fr.lorveto.personalloan.catalog.repository.JsonPersonalLoanGetCatalogResponse
import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.eligibility.interactor.EligibilityCheckService
import fr.lorveto.personalloan.eligibility.repository.EligibilityCheckRepository
import fr.lorveto.personalloan.eligibility.repository.JsonPersonalLoanEligibilityCheckResponse
import fr.lorveto.personalloan.eligibility.repository.PersonalLoanEligibilityCheckParams
import fr.lorveto.personalloan.universallink.interactor.UniversalLinkInteractor
import fr.lorveto.personalloan.universallink.repository.UniversalLinkRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Personal loan opened from a partner's link (mobility): the link's project is kept, then the catalogue and eligibility are checked. */
@RunWith(RobolectricTestRunner::class)
class UniversalLinkTest {

    private val link = UniversalLinkRepository()
    private val state = LoanState()
    private val checked = mutableListOf<PersonalLoanEligibilityCheckParams>()
    /**
     * When true, the catalogue source throws SimpleNetworkException instead of parsing the
     * one-family catalogue.
     */
    private var catalogDown = false
    private val reporter = object : ErrorReporter by untouched(ErrorReporter::class.java) {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
    }
    private val interactor = UniversalLinkInteractor(
        link,
        FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.MY_MOBILITY, 1) },
        CatalogLoader(CatalogRepository(object : DataSource<Unit, JsonPersonalLoanGetCatalogResponse> {
            override fun validate(param: Unit) {}
            override fun execute(param: Unit): JsonPersonalLoanGetCatalogResponse = NetworkObjectMapper.mapper.readValue(
                if (catalogDown) throw SimpleNetworkException("down") else
                    """{"familles":[{"libFamillePret":"Auto","libMarketCommentaire":"","objetPret":[{"idObjetPret":"AUTO","libObjetPret":"Voiture","dureeMin":12,"dureeMax":84,"montantMin":1500,"montantMax":75000}]}]}""",
                JsonPersonalLoanGetCatalogResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter), state),
        EligibilityCheckService(EligibilityCheckRepository(object : DataSource<PersonalLoanEligibilityCheckParams, JsonPersonalLoanEligibilityCheckResponse> {
            override fun validate(param: PersonalLoanEligibilityCheckParams) {}
            // Answers with code 001 and project PRJ-5, and records each request so the tests can
            // count checks.
            override fun execute(param: PersonalLoanEligibilityCheckParams) = JsonPersonalLoanEligibilityCheckResponse("001", "PRJ-5").also { checked += param }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter), state, link)
    )

    @Test
    fun `a complete link is kept and its purpose checked with the partner's project`() {
        // All five parameters are present: purpose, amount, duration, partner and partner project.
        assertEquals(true, interactor.storeUrlParameters("https://m.example/pret?idObjetPret=AUTO&amount=12000&duration=48&partnerId=MOB&partnerProjectId=P-77"))
        assertEquals(true, interactor.checkEligibility())
        assertEquals(listOf("AUTO", "MOB", "P-77"), checked.single().purpose.run { listOf(loanItemId, partnerId, partnerProjectId) })
        assertEquals(listOf("12000", "48"), listOf(link.amount, link.duration))
        // The check fills the state: the purpose becomes loanId and the returned project id lands
        // in insuranceName.
        assertEquals(listOf("AUTO", "PRJ-5"), listOf(state.loanId, state.insuranceName))
    }

    @Test
    fun `a link missing one parameter is refused and keeps the earlier one, without a catalogue nothing is checked`() {
        interactor.storeUrlParameters("https://m.example/pret?idObjetPret=AUTO&amount=12000&duration=48&partnerId=MOB&partnerProjectId=P-77")
        // The link has no partnerProjectId, so it is refused and the stored purpose stays AUTO
        // rather than TRAVAUX.
        assertEquals(false, interactor.storeUrlParameters("https://m.example/pret?idObjetPret=TRAVAUX&amount=5000&duration=24&partnerId=MOB"))
        assertEquals("AUTO", link.idObjetPret)
        catalogDown = true
        // A catalogue failure yields null, and no eligibility request is made.
        assertEquals(null, interactor.checkEligibility())
        assertEquals(0, checked.size)
    }
}
