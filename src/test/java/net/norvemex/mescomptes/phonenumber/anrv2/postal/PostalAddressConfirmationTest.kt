/*
 * Runs the ANR v2 postal address confirmation screen in a ComposeHost over real repositories.
 * Three data sources are written in the test: eligibility, which gives the postal address; status;
 * and save, which records each parameter in sent. open builds a fresh view model and host for each
 * test, and saveFails decides whether the save source throws a NetworkException. The first test
 * follows a successful save through to the confirmation activity and the onConfirmationClick
 * callback. The second checks that a failed save leaves both untouched. Dispatchers.Unconfined
 * lets the results be checked right after the click.
 */
package net.norvemex.mescomptes.phonenumber.anrv2.postal

import androidx.collection.SimpleArrayMap
import fr.lorveto.anr.enrollment.interactor.check.NewAnrEligibilityMapper
import fr.lorveto.anr.enrollment.repository.AnrEligibilityRepository
import fr.lorveto.anr.enrollment.repository.JsonEligibilityAnrV2Response
import fr.lorveto.anr.presentation.postal.PostalAddressViewModel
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
import net.norvemex.mescomptes.phonenumber.PhoneNumberConfirmationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Receiving the new number's code by post in the ANR v2 flow: the address it goes to, then the number saved and "new code sent", or the error. */
@RunWith(RobolectricTestRunner::class)
class PostalAddressConfirmationTest {

    /**
     * Every save request parameter; each test expects exactly one.
     */
    private val sent = mutableListOf<BnppSaveNumberParameter>()
    /**
     * Labels added by the screen's callbacks; onBackPressed adds nothing, so it never shows up
     * here.
     */
    private val done = mutableListOf<String>()
    /**
     * A single cache instance is handed to the eligibility, status and save repositories.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    /**
     * Drops every log call so that the failing save produces no output.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * Builds a fresh view model and host on each call. Nothing carries over between tests except
     * the fields of the test instance, which JUnit recreates for each test.
     */
    private fun open(saveFails: Boolean): ComposeHost {
        val viewModel = PostalAddressViewModel(
            NewAnrEligibilityMapper(AnrEligibilityRepository(object : DataSource<Unit, JsonEligibilityAnrV2Response> {
                override fun validate(param: Unit) = Unit
                override fun execute(param: Unit): JsonEligibilityAnrV2Response = NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":
                    {"eligibilities":{"post":{"eligible":true,"postAddress":{"name":"M. JEAN MARTIN","address":"12 RUE DES LILAS",
                    "postCode":"75011","city":"PARIS"}}}}}""", JsonEligibilityAnrV2Response::class.java)
            }, cache, reporter)),
            PhoneNumberInteractor(PhoneNumberStatusRepository(object : DataSource<Unit, BnppPhoneNumberStatusReponse> {
                override fun validate(param: Unit) = Unit
                // The status answer supplies a masked number, a country code and activation dates
                // for the status repository.
                override fun execute(param: Unit): BnppPhoneNumberStatusReponse = NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":
                    {"recupererNumero":{"statutMobile":"06","indicatifPays":"33","numMobileAnonyme":"06******78","intituleCourrier":"M. JEAN MARTIN",
                    "adresse":"12 RUE DES LILAS","codePostal":"75011","nomCommune":"PARIS","dateFinCodeActivation":"31/12/2026","dateDuJour":"15/12/2026"}}}""", BnppPhoneNumberStatusReponse::class.java)
            }, cache, PhoneNumberStatusMapper(), LocalDateConverter(), reporter), untouched(PhoneNumberRepository::class.java),
                BnppPhoneNumberRepository(object : DataSource<BnppSaveNumberParameter, BnppSaveNumberResponse> {
                    override fun validate(param: BnppSaveNumberParameter) = Unit
                    // The parameter is recorded before the optional throw, so a failed save still
                    // counts as one attempt in sent.
                    override fun execute(param: BnppSaveNumberParameter): BnppSaveNumberResponse {
                        sent += param
                        if (saveFails) throw DataSource.NetworkException("down")
                        return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0"}""", BnppSaveNumberResponse::class.java)
                    }
                }, cache, reporter)),
            Dispatchers.Unconfined)
        // The screen gets the number 0612345678 and the code 33 directly, and these reach the save
        // parameter.
        return ComposeHost {
            PostalAddressConfirmationStatefulScreen(postalAddressViewModel = viewModel, phoneCode = "33", phoneNumber = "0612345678",
                onConfirmationClick = { done += "confirmed" }, onBackPressed = {}, onCloseClick = { done += "closed" })
        }
    }

    @Test
    fun `the address is shown, and asking the code saves the number and shows that a new code is on its way`() {
        val host = open(saveFails = false)
        // The address is shown as one text of three lines: name, street, then postcode and city
        // joined by a space, as in "75011 PARIS".
        assertTrue(host.texts().contains("M. JEAN MARTIN\n12 RUE DES LILAS\n75011 PARIS"))

        host.click("Recevoir mon code")

        // single() fails if there were zero saves or more than one, and the cast fails if the view
        // model sent another kind of BnppSaveNumberParameter.
        val saved = sent.single() as SaveNumberParameter
        // Pairs the saved number with its country code so that both are checked against the values
        // given to the screen.
        assertEquals("0612345678" to "33", saved.numTel to saved.indicatifPays)
        // The confirmation activity is read from the application's shadow, with the same call that
        // the failure test uses to find nothing started.
        assertEquals(PhoneNumberConfirmationActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        assertEquals(listOf("confirmed"), done)
    }

    @Test
    fun `when the bank does not save the number, no page says a code was sent and the flow does not move on`() {
        // Builds the screen with a save that throws and presses the same button as the success
        // test.
        open(saveFails = true).click("Recevoir mon code")

        // One save attempt was made before it failed.
        assertEquals(1, sent.size)
        // No confirmation page was started after the failed save.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // onConfirmationClick and onCloseClick were not called, so the flow stays on this screen.
        assertEquals(emptyList<String>(), done)
    }
}
