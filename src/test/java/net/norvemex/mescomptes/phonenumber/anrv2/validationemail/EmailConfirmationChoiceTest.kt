/*
 * Checks the e-mail confirmation screen in two variants that differ only in the eligibility
 * answer's cardRequired flag. open() builds a fresh EmailValidateViewModel each time. Its phone
 * number interactor records saved parameters in `sent`, and its eligibility mapper reads a JSON
 * with the flag written in. The screen is hosted in a NavHost next to a card-code destination that
 * prints its path arguments as text. That lets a test read what the screen navigated with.
 * settle() runs after the first composition and after each click, because the frames that follow a
 * change are posted ahead on the main looper.
 */
package net.norvemex.mescomptes.phonenumber.anrv2.validationemail

import android.os.Looper
import androidx.collection.SimpleArrayMap
import androidx.compose.material3.Text
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import fr.lorveto.anr.enrollment.interactor.check.NewAnrEligibilityMapper
import fr.lorveto.anr.enrollment.repository.AnrEligibilityRepository
import fr.lorveto.anr.enrollment.repository.JsonEligibilityAnrV2Response
import fr.lorveto.anr.presentation.email.EmailValidateViewModel
import fr.lorveto.anr.presentation.status.PhoneNumberStatusRoute
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.BnppSaveNumberParameter
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.BnppSaveNumberResponse
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.SavePhoneNumberWithEmail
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
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Confirming the new mobile number by e-mail in the ANR v2 flow: the active address shown, then saved at once or, when the bank asks it, after the card's code. */
@RunWith(RobolectricTestRunner::class)
class EmailConfirmationChoiceTest {

    /**
     * Parameters that reached the save source; it stays empty when the screen goes to the card
     * step instead.
     */
    private val sent = mutableListOf<BnppSaveNumberParameter>()
    /**
     * Labels from the edit and confirmation callbacks, in firing order.
     */
    private val done = mutableListOf<String>()
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    /**
     * Every method does nothing, so logged errors cannot fail a test.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * Needed because casting the raw DataSource from untouched(...) to its parameterized type is
     * an unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(cardRequired: Boolean): ComposeHost {
        // Built inside open() so each test gets a view model whose eligibility answer carries its
        // own cardRequired value.
        val viewModel = EmailValidateViewModel(PhoneNumberInteractor(
            PhoneNumberStatusRepository(untouched(DataSource::class.java) as DataSource<Unit, BnppPhoneNumberStatusReponse>, cache,
                PhoneNumberStatusMapper(), LocalDateConverter(), reporter), untouched(PhoneNumberRepository::class.java),
            BnppPhoneNumberRepository(object : DataSource<BnppSaveNumberParameter, BnppSaveNumberResponse> {
                override fun validate(param: BnppSaveNumberParameter) = Unit
                override fun execute(param: BnppSaveNumberParameter): BnppSaveNumberResponse {
                    sent += param
                    return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0"}""", BnppSaveNumberResponse::class.java)
                }
            }, cache, reporter)),
            NewAnrEligibilityMapper(AnrEligibilityRepository(object : DataSource<Unit, JsonEligibilityAnrV2Response> {
                override fun validate(param: Unit) = Unit
                // The Boolean is written with its toString, so cardRequired = true gives the JSON
                // literal true and false gives false. Both are valid JSON without quotes. The
                // active address in this answer is the one the screen shows and saves.
                override fun execute(param: Unit): JsonEligibilityAnrV2Response = NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"eligibilities":
                    {"e_mail":{"eligible":true,"activeEmailAddress":"jean.dupont@mail.fr","cardRequired":$cardRequired}}}}""", JsonEligibilityAnrV2Response::class.java)
            }, cache, reporter)), Dispatchers.Unconfined)
        // The also { settle() } lets the first composition and the eligibility load finish before
        // the host is returned.
        return ComposeHost {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "validate") {
                composable("validate") {
                    // The number and country code passed here reappear in the saved parameter and
                    // in the card route's arguments.
                    EmailValidateStatefulScreen(navController, viewModel, phoneNumber = "0612345678", phoneCode = "33",
                        onEditEmailClick = { done += "edit" }, onConfirmationClick = { done += "code by e-mail" }, onBackPressed = {}, onCloseClick = {})
                }
                // The three placeholders are read back by name below. Navigation throws if the
                // screen navigates to a route that matches no destination, so this pattern must
                // accept the route the screen builds.
                composable(PhoneNumberStatusRoute.CreditCard.route + "/{numTel}/{indicatifPays}/{emailAdress}") {
                    // Joins the number, country code and address with spaces. A missing argument
                    // would print as "null", which makes a wrong route visible in the assertion.
                    Text("card code for " + it.arguments?.getString("numTel") + " " + it.arguments?.getString("indicatifPays") + " " + it.arguments?.getString("emailAdress"))
                }
            }
        }.also { settle() }
    }

    /** Lets the compose frames that follow a change run (they are posted a frame ahead). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    @Test
    fun `the active address is shown and, without the card, continuing saves the number with it and goes to the e-mail code`() {
        val host = open(cardRequired = false)
        // The title and the address from the eligibility answer must both be on screen before any
        // click.
        assertTrue(host.texts().containsAll(listOf("Confirmez votre adresse e-mail", "jean.dupont@mail.fr")))
        // Passes when no dialog has been created or the latest one is not showing.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })

        host.click("Continuer")
        // Settling after the click lets the save and the callback that follows it run before the
        // checks.
        settle()

        // The address comes from activeEmailAddress in the eligibility answer, not from user
        // input. The number and code come from the screen's arguments, and the third and fourth
        // values are expected as "06" and an empty string.
        assertEquals(SavePhoneNumberWithEmail("0612345678", "33", "06", "", "jean.dupont@mail.fr"), sent.single())
        // Only the confirmation callback fires; the edit callback stays untouched.
        assertEquals(listOf("code by e-mail"), done)
    }

    @Test
    fun `when the bank asks the card, continuing opens the card's code for the same number and address`() {
        val host = open(cardRequired = true)
        // With cardRequired true, the same click navigates instead of saving.
        host.click("Continuer")
        settle()

        // The three path arguments prove the number, country code and address were passed along
        // unchanged.
        assertTrue(host.texts().contains("card code for 0612345678 33 jean.dupont@mail.fr"))
        // List equality compares elements only, so an empty List<Any> equals the empty `sent`.
        assertEquals(emptyList<Any>(), sent)
    }
}
