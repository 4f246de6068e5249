/*
 * Exercises CheckFieldsInteractor over a shared LivretASouscriptionDraft, reporting through the
 * real view presenter to a view that records what reaches it. checkDepositAmount writes an
 * accepted amount into the draft's rate and clears it otherwise. check enables submit only when
 * every field is set.
 */
package fr.lorveto.livreta

import fr.lorveto.livreta.alimentationautomatique.infrastructure.AlimentationAutomatiqueView
import fr.lorveto.livreta.alimentationautomatique.infrastructure.AlimentationAutomatiqueViewPresenter
import fr.lorveto.livreta.alimentationautomatique.interactor.CheckFieldsInteractor
import fr.lorveto.livreta.common.domain.LivretAMontantsVersement
import fr.lorveto.livreta.common.repository.LivretASouscriptionDraft
import fr.lorveto.shared.android.formatter.DateFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/**
 * Robolectric provides the application resources the view presenter needs to build its messages.
 */
@RunWith(RobolectricTestRunner::class)
class CheckFieldsInteractorTest {

    /**
     * Collects text from both showMessage and showAmountRangeMessage, so the count covers both
     * kinds.
     */
    private val messages = mutableListOf<String>()
    /**
     * Each setSubmitEnabled call is appended in order.
     */
    private val submitStates = mutableListOf<Boolean>()

    private val view = object : AlimentationAutomatiqueView {
        override fun showContent(viewModel: AlimentationAutomatiqueViewPresenter.ViewModel) {}
        override fun setSubmitEnabled(enabled: Boolean) { submitStates += enabled }
        override fun showSelectedDate(date: String) {}
        override fun showMessage(message: String) { messages += message }
        override fun showAmountRangeMessage(message: String) { messages += message }
        override fun showSubscriptionId(subscriptionId: String) {}
        override fun showSubscriptionError(message: String) {}
        override fun showSubscriptionFailure() {}
        override fun showGenericError() {}
        override fun showErrorMessage(serviceMessage: String) {}
    }

    /**
     * Both the interactor and the tests read and write this same draft.
     */
    private val draft = LivretASouscriptionDraft()
    private val interactor = CheckFieldsInteractor(
        draft,
        AlimentationAutomatiqueViewPresenter(RuntimeEnvironment.getApplication().resources, DateFormatter(), view)
    )
    /**
     * The cap is 22950, which is the ceiling the first test probes on both sides.
     */
    private val limits = LivretAMontantsVersement(capAmount = 22950, initDepositAmount = 10)

    @Test
    fun `an amount within the limits is kept and an amount over the cap clears it`() {
        interactor.checkDepositAmount(BigDecimal(22950), limits)
        // An amount equal to the cap is accepted and stored in the draft's rate.
        assertEquals(BigDecimal(22950), draft.rate)

        interactor.checkDepositAmount(BigDecimal(22951), limits)
        // One unit above the cap clears rate.
        assertNull(draft.rate)
        // Across the two checks the view received two messages.
        assertEquals(2, messages.size)
    }

    @Test
    fun `submit waits for every field once automatic feeding is on`() {
        draft.enabled = true
        draft.rate = BigDecimal.TEN
        // With only enabled and rate set, the first check turns submit off.
        interactor.check()
        draft.date = org.threeten.bp.LocalDate.of(2026, 1, 5)
        draft.reference = "account"
        draft.comment = "monthly"
        interactor.check()
        // Once date, reference and comment are also set, the second check turns submit on.
        assertEquals(listOf(false, true), submitStates)
    }
}
