/*
 * Checks the marketing preferences dashboard from the consents read to what its view is told. A
 * real DashboardPresenter is built over the dashboard interactor, a repository with an in-memory
 * source and the real mappers. `shown` records what the view is told: the string "technical error"
 * or "error", or the whole item list. The source throws a NetworkException while `purposes` is
 * null. Otherwise it wraps `purposes` in a JSON purpose array, so each test sets `purposes` and
 * calls refresh(). The session is a proxy, and the feature flipper has the partner and custom
 * consent flags on. All assertions read `shown` and `asked` right after refresh() returns.
 */
package net.norvemex.mescomptes.preferencesmarketing

import androidx.collection.SimpleArrayMap
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardItem
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardPresenter
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardView
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.PreferencesDashboardPresenter
import fr.lorveto.onetrust.preferencemarketing.dashboard.interactor.PreferencesMarketingDashboardInteractor
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.JsonPreferencesMarketingReadResponse
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingReadParam
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import java.lang.reflect.Proxy
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.preferencesmarketing.detail.ConsentLabelMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The marketing preferences dashboard: the consents of each shown group, read from the consents service, with their channel and status. */
@RunWith(RobolectricTestRunner::class)
class MarketingPreferencesDashboardTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds error strings or whole item lists, one entry per display call.
     */
    private val shown = mutableListOf<Any>()
    /**
     * Every read parameter, recorded even when the read then fails.
     */
    private val asked = mutableListOf<PreferencesMarketingReadParam>()
    /**
     * JSON objects separated by commas, without the brackets. Null makes the source throw as if
     * there were no network.
     */
    private var purposes: String? = null
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * A dynamic proxy answers only isBiometricEnabled (false) and getSegment (PART). Any other
     * member throws UnsupportedOperationException with its name, so an unexpected session read
     * fails the test.
     */
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        when (m.name) {
            "isBiometricEnabled" -> false
            "getSegment" -> ProfileType.PART
            else -> throw UnsupportedOperationException(m.name)
        }
    } as SessionStore
    /**
     * The flag source returns the given default for every int and false for every boolean.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session).apply {
        // Both flags at 1 are what let the partner and custom groups appear in the expected list.
        setFeatureState(FeatureFlag.CONSENT_PARTNER, 1)
        setFeatureState(FeatureFlag.CONSENT_CUSTOM, 1)
    }

    private val dashboard = DashboardPresenter(PreferencesMarketingDashboardInteractor(session,
        PreferencesMarketingRepository(object : DataSource<PreferencesMarketingReadParam, JsonPreferencesMarketingReadResponse> {
            override fun validate(param: PreferencesMarketingReadParam) = Unit
            override fun execute(param: PreferencesMarketingReadParam): JsonPreferencesMarketingReadResponse {
                asked += param
                // Throwing before parsing sends the dashboard down its failure path.
                val json = purposes ?: throw DataSource.NetworkException("no network")
                // For example, purposes = "{...},{...}" becomes {"purpose":[{...},{...}]}.
                return NetworkObjectMapper.mapper.readValue("""{"purpose":[$json]}""", JsonPreferencesMarketingReadResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter, "BRAND", "preferences", PreferenceMarketingMapper()),
        PreferencesDashboardPresenter(ItemColorProvider(), DescriptionSectionMapper(), ConsentLabelMapper(app.resources, session), app.resources,
            object : DashboardView {
                // Each error kind adds its own string, so the test can tell them apart.
                override fun displayTechnicalError() { shown += "technical error" }
                override fun displayError() { shown += "error" }
                override fun displayContentType(viewModels: List<DashboardItem>) { shown.add(viewModels) }
            }),
        flipper))

    /**
     * With a status, purpose("x","ACTIVE") gives
     * {"label":"x","hasDataPurpose":true,"dataPurpose":{"purposeStatus":"ACTIVE"},"purposeAttribute":{}}.
     * With null, hasDataPurpose is false and the dataPurpose member is left out.
     */
    private fun purpose(label: String, status: String?) =
        """{"label":"$label","hasDataPurpose":${status != null},${status?.let { """"dataPurpose":{"purposeStatus":"$it"},""" } ?: ""}"purposeAttribute":{}}"""

    /**
     * Every expected consent uses the doveGray color; analytics defaults to null.
     */
    private fun consent(name: String, type: String, status: String, separator: Boolean, analytics: String? = null) =
        DashboardItem.ConsentItemViewModel(name, type, status, R.color.doveGray, separator, analytics)

    @Test
    fun `the commercial, partner and custom consents are listed under their groups with their channel and status`() {
        // Six purposes in a mixed order. Two of their labels are absent from the expected list,
        // and the rest come back grouped.
        purposes = listOf(purpose("sc_analogue_email_part", "ACTIVE"), purpose("papernest_traitement", "ACTIVE"), purpose("sc_analogue_sms_part", "ACTIVE"),
            purpose("profilage_sur_mesure_part", "NO_CONSENT"), purpose("sc_partenaire_email_part", "ACTIVE"), purpose("sc_inconnu_part", "ACTIVE"))
            .joinToString(",")
        dashboard.refresh()

        // A single display call. Each group opens with its description, only the first commercial
        // item has its separator set, and a spacer closes the list.
        assertEquals(listOf(listOf(
            DescriptionSectionMapper().buildDescription(fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DescriptionSection.COMMERCIAL),
            consent("sc_analogue_email_part", "E-mail", "Activé", true),
            consent("sc_analogue_sms_part", "SMS", "Activé", false),
            DescriptionSectionMapper().buildDescription(fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DescriptionSection.PARTNER),
            consent("sc_partenaire_email_part", "E-mail", "Activé", false),
            DescriptionSectionMapper().buildDescription(fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DescriptionSection.CUSTOM),
            consent("profilage_sur_mesure_part", "Offres sur mesure", "Désactivé", false, "Personnalisation des offres - Preferences Marketing"),
            DashboardItem.SpacerItem)), shown)
        // Only one read is made, with "01" as its first value.
        assertEquals(listOf(PreferencesMarketingReadParam("01", "BRAND", "preferences")), asked)
    }

    @Test
    fun `a consent whose additional text list is empty is listed like one without texts`() {
        purposes = purpose("sc_analogue_email_part", "ACTIVE")
        dashboard.refresh()
        // Only purposeAttribute changes, to hold an empty additionalText1 array, so any difference
        // between the two displays comes from that field.
        purposes = purposes!!.replace(""""purposeAttribute":{}""", """"purposeAttribute":{"additionalText1":[]}""")
        dashboard.refresh()

        // Two refreshes give two displays, and their equality shows the empty list changes
        // nothing.
        assertEquals(2, shown.size)
        assertEquals(shown[0], shown[1])
    }

    @Test
    fun `an unreachable service and an answer without commercial consents end in the technical error`() {
        // purposes is still null here, so this read fails as unreachable.
        dashboard.refresh()
        // The second read succeeds but holds only a partner consent.
        purposes = purpose("sc_partenaire_email_part", "ACTIVE")
        dashboard.refresh()

        // Both cases give the technical error, never the plain error or a list.
        assertEquals(listOf("technical error", "technical error"), shown)
    }
}
