/*
 * Tests the feature access presenter behind the profile's paperless entries. entries builds the
 * presenter through FeatureAccess.createFeatureAccessPresenter, with tasks run at once on the
 * calling thread. Its FeatureFlipper reads defaults from the flag source, and two flags are then
 * set explicitly. It also gets a session of the given segment and a ContractSelector over a
 * consent init source that parses init. Each view callback appends a label to shown, so every test
 * asserts the exact sequence of screens and errors across its calls.
 */
package fr.lorveto.demat.featureaccess

import androidx.collection.SimpleArrayMap
import fr.lorveto.demat.cdemat.interactor.ContractSelector
import fr.lorveto.demat.cdemat.repository.ConsentInitRepository
import fr.lorveto.demat.cdemat.repository.JsonStatementsAndDocumentsReceptionConsentInitResponse
import fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessPresenterImpl
import fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessView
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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The profile's paperless entries: opening the online statements or the paperless consent, after the flags, the bank's contracts and the segment. */
@RunWith(RobolectricTestRunner::class)
class PaperlessEntriesAccessTest {

    private val shown = mutableListOf<String>()
    /**
     * One paper-format contract for the consent init answer. Null makes the source throw.
     */
    private var init: String? = """{"contractList":[{"branchCode":"01","holderName":"Jean","relationshipType":"01","format":"PAPIER","relationshipId":"R1","holderId":"H1"}]}"""
    private val view = object : FeatureAccessView {
        override fun openCdemat() { shown += "open cdemat" }
        override fun showOnlineStatementUnavailable() { shown += "online statement unavailable" }
        override fun showCdematUnavailable() { shown += "cdemat unavailable" }
        override fun openOnlineStatement() { shown += "open online statement" }
        // Records the error by its resource entry name, so the tests compare names instead of
        // resource ids.
        override fun showError(messageRes: Int) { shown += "error " + RuntimeEnvironment.getApplication().resources.getResourceEntryName(messageRes) }
    }

    /**
     * { it.run() } runs each submitted task at once, so every outcome has already been recorded in
     * shown when the call returns.
     */
    private fun entries(segment: ProfileType, online: Int, cdemat: Int) = FeatureAccess.createFeatureAccessPresenter({ it.run() }, FeatureAccessPresenterImpl(
        FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
        }, true, emptyList(), sessionOf(segment)).apply { setFeatureState(FeatureFlag.DEMAT_ONLINE_STATEMENT, online); setFeatureState(FeatureFlag.CDEMAT, cdemat) },
        view, sessionOf(segment),
        ContractSelector(ConsentInitRepository(object : DataSource<Unit, JsonStatementsAndDocumentsReceptionConsentInitResponse> {
            override fun validate(param: Unit) {}
            override fun execute(param: Unit) = NetworkObjectMapper.mapper.readValue(init ?: throw DataSource.NetworkException("down"), JsonStatementsAndDocumentsReceptionConsentInitResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        }))))

    @Test
    fun `the online statements open only when their flag is on`() {
        entries(ProfileType.PART, online = 1, cdemat = 0).checkOnlineStatement()
        entries(ProfileType.PART, online = 0, cdemat = 1).checkOnlineStatement()

        // Flag on opens the online statements. Flag off shows the fallback error message instead
        // of an unavailable notice.
        assertEquals(listOf("open online statement", "error shared_error_message_fallback"), shown)
    }

    @Test
    fun `the paperless consent opens with its flag and the bank's contracts, else the error`() {
        entries(ProfileType.PART, online = 0, cdemat = 1).checkCdematAccess()
        entries(ProfileType.PART, online = 1, cdemat = 0).checkCdematAccess()
        // From here on the consent init fetch fails.
        init = null
        entries(ProfileType.PART, online = 0, cdemat = 1).checkCdematAccess()

        // The consent opens only with its flag on and the contracts fetched. Flag off and a failed
        // fetch both end in the fallback error.
        assertEquals(listOf("open cdemat", "error shared_error_message_fallback", "error shared_error_message_fallback"), shown)
    }

    @Test
    fun `the unavailable notice is the online statements' for a pro customer, the paperless consent's otherwise, each under its flag`() {
        entries(ProfileType.PRO, online = 1, cdemat = 1).checkSessionAccess()
        entries(ProfileType.PART, online = 1, cdemat = 1).checkSessionAccess()
        entries(ProfileType.PRO, online = 0, cdemat = 1).checkSessionAccess()
        entries(ProfileType.PART, online = 1, cdemat = 0).checkSessionAccess()

        // Four calls record only two notices. PRO with its flag on gets the online statements'
        // notice and PART gets the consent's. With the matching flag off, nothing is shown.
        assertEquals(listOf("online statement unavailable", "cdemat unavailable"), shown)
    }
}
