/*
 * Checks the e-mail activation code screen across a refused code and an accepted one, using a
 * single screen instance. The EmailActivationCodeViewModel gets three interactors. The activation
 * source records each submitted code and answers with whatever `answer` holds at call time. The
 * status source answers a fixed number and country code. The e-mail information source answers a
 * fixed JsonEmailInformation. The test changes `answer` before each Valider, so the same screen
 * sees both outcomes. The screen sits in a NavHost with the success route, so the text of that
 * destination shows that navigation happened.
 */
package net.norvemex.mescomptes.phonenumber.verification

import android.os.Looper
import androidx.collection.SimpleArrayMap
import androidx.compose.material3.Text
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import fr.lorveto.anr.presentation.activation.EmailActivationCodeViewModel
import fr.lorveto.anr.presentation.status.PhoneNumberStatusRoute
import fr.lorveto.bellaren.network.model.bnp.phonenumber.activation.BnppPhoneActivationStatusReponse
import fr.lorveto.bellaren.network.model.bnp.phonenumber.activation.BnppPhoneCodeActivation
import fr.lorveto.bellaren.network.model.bnp.phonenumber.status.BnppPhoneNumberStatusReponse
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberActivationRepository
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberStatusRepository
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper
import fr.lorveto.compose.legacyui.ComposeHost
import fr.lorveto.core.interactors.phonenumber.PhoneActivationInteractor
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
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Activating the new mobile number in the ANR v2 flow with the code sent to the e-mail address: a wrong code told, the right one leads to the success page. */
@RunWith(RobolectricTestRunner::class)
class EmailActivationCodeTest {

    /**
     * Supplies the resources that the e-mail information builder needs.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every activation code that reached the source, in submission order.
     */
    private val codes = mutableListOf<String>()
    /**
     * JSON members without the outer braces; execute wraps them. This is a var read on each call,
     * so reassigning it changes only later answers.
     */
    private var answer = """"codeRetour":"0","data":{"activerNumero":{"nbEssai":1,"statutCodeActivation":"02","statutTelephone":"02"}}"""
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Built when the test instance is created, with Dispatchers.Unconfined, so coroutines started
     * on it begin in the calling thread.
     */
    private val viewModel = EmailActivationCodeViewModel(
        PhoneActivationInteractor(PhoneNumberActivationRepository(object : DataSource<BnppPhoneCodeActivation, BnppPhoneActivationStatusReponse> {
            override fun validate(param: BnppPhoneCodeActivation) = Unit
            override fun execute(param: BnppPhoneCodeActivation): BnppPhoneActivationStatusReponse {
                // The code is recorded before the answer is parsed, so a refused code is still
                // counted.
                codes += param.codeActivation
                // In this plain string, "{$answer}" is a brace, the template and a brace. For the
                // refusal that gives {"codeRetour":"-81","message":"refus"}.
                return NetworkObjectMapper.mapper.readValue("{$answer}", BnppPhoneActivationStatusReponse::class.java)
            }
        }, cache, PhoneNumberStatusMapper(), reporter)),
        PhoneNumberInteractor(PhoneNumberStatusRepository(object : DataSource<Unit, BnppPhoneNumberStatusReponse> {
            override fun validate(param: Unit) = Unit
            // indicatifPays and the masked number here are what the screen shows as "+33
            // 06******78".
            override fun execute(param: Unit): BnppPhoneNumberStatusReponse = NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"recupererNumero":
                {"statutMobile":"01","indicatifPays":"33","numMobileAnonyme":"06******78","intituleCourrier":"M. JEAN MARTIN","adresse":"12 RUE DES LILAS",
                "codePostal":"75011","nomCommune":"PARIS","dateFinCodeActivation":"31/12/2026","dateDuJour":"15/12/2026"}}}""", BnppPhoneNumberStatusReponse::class.java)
        }, cache, PhoneNumberStatusMapper(), LocalDateConverter(), reporter), untouched(PhoneNumberRepository::class.java), untouched(PhoneNumberFlow::class.java)),
        MesParametresInteractor(untouched(FeatureFlipper::class.java), untouched(SessionStore::class.java), EmailInformationRepository(object : DataSource<Unit, JsonEmailInformation> {
            override fun validate(param: Unit) = Unit
            // The address checked on screen is the fourth and fifth values joined with "@".
            override fun execute(param: Unit) = JsonEmailInformation("O", "N", "03", "jean.dupont", "mail.fr", "", "ADDR-1", "4")
        }, cache, reporter, JsonEmailInformationTransformer(EmailInformationBuilder(app.resources))), untouched(EmailRepository::class.java)),
        Dispatchers.Unconfined)
    /**
     * A property, so it exists before the test body runs. The test settles before its first read.
     */
    private val host = ComposeHost {
        val navController = rememberNavController()
        NavHost(navController, startDestination = "code") {
            // showStepTwoText = true is what puts "Étape 2 sur 2" on screen.
            composable("code") { EmailActivationCodeStatefulScreen(showStepTwoText = true, emailActivationCodeViewModel = viewModel, navHostController = navController, finish = {}) }
            // The only way out of "code" that the test can see; reaching it shows "success page".
            composable(PhoneNumberStatusRoute.SuccessConfirmation.route) { Text("success page") }
        }
    }

    /** Lets the compose frames that follow a change run (they are posted a frame ahead). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    @Test
    fun `the address and number are shown, a wrong code is told under the field, the right one opens the success page`() {
        // Lets the status and e-mail loads draw before the first read.
        settle()
        assertTrue(host.texts().containsAll(listOf("Étape 2 sur 2", "jean.dupont@mail.fr", "Il activera le numéro +33 06******78.")))

        // Set before the code is submitted, because the source reads `answer` at execute time.
        answer = """"codeRetour":"-81","message":"refus""""
        host.type("11111")
        // Settling after typing lets the field take the new text before Valider is clicked.
        settle()
        host.click("Valider")
        settle()
        // The refusal answer must surface as this text under the field, and the screen stays on
        // "code".
        assertTrue(host.texts().contains("Code incorrect"))

        // Restores the accepted answer so the next submission succeeds.
        answer = """"codeRetour":"0","data":{"activerNumero":{"nbEssai":1,"statutCodeActivation":"02","statutTelephone":"02"}}"""
        // No Valider follows "1234", so it never reaches the source. Only "12345" is submitted on
        // this round.
        host.type("1234")
        settle()
        host.type("12345")
        settle()
        host.click("Valider")
        settle()

        // Exactly the two submitted codes, in order, prove that typing alone sends nothing.
        assertEquals(listOf("11111", "12345"), codes)
        assertTrue(host.texts().contains("success page"))
    }
}
