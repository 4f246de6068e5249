/*
 * Runs the ANR v2 postal activation code screen in a ComposeHost with real interactors and
 * repositories on top of two data sources written in the test. The status source answers with a
 * masked number and country code, which the screen shows. The activation source records each typed
 * code in codes and answers with a codeRetour taken from the mutable answer field. The screen's
 * four callbacks append labels to done. Because the view model runs on Dispatchers.Unconfined, the
 * test can check codes and done right after a click without idling.
 */
package net.norvemex.mescomptes.phonenumber.anrv2.postal

import androidx.collection.SimpleArrayMap
import fr.lorveto.anr.presentation.activation.PostalActivationCodeViewModel
import fr.lorveto.bellaren.network.model.bnp.phonenumber.activation.BnppPhoneActivationStatusReponse
import fr.lorveto.bellaren.network.model.bnp.phonenumber.activation.BnppPhoneCodeActivation
import fr.lorveto.bellaren.network.model.bnp.phonenumber.status.BnppPhoneNumberStatusReponse
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberActivationRepository
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberStatusRepository
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper
import fr.lorveto.compose.legacyui.ComposeHost
import fr.lorveto.core.interactors.phonenumber.PhoneActivationInteractor
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository
import fr.lorveto.shared.untouched
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Activating the mobile number in the ANR v2 flow with the code received by post: the number shown, the code sent, a wrong code told. */
@RunWith(RobolectricTestRunner::class)
class PostalActivationCodeTest {

    /**
     * Each activation code sent to the bank, in order.
     */
    private val codes = mutableListOf<String>()
    private val done = mutableListOf<String>()
    /**
     * The codeRetour of the next activation answer, read inside execute at call time; "0" leads to
     * the success callback, and "-81" leads to the wrong-code message.
     */
    private var answer = "0"
    /**
     * A single cache instance is handed to both the activation repository and the status
     * repository.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    /**
     * Drops every log call so that repository errors produce no output.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * The view model is built inside the content lambda, so it belongs to this one host, which is
     * shared by the test's steps.
     */
    private val host = ComposeHost {
        PostalActivationCodeScreen(PostalActivationCodeViewModel(
            PhoneActivationInteractor(PhoneNumberActivationRepository(object : DataSource<BnppPhoneCodeActivation, BnppPhoneActivationStatusReponse> {
                override fun validate(param: BnppPhoneCodeActivation) = Unit
                // Records the typed code, then parses a fixed answer with answer spliced in; for
                // example, answer = "-81" gives codeRetour -81 with the message "refus".
                override fun execute(param: BnppPhoneCodeActivation): BnppPhoneActivationStatusReponse {
                    codes += param.codeActivation
                    return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"$answer","message":"refus",
                        "data":{"activerNumero":{"nbEssai":1,"statutCodeActivation":"OK","statutTelephone":"02"}}}""", BnppPhoneActivationStatusReponse::class.java)
                }
            }, cache, PhoneNumberStatusMapper(), reporter)),
            PhoneNumberInteractor(PhoneNumberStatusRepository(object : DataSource<Unit, BnppPhoneNumberStatusReponse> {
                override fun validate(param: Unit) = Unit
                // The status answer supplies the country code 33 and the masked number 06******78
                // that the screen joins into "+33 06******78".
                override fun execute(param: Unit): BnppPhoneNumberStatusReponse = NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"recupererNumero":
                    {"statutMobile":"06","indicatifPays":"33","numMobileAnonyme":"06******78","intituleCourrier":"M. JEAN MARTIN","adresse":"12 RUE DES LILAS",
                    "codePostal":"75011","nomCommune":"PARIS","dateFinCodeActivation":"31/12/2026","dateDuJour":"15/12/2026"}}}""", BnppPhoneNumberStatusReponse::class.java)
            }, cache, PhoneNumberStatusMapper(), LocalDateConverter(), reporter), untouched(PhoneNumberRepository::class.java), untouched(PhoneNumberFlow::class.java)),
            Dispatchers.Unconfined),
            onSuccessfulActivation = { done += "activated" }, onRequestChangeNumber = { done += "change" }, onRequestNewCode = { done += "new code" }, finish = { done += "finish" })
    }

    @Test
    fun `the waiting number is shown and the code typed is sent, its success leads on`() {
        // Lets the screen's opening status load run and compose before its texts are read.
        host.idle()
        assertTrue(host.texts().containsAll(listOf("Code d'activation en attente", "+33 06******78")))

        host.type("12345")
        host.click("Valider")

        // Exactly one request was made, carrying the typed code unchanged.
        assertEquals(listOf("12345"), codes)
        assertEquals(listOf("activated"), done)
    }

    @Test
    fun `a wrong code is told under the field and the screen stays`() {
        host.idle()
        // answer is changed only after the opening load; the status source never reads it, and the
        // activation source reads it when Valider is pressed.
        answer = "-81"
        host.type("11111")
        host.click("Valider")

        // The wrong-code answer shows "Code incorrect" under the field and does not call
        // onSuccessfulActivation.
        assertTrue(host.texts().contains("Code incorrect"))
        assertFalse(done.contains("activated"))
    }
}
