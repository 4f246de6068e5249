/*
 * Runs AnrMailStatusViewModel over real interactors and repositories with fake data sources, and
 * checks the UI state after loadAnrMailStatus. statusOf builds the whole chain on each call, with
 * its own cache and the given ANR_MAIL_V2 flag state, so each case is independent. The phone
 * status source answers with the given mobile status code, or throws when the code is null. The
 * email source always returns the same address. Dispatchers.Unconfined lets the state be read as
 * soon as loading returns.
 */
package fr.lorveto.anr.presentation

import androidx.collection.SimpleArrayMap
import fr.lorveto.anr.interactor.AnrMailV2Interactor
import fr.lorveto.bellaren.network.model.bnp.phonenumber.status.BnppPhoneNumberStatusReponse
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberStatusRepository
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.JsonEmailInformation
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.builder.EmailInformationBuilder
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.JsonEmailInformationTransformer
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.EmailRepository
import fr.lorveto.fiabilisationemail.mesparametres.interactor.MesParametresInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The mobile number's status in the profile: the number and e-mail under ANR mail v2, blocked first, not eligible without the flag, or the error. */
@RunWith(RobolectricTestRunner::class)
class AnrMailStatusTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Ignores every log call, so failures show up only in the UI state.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }

    /**
     * code is the mobile status sent back by the phone source, or null for a network failure.
     * anrMailV2 is the state given to the flag.
     */
    private fun statusOf(code: String?, anrMailV2: Int): AnrMailStatusUiState {
        // A new cache on each call, so one case never reads an answer stored by another.
        val cache = CacheManager(SimpleArrayMap(), 1000)
        val flags = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            // Booleans also answer their default here, and only ANR_MAIL_V2 is given a state.
            override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.ANR_MAIL_V2, anrMailV2) }
        val viewModel = AnrMailStatusViewModel(
            AnrMailV2Interactor(flags),
            PhoneNumberInteractor(PhoneNumberStatusRepository(object : DataSource<Unit, BnppPhoneNumberStatusReponse> {
                override fun validate(param: Unit) = Unit
                // A string template puts the status code into the JSON. When code is null, the
                // throw fires while the string is being built, before any parsing.
                override fun execute(param: Unit): BnppPhoneNumberStatusReponse = NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"recupererNumero":
                    {"statutMobile":"${code ?: throw DataSource.NetworkException("down")}","indicatifPays":"33","numMobileAnonyme":"06******78","intituleCourrier":"M. JEAN MARTIN",
                    "adresse":"12 RUE DES LILAS","codePostal":"75011","nomCommune":"PARIS","dateFinCodeActivation":"31/12/2026","dateDuJour":"15/12/2026"}}}""", BnppPhoneNumberStatusReponse::class.java)
            }, cache, PhoneNumberStatusMapper(), LocalDateConverter(), reporter), untouched(PhoneNumberRepository::class.java), untouched(PhoneNumberFlow::class.java)),
            MesParametresInteractor(untouched(FeatureFlipper::class.java), untouched(SessionStore::class.java), EmailInformationRepository(object : DataSource<Unit, JsonEmailInformation> {
                override fun validate(param: Unit) = Unit
                override fun execute(param: Unit) = JsonEmailInformation("O", "N", "03", "jean.dupont", "mail.fr", "", "ADDR-1", "4")
            }, cache, reporter, JsonEmailInformationTransformer(EmailInformationBuilder(app.resources))), untouched(EmailRepository::class.java)),
            Dispatchers.Unconfined,
        )
        viewModel.loadAnrMailStatus()
        return viewModel.uiState.value
    }

    @Test
    fun `under ANR mail v2 the number and the e-mail are shown, the number hidden when it is to update`() {
        // Worked example: code 01 with the flag on maps to PENDING, and country code 33 plus the
        // masked number give +33 06******78.
        val pending = statusOf("01", anrMailV2 = 1) as AnrMailStatusUiState.AnrMailV2UiState
        assertEquals("+33 06******78", pending.phoneNumber)
        assertEquals(PhoneStatus.PENDING, pending.phoneNumberStatus)
        assertEquals("jean.dupont@mail.fr", pending.addressEmail)

        // Code 04 leaves the number out of the state, while the state type stays the same.
        assertEquals(null, (statusOf("04", anrMailV2 = 1) as AnrMailStatusUiState.AnrMailV2UiState).phoneNumber)
    }

    @Test
    fun `a number blocked once updated shows blocked even without the flag, otherwise no flag means not eligible, and a failure the error`() {
        // Code 07 gives BlockedUiState even with the flag off.
        assertEquals(AnrMailStatusUiState.BlockedUiState, statusOf("07", anrMailV2 = 0))
        // The same 01 that gave PENDING above becomes NotEligibleUiState once the flag is off.
        assertEquals(AnrMailStatusUiState.NotEligibleUiState, statusOf("01", anrMailV2 = 0))
        // A failing phone source gives ErrorUiState with the flag on.
        assertEquals(AnrMailStatusUiState.ErrorUiState, statusOf(null, anrMailV2 = 1))
    }
}
