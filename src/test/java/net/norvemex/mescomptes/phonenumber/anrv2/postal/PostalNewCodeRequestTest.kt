/*
 * Checks the screen for asking a new activation code by post. It builds a real
 * PostalRequestNewCodeViewModel over a PhoneNumberInteractor whose data sources are in-memory
 * objects. The status source answers a fixed JSON holding the postal address. The save source
 * records every parameter in `sent` and answers codeRetour "0". The screen's two callbacks append
 * labels to `done`, so one test can check both the request sent and the order of the callbacks.
 * Dispatchers.Unconfined is handed to the view model, and coroutines started on it begin in the
 * calling thread.
 */
package net.norvemex.mescomptes.phonenumber.anrv2.postal

import androidx.collection.SimpleArrayMap
import fr.lorveto.anr.presentation.postal.PostalRequestNewCodeViewModel
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.BnppSaveNumberParameter
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.BnppSaveNumberResponse
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.SaveNumberParameter
import fr.lorveto.bellaren.network.model.bnp.phonenumber.status.BnppPhoneNumberStatusReponse
import fr.lorveto.bellaren.network.repository.bnp.BnppPhoneNumberRepository
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberStatusRepository
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper
import fr.lorveto.compose.legacyui.ComposeHost
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository
import fr.lorveto.shared.untouched
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Asking a new activation code by post in the ANR v2 flow: the postal address shown, then the request sent. */
@RunWith(RobolectricTestRunner::class)
class PostalNewCodeRequestTest {

    /**
     * Every parameter that reaches the save source, in call order; the test expects exactly one.
     */
    private val sent = mutableListOf<BnppSaveNumberParameter>()
    /**
     * Labels appended by the screen callbacks, in the order they fire.
     */
    private val done = mutableListOf<String>()
    /**
     * One CacheManager instance is handed to both repositories below.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    /**
     * Every method returns Unit and does nothing, so anything the repositories log neither shows
     * up nor fails the test.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * The status source ignores its Unit parameter and parses the same JSON on every call, so
     * reloading the status cannot change what is shown.
     */
    private val viewModel = PostalRequestNewCodeViewModel(PhoneNumberInteractor(PhoneNumberStatusRepository(object : DataSource<Unit, BnppPhoneNumberStatusReponse> {
        override fun validate(param: Unit) = Unit
        // The mail title, street, postal code and town in this answer are the texts checked on
        // screen. The postal code and town are expected together as one text, "75011 PARIS".
        override fun execute(param: Unit): BnppPhoneNumberStatusReponse = NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"recupererNumero":
            {"statutMobile":"06","indicatifPays":"33","numMobileAnonyme":"06******78","intituleCourrier":"M. JEAN MARTIN","adresse":"12 RUE DES LILAS",
            "codePostal":"75011","nomCommune":"PARIS","dateFinCodeActivation":"31/12/2026","dateDuJour":"15/12/2026"}}}""", BnppPhoneNumberStatusReponse::class.java)
    }, cache, PhoneNumberStatusMapper(), LocalDateConverter(), reporter), untouched(PhoneNumberRepository::class.java),
        BnppPhoneNumberRepository(object : DataSource<BnppSaveNumberParameter, BnppSaveNumberResponse> {
            // validate accepts every parameter, so execute always runs and is always recorded.
            override fun validate(param: BnppSaveNumberParameter) = Unit
            // The parameter is recorded before the success body is parsed, so a call counts even
            // if parsing were to throw.
            override fun execute(param: BnppSaveNumberParameter): BnppSaveNumberResponse {
                sent += param
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0"}""", BnppSaveNumberResponse::class.java)
            }
        }, cache, reporter)), Dispatchers.Unconfined)

    /**
     * Clicks Annuler before Valider, so the test also proves that cancelling sends nothing and
     * does not block a later validation.
     */
    @Test
    fun `the address the code goes to is shown, and validating asks the new code, cancelling goes back`() {
        val host = ComposeHost { PostalRequestNewCodeScreen(viewModel, onNewCodeSent = { done += "sent" }, onBackClicked = { done += "back" }) }
        // The text checks come after idle() so they read the screen once the status answer has
        // been drawn.
        host.idle()
        assertTrue(host.texts().containsAll(listOf("M. JEAN MARTIN", "12 RUE DES LILAS", "75011 PARIS")))

        // Annuler only adds "back". If it also sent a request, sent.single() below would fail on
        // two entries.
        host.click("Annuler")
        host.click("Valider")

        // The expected parameter has a null number and country code "33", matching indicatifPays
        // in the status answer, with "07" as its third value.
        assertEquals(SaveNumberParameter(null, "33", "07"), sent.single())
        // The callbacks must fire in click order, so "back" comes first.
        assertEquals(listOf("back", "sent"), done)
    }
}
