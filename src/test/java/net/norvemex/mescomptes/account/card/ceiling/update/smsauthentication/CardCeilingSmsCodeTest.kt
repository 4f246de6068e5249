/*
 * Runs UpdateCeilingSmsAuthenticationViewModel on Dispatchers.Unconfined, so validateSmsCode
 * finishes before the next line reads state. SmsAuthenticationInteractorImpl gets the shared
 * CeilingUpdateState and a CardCeilingUpdateSync that records each request in sent and maps each
 * code to one result. The first test checks the request fields and that the success comment is
 * written back into update. The second test maps each result to a screen state, then drives the
 * timeout with Robolectric's main looper.
 */
package net.norvemex.mescomptes.account.card.ceiling.update.smsauthentication

import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.android.common.card.ceiling.authentication.domain.CardCeilingAuthenticator
import fr.lorveto.android.common.card.ceiling.update.CeilingUpdateState
import fr.lorveto.bellaren.card.ceilings.update.smsauthentication.domain.SmsAuthenticationInteractorImpl
import fr.lorveto.card.ceilings.update.smsauthentication.presentation.UpdateCeilingSmsAuthenticationState
import fr.lorveto.card.ceilings.update.smsauthentication.presentation.UpdateCeilingSmsAuthenticationViewModel
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateConfiguration
import fr.lorveto.core.repository.card.ceiling.CardCeilingUpdateSync
import fr.lorveto.core.repository.card.ceiling.CeilingUpdateResult
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.untouched
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import java.time.Duration

/** The SMS code step of a card ceiling update: the code sent with the new ceilings, the bank's answer as the waiting screen's state, and the five-minute timeout. */
@RunWith(RobolectricTestRunner::class)
class CardCeilingSmsCodeTest {

    /**
     * Each sync request is appended here, so the test can check both how many were sent and what
     * they held.
     */
    private val sent = mutableListOf<CardCeilingsUpdateConfiguration>()
    /**
     * The interactor reads this state to build the request and, on success, writes the bank's
     * comment back into it.
     */
    private val update = CeilingUpdateState().apply {
        label = "CARD-1"; ceilingAmount = 500; ceilingCount = 1500; startDate = LocalDate.of(2026, 12, 16); currency = "SCA-1"
    }

    private val viewModel = UpdateCeilingSmsAuthenticationViewModel(
        Dispatchers.Unconfined,
        SmsAuthenticationInteractorImpl(update, object : CardCeilingUpdateSync {
            override fun syncCeilingUpdate(cardCeilingsUpdateConfiguration: CardCeilingsUpdateConfiguration): CeilingUpdateResult {
                sent += cardCeilingsUpdateConfiguration
                // The result depends only on the credential: 111111 succeeds with a comment,
                // 222222 and 333333 leave 2 and 1 attempts, 444444 is expired, and any other code
                // is refused.
                return when (cardCeilingsUpdateConfiguration.credential) {
                    "111111" -> CeilingUpdateResult.Success("Compte cheques")
                    "222222" -> CeilingUpdateResult.IncorrectOtp(2)
                    "333333" -> CeilingUpdateResult.IncorrectOtp(1)
                    "444444" -> CeilingUpdateResult.OtpExpired
                    else -> CeilingUpdateResult.Refused
                }
            }
        }, DeviceInfoManager(RuntimeEnvironment.getApplication(), untouched(GoogleApiAvailability::class.java)), untouched(CardCeilingAuthenticator::class.java))
    )

    @Test
    fun `the code is sent with the card's new ceilings and a verified code ends the step`() {
        viewModel.validateSmsCode("111111")

        assertEquals(UpdateCeilingSmsAuthenticationState.Success, viewModel.state.value)
        assertEquals("Compte cheques", update.comment)
        // single() fails if no request or more than one was sent.
        val request = sent.single()
        assertEquals(listOf("CARD-1", CardCeilingsConfiguration.Canal.SMARTPHONE, LocalDate.of(2026, 12, 16), "SCA-1", "111111"),
            listOf(request.card, request.canal, request.date, request.scaId, request.credential))
        // Compared as a set, so which of 500 and 1500 goes to withdrawal and which to payment is
        // not checked.
        assertEquals(setOf(500, 1500), setOf(request.withdrawalCeiling, request.paymentCeiling))
    }

    @Test
    fun `a wrong code tells the attempts left, an expired code or five minutes without code time out, a refusal is an error`() {
        // Each code is sent in turn and the state is read right after: 2 attempts left gives
        // ManyRemainingAttempts(2), 1 left gives LastAttempt, expired gives Timeout and refused
        // gives Error.
        val states = listOf("222222", "333333", "444444", "999999").map { viewModel.validateSmsCode(it); viewModel.state.value }
        assertEquals(listOf(UpdateCeilingSmsAuthenticationState.ManyRemainingAttempts(2), UpdateCeilingSmsAuthenticationState.LastAttempt,
            UpdateCeilingSmsAuthenticationState.Timeout, UpdateCeilingSmsAuthenticationState.Error), states)

        // Puts the state back to ManyRemainingAttempts(2) so that a change to Timeout is visible.
        viewModel.validateSmsCode("222222")
        viewModel.startTimeoutTimer()
        // After four minutes of idle main looper the state is unchanged; one more minute, five in
        // all, turns it into Timeout.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.MINUTES)
        assertEquals(UpdateCeilingSmsAuthenticationState.ManyRemainingAttempts(2), viewModel.state.value)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MINUTES)
        assertEquals(UpdateCeilingSmsAuthenticationState.Timeout, viewModel.state.value)
    }
}
