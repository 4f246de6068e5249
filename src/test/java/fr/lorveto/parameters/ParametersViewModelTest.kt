/*
 * Builds the settings view model on real repositories and interactors whose network sources are
 * replaced, then reads each section's state flow. The fields phone, keyPassEnabled, aggregation
 * and hubEntries feed the fakes, and a null field makes its fake throw failed. A test therefore
 * sets each section's outcome before calling viewModel. The view model runs on
 * Dispatchers.Unconfined, and the tests expect its first loads to be done as soon as the
 * constructor returns. The solicitation and e-mail sources always throw offline. After changing
 * the fields, a test reloads single sections through the view model's public load methods.
 */
package fr.lorveto.parameters

import android.os.Bundle
import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.aggregation.repository.ClientTypeResult
import fr.lorveto.aggregation.repository.MessageCountResult
import fr.lorveto.authentication.entity.ActivationResult
import fr.lorveto.authentication.entity.InfoAccount
import fr.lorveto.authentication.entity.InfoClient
import fr.lorveto.authentication.entity.InfoClientLight
import fr.lorveto.authentication.entity.MoralIdKpi
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.extrabankingservices.hub.domain.HubFeature
import fr.lorveto.extrabankingservices.hub.interactor.HubEntriesInteractor
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.EmailInformationTransformer
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.interactor.KeypassConfigSynchronizer
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig
import fr.lorveto.kyc.ipe.interactor.KycOriginScreen
import fr.lorveto.kyc.ipe.interactor.OriginScreen
import fr.lorveto.kyc.ipe.repository.GlobalSolicitationsRepository
import fr.lorveto.kyc.ipe.repository.ResponseMessageCodeTransformer
import fr.lorveto.parameters.interactor.ParametersInteractor
import fr.lorveto.parameters.presentation.AggregationDisplayModel
import fr.lorveto.parameters.presentation.AggregationUiState
import fr.lorveto.parameters.presentation.DisplayModelMapper
import fr.lorveto.parameters.presentation.EmailStatusUiState
import fr.lorveto.parameters.presentation.KeyPassDisplayModel
import fr.lorveto.parameters.presentation.KeyPassRedirection
import fr.lorveto.parameters.presentation.KeyPassStatusUiState
import fr.lorveto.parameters.presentation.ParametersViewModel
import fr.lorveto.parameters.presentation.PersonalInfoUiState
import fr.lorveto.parameters.presentation.PhoneNumberDisplayModel
import fr.lorveto.parameters.presentation.PhoneNumberStatus
import fr.lorveto.parameters.presentation.PhoneNumberUiState
import fr.lorveto.parameters.presentation.PhoneStatusUiState
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.phonenumber.PhoneNumberInfo
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassApi
import fr.lorveto.shared.network.exception.BadResponseException
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import net.norvemex.mescomptes.R
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

/**
 * The settings screen's sections: the key pass status (with the phone settings to update first), the phone
 * number's status, the aggregation, the extra-banking entry, the e-mail and the personal information, each
 * loaded from the bank, or hidden / shown as unavailable when the bank can't answer.
 */
@RunWith(RobolectricTestRunner::class)
class ParametersViewModelTest {

    /**
     * Info returned by loadInfo. A null value makes that call throw failed, which the screen shows
     * as no phone number.
     */
    private var phone: PhoneNumberInfo? = PhoneNumberInfo(
        PhoneStatus.UPDATED, "+33", "612345678", "Jo Doe", "1 rue de la Paix", "75001", "Paris", LocalDate.of(2026, 1, 1), LocalDate.of(2025, 12, 1)
    )
    /**
     * Answer of getIsEnabled. true gives the activated key pass, false the inactive one, and null
     * a thrown failure with a hidden key pass section.
     */
    private var keyPassEnabled: Boolean? = true
    /**
     * First argument of the authenticated user's InfoClient. A null value makes the getter throw,
     * and the screen then shows a disabled aggregation.
     */
    private var aggregation: Boolean? = true
    /**
     * Returned by the hub interactor. Across the tests, a cashback entry needing an action gives
     * Error, one needing none gives Empty, and an empty list gives Idle.
     */
    private var hubEntries: List<HubFeature> = listOf(HubFeature.Disabled, HubFeature.CashbackFeature(isActionRequired = true))

    /**
     * Thrown by the sources that never answer in these tests.
     */
    private val offline = DataSource.NetworkException("offline")
    /**
     * Thrown by the fakes whose backing field is null.
     */
    private val failed = BadResponseException("answer")

    /**
     * Returns a dynamic proxy that answers every method call by its name alone, ignoring the
     * arguments. The unchecked cast holds because the proxy implements only type.
     */
    private fun <T> proxy(type: Class<T>, answer: (String) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> answer(m.name) } as T

    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /** The key pass of this device with the 2022 key pass flag off: the legacy key pass, here available. */
    private val status = StatusChecker(
        untouched(KeypassRewriteManager::class.java),
        object : KeyPassApi {
            // Only isAvailable returns. Any other member throws UnsupportedOperationException if
            // the status check reaches it.
            override val isAvailable get() = true
            override fun isLinked(teleID: String?) = throw UnsupportedOperationException()
            override val bundle: Bundle? get() = throw UnsupportedOperationException()
            override val userId: String? get() = throw UnsupportedOperationException()
            override fun refresh() = throw UnsupportedOperationException()
        },
        untouched(StatusRepository::class.java),
        untouched(ProfileInteractor::class.java), untouched(KeyPassConfig::class.java), untouched(DeviceInfoManager::class.java),
        object : FeatureFlipper(object : FeatureFlagSource {
            // Feature values fall back to each caller's default.
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
        }, true, emptyList(), sessionOf(ProfileType.PART)) {
            // Every flag reads as off, whatever the source holds.
            override fun isEnabled(feature: FeatureFlag) = false
        },
        untouched(KeyPassStatusChecker::class.java)
    )

    /**
     * Builds a fresh view model that reads the fields as they are at the moment each fake is
     * called.
     */
    private fun viewModel() = ParametersViewModel(
        Dispatchers.Unconfined,
        ParametersInteractor(
            GlobalSolicitationsRepository(
                object : DataSource<fr.lorveto.kyc.ipe.repository.JsonGetGlobalSolicitationsRequest, fr.lorveto.kyc.ipe.repository.JsonGetGlobalSolicitationsResponse> {
                    override fun validate(param: fr.lorveto.kyc.ipe.repository.JsonGetGlobalSolicitationsRequest) = Unit
                    override fun execute(param: fr.lorveto.kyc.ipe.repository.JsonGetGlobalSolicitationsRequest) = throw offline
                }, CacheManager(SimpleArrayMap(), 1_000L), reporter, ResponseMessageCodeTransformer()
            ),
            proxy(PhoneNumberSessionRepository::class.java) { if (it == "loadInfo") phone ?: throw failed else throw UnsupportedOperationException(it) },
            EmailInformationRepository(
                object : DataSource<Unit, fr.lorveto.fiabilisationemail.common.emailinformation.repository.JsonEmailInformation> {
                    override fun validate(param: Unit) = Unit
                    // Like the solicitations source, the e-mail source throws on every call. The
                    // second test expects the e-mail section hidden.
                    override fun execute(param: Unit) = throw offline
                }, CacheManager(SimpleArrayMap(), 1_000L), reporter, untouched(EmailInformationTransformer::class.java)
            ),
            object : HubEntriesInteractor { override fun getEntries() = hubEntries },
            untouched(KeypassConfigSynchronizer::class.java),
            untouched(KeypassRewriteManager::class.java),
            proxy(StatusRepository::class.java) { if (it == "getIsEnabled") keyPassEnabled ?: throw failed else throw UnsupportedOperationException(it) },
            status,
            object : AuthenticationRepository {
                // The first InfoClient argument comes from aggregation, and the other three are
                // fixed false. A null aggregation makes this getter throw failed.
                override val authenticatedUser get() = InfoClient(aggregation ?: throw failed, false, false, false)
                override val authenticationCredentials: ActivationResult get() = throw UnsupportedOperationException()
                override val authenticationSession: InfoClientLight get() = throw UnsupportedOperationException()
                override val connectionInfos: List<InfoAccount> get() = throw UnsupportedOperationException()
                override val connectionItems: List<MoralIdKpi> get() = throw UnsupportedOperationException()
                override val bankId: Int? get() = throw UnsupportedOperationException()
                override val isAuthenticated: Boolean get() = throw UnsupportedOperationException()
                override val unreadMessageCount: MessageCountResult get() = throw UnsupportedOperationException()
                override val clientTypeResult: ClientTypeResult get() = throw UnsupportedOperationException()
                override val messageCountResult: MessageCountResult get() = throw UnsupportedOperationException()
                override fun logout() = throw UnsupportedOperationException()
            }
        ),
        object : KycOriginScreen { override fun resolveOriginName(origin: OriginScreen) = origin.name },
        DisplayModelMapper(untouched(KeypassRewriteManager::class.java))
    )

    @Test
    fun `the settings show each section as the bank gives it`() {
        val screen = viewModel()

        // getIsEnabled true on an available device gives the activated label, the enabled flag and
        // the redirection to the phone settings.
        assertEquals(KeyPassStatusUiState.Ready(KeyPassDisplayModel(
            R.string.parameters_keypass_activated_label, true, KeyPassRedirection.PhoneSettingsRedirection)), screen.keyPassState.value)
        // An UPDATED phone keeps its status and gets the updated label.
        assertEquals(PhoneNumberUiState.PhoneNumberStatusUiState(PhoneNumberDisplayModel(R.string.phone_number_updated, PhoneNumberStatus.UPDATED)),
            screen.phoneNumberStatus.value)
        assertEquals(AggregationUiState.Ready(AggregationDisplayModel(
            R.string.parameters_aggregation_enabled_label, R.string.parameters_aggregation_enabled_description)), screen.aggregationState.value)
        // The assertion message names the case: the hub list holds a cashback entry with
        // isActionRequired true, and that maps to Error.
        assertEquals("a cashback needing an action", PhoneStatusUiState.Error, screen.extraBankingState.value)
    }

    @Test
    fun `sections the bank can't give are hidden or shown as off`() {
        // All four inputs now fail or are empty before the view model is built, so its first loads
        // see them.
        phone = null
        keyPassEnabled = null
        aggregation = null
        hubEntries = emptyList()
        val screen = viewModel()

        assertEquals(KeyPassStatusUiState.Hidden, screen.keyPassState.value)
        assertEquals(PhoneNumberUiState.NoPhoneNumber, screen.phoneNumberStatus.value)
        // A failing user lookup doesn't hide the aggregation section; it shows the disabled texts.
        assertEquals(AggregationUiState.Ready(AggregationDisplayModel(
            R.string.parameters_aggregation_disabled_label, R.string.parameters_aggregation_disabled_description)), screen.aggregationState.value)
        assertEquals(PhoneStatusUiState.Idle, screen.extraBankingState.value)
        assertEquals(EmailStatusUiState.Hidden, screen.mailState.value)
        assertEquals(PersonalInfoUiState.Unavailable, screen.personalInfoVisibility.value)

        // phone is null at this point, so the elvis branch builds a BLOCKED info from scratch. The
        // copy branch would only run if phone were still set.
        phone = phone?.copy(status = PhoneStatus.BLOCKED) ?: PhoneNumberInfo(
            PhoneStatus.BLOCKED, "+33", "612345678", "Jo Doe", "1 rue", "75001", "Paris", LocalDate.of(2026, 1, 1), LocalDate.of(2025, 12, 1))
        keyPassEnabled = false
        hubEntries = listOf(HubFeature.CashbackFeature(isActionRequired = false))
        // The same view model reloads three sections, reading the new field values. Running on
        // Unconfined, each reload has set its state before the assertions.
        screen.getPhoneNumber()
        screen.loadKeyPass()
        screen.initShowExtraBankingEntry()
        // A BLOCKED phone maps to the needed-action label and the REQUIRED_ACTION status.
        assertEquals(PhoneNumberUiState.PhoneNumberStatusUiState(PhoneNumberDisplayModel(R.string.phone_number_needed_action, PhoneNumberStatus.REQUIRED_ACTION)),
            screen.phoneNumberStatus.value)
        // getIsEnabled false gives the not-activated label, a false flag and no redirection.
        assertEquals(KeyPassStatusUiState.Ready(KeyPassDisplayModel(
            R.string.parameters_keypass_not_activated_label, false, KeyPassRedirection.NoRedirection)), screen.keyPassState.value)
        // A lone cashback entry with no action required maps to Empty.
        assertEquals(PhoneStatusUiState.Empty, screen.extraBankingState.value)
    }
}
