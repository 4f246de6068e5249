/*
 * Builds a real PhoneNumberViewModel on its real interactors, repositories and mappers, with each
 * network source replaced by an in-memory DataSource that answers fixed JSON, and checks what the
 * view model exposes. The status source gives a masked number and its country code, a dynamic
 * proxy gives the country-code list, the e-mail source gives an address in parts, and the
 * eligibility source parses the mutable eligibility string or throws a network exception when it
 * is null. The three repositories share one CacheManager, so a test that changes a source's answer
 * clears the cache before loading again. The tests read uiState straight after loadPhoneNumberInfo
 * returns, relying on Dispatchers.Unconfined running the work in the calling thread, then check
 * number validation and the Compose screen's validation action.
 */
package fr.lorveto.anr.presentation

import androidx.collection.SimpleArrayMap
import androidx.navigation.compose.rememberNavController
import fr.lorveto.anr.enrollment.interactor.check.NewAnrEligibilityMapper
import fr.lorveto.anr.enrollment.repository.AnrEligibilityRepository
import fr.lorveto.anr.enrollment.repository.JsonEligibilityAnrV2Response
import fr.lorveto.bellaren.network.model.bnp.phonenumber.status.BnppPhoneNumberStatusReponse
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberStatusRepository
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper
import fr.lorveto.compose.legacyui.ComposeHost
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.core.interactors.profile.ProfilePhoneValidationInteractor
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.JsonEmailInformation
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.builder.EmailInformationBuilder
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.JsonEmailInformationTransformer
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.EmailRepository
import fr.lorveto.fiabilisationemail.mesparametres.interactor.MesParametresInteractor
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.util.ResourceStringProvider
import fr.lorveto.shared.entity.phonenumber.PhoneCode
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import kotlinx.coroutines.Dispatchers
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.phonenumber.verification.PhoneNumberStatefulScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** Entering a new mobile number: the current number, country codes, e-mail and channels offered, and the message for a badly formed number. */
@RunWith(RobolectricTestRunner::class)
class NewPhoneNumberEntryTest {

    /**
     * Gives the resources to EmailInformationBuilder and ResourceStringProvider, and the action
     * label looked up in the screen test.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A var read by the eligibility source at each call, so a test can swap the answer. Post not
     * eligible, e-mail and digital key eligible becomes isEligiblePostal = false, isEligibleEmail
     * = true and isEligibleDigitalKey = true in the ready state.
     */
    private var eligibility: String? = """{"codeRetour":"0","data":{"eligibilities":{"post":{"eligible":false},
        "e_mail":{"eligible":true,"activeEmailAddress":"jean.dupont@mail.fr","cardRequired":true},"digital_key":{"eligible":true}}}}"""
    /**
     * Discards every log call; the same reporter goes to all three repositories.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    /**
     * The one cache handed to the status, e-mail and eligibility repositories; the first test
     * clears it before reloading so that the changed eligibility answer is seen.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1000)
    /**
     * Only getPhoneNumbers is answered, with France 33 and Belgique 32; any other method throws
     * UnsupportedOperationException carrying the method name, so an unexpected call on the
     * repository fails the test.
     */
    private val codes = Proxy.newProxyInstance(PhoneNumberRepository::class.java.classLoader, arrayOf(PhoneNumberRepository::class.java)) { _, m, _ ->
        if (m.name == "getPhoneNumbers") listOf(PhoneCode("France", "33"), PhoneCode("Belgique", "32")) else throw UnsupportedOperationException(m.name)
    } as PhoneNumberRepository
    private val viewModel = PhoneNumberViewModel(
        PhoneNumberInteractor(PhoneNumberStatusRepository(object : DataSource<Unit, BnppPhoneNumberStatusReponse> {
            override fun validate(param: Unit) = Unit
            // The ready state expects "+33 06******78": "+", the indicatifPays 33, a space and the
            // masked numMobileAnonyme 06******78.
            override fun execute(param: Unit): BnppPhoneNumberStatusReponse = NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"recupererNumero":
                {"statutMobile":"02","indicatifPays":"33","numMobileAnonyme":"06******78","intituleCourrier":"M. JEAN MARTIN","adresse":"12 RUE DES LILAS",
                "codePostal":"75011","nomCommune":"PARIS","dateFinCodeActivation":"31/12/2026","dateDuJour":"15/12/2026"}}}""", BnppPhoneNumberStatusReponse::class.java)
        }, cache, PhoneNumberStatusMapper(), LocalDateConverter(), reporter), codes, untouched(PhoneNumberFlow::class.java)),
        MesParametresInteractor(untouched(FeatureFlipper::class.java), untouched(SessionStore::class.java), EmailInformationRepository(object : DataSource<Unit, JsonEmailInformation> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit) = JsonEmailInformation("O", "N", "03", "jean.dupont", "mail.fr", "", "ADDR-1", "4")
        }, cache, reporter, JsonEmailInformationTransformer(EmailInformationBuilder(app.resources))), untouched(EmailRepository::class.java)),
        NewAnrEligibilityMapper(AnrEligibilityRepository(object : DataSource<Unit, JsonEligibilityAnrV2Response> {
            override fun validate(param: Unit) {}
            // With eligibility null, the Elvis operator throws a NetworkException instead of
            // parsing, which is how the first test makes the load fail.
            override fun execute(param: Unit): JsonEligibilityAnrV2Response =
                NetworkObjectMapper.mapper.readValue(eligibility ?: throw DataSource.NetworkException("down"), JsonEligibilityAnrV2Response::class.java)
        }, cache, reporter)),
        untouched(ProfilePhoneValidationInteractor::class.java),
        untouched(StatusChecker::class.java),
        Dispatchers.Unconfined,
        ResourceStringProvider(app.resources),
    )

    @Test
    fun `the screen shows the current number, the country codes, the e-mail and the channels the bank offers, or the error without them`() {
        viewModel.loadPhoneNumberInfo()
        // A successful load joins the number, both country codes, the e-mail and the three
        // eligibilities into one ready state.
        assertEquals(PhoneNumberInfoUiState.PhoneNumberInfoReadyUiState("+33 06******78", listOf(PhoneCode("France", "33"), PhoneCode("Belgique", "32")),
            "jean.dupont@mail.fr", isEligiblePostal = false, isEligibleEmail = true, isEligibleDigitalKey = true), viewModel.uiState.value)

        // Both steps are needed: without cache.clear() the second load could reuse the eligibility
        // stored by the first.
        eligibility = null
        cache.clear()
        viewModel.loadPhoneNumberInfo()
        // A failing eligibility call gives the bare ErrorUiState, with none of the data that did
        // load.
        assertEquals(PhoneNumberInfoUiState.ErrorUiState, viewModel.uiState.value)
    }

    @Test
    fun `a French number must be a mobile of ten digits, a foreign one at least four and not starting with 0, each with its own message`() {
        // French code 33: ten digits (0612345678) pass, nine (061234567) fail.
        assertEquals(true, viewModel.validatePhoneNumber("33", "0612345678"))
        assertEquals(false, viewModel.validatePhoneNumber("33", "061234567"))
        // An incomplete 0712 gets no message yet, while a ten-digit 0112345678 that is not a
        // mobile gets the French error.
        assertNull(viewModel.validatePhoneNumberError("33", "0712"))
        assertEquals("Le numéro de téléphone saisi est incorrect.", viewModel.validatePhoneNumberError("33", "0112345678"))
        // Foreign code 32: four digits (4701) pass, three (470) fail, and a leading 0 (0470) gets
        // the separate international message.
        assertEquals(true, viewModel.validatePhoneNumber("32", "4701"))
        assertEquals(false, viewModel.validatePhoneNumber("32", "470"))
        assertEquals("Le numéro de téléphone international saisi est incorrect.", viewModel.validatePhoneNumberError("32", "0470"))
    }

    @Test
    fun `a well formed number typed on the screen, with the code shown, enables the key pass validation`() {
        // Hosts the stateful screen on the same view model, with status UPDATED and no-op back and
        // close handlers.
        val host = ComposeHost {
            PhoneNumberStatefulScreen(navController = rememberNavController(), phoneNumberViewModel = viewModel,
                phoneNumberStatus = PhoneStatus.UPDATED, onBackPressed = {}, onCloseClick = {})
        }
        // A well-formed ten-digit French mobile is typed, and the action labelled
        // phone_number_validate_digital_key_action must then be enabled.
        host.type("0612345678")
        assertTrue(host.isEnabled(host.clickable(app.getString(R.string.phone_number_validate_digital_key_action))))
    }
}
