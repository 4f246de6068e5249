/*
 * Exercises AmountActions over AmountInteractor. AmountPresenter formats amounts and messages for
 * a recording view, and AmountButtonStateHelper reads the shared LoanState to enable Next. The
 * only purpose in the state, TRAVAUX, is also the selected loanId and sets the limits, while
 * UniversalLinkRepository supplies an amount and duration to prefill. refresh prefills, and the
 * change handlers validate input, store it in the state and update Next. The last test checks
 * DurationFocusFormatter on a real EditText.
 */
package fr.lorveto.personalloan.nonpoka.amount

import android.widget.EditText
import fr.lorveto.personalloan.catalog.domain.PersonalLoan
import fr.lorveto.personalloan.catalog.domain.PersonalLoanPurpose
import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.nonpoka.amount.infrastructure.AmountActions
import fr.lorveto.personalloan.nonpoka.amount.infrastructure.AmountPresenter
import fr.lorveto.personalloan.nonpoka.amount.infrastructure.AmountView
import fr.lorveto.personalloan.nonpoka.amount.interactor.AmountButtonStateHelper
import fr.lorveto.personalloan.nonpoka.amount.interactor.AmountInteractor
import fr.lorveto.personalloan.universallink.repository.UniversalLinkRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import java.math.BigDecimal
import net.norvemex.mescomptes.personalloan.nonpoka.amount.DurationFocusFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Personal loan (not pre-approved): the amount and duration of the project, within the purpose's limits. */
@RunWith(RobolectricTestRunner::class)
class NonPokaAmountTest {

    private val events = mutableListOf<String>()
    private val state = LoanState().apply {
        // Limits for TRAVAUX: amounts 1500 to 50000 and durations 12 to 84 months, as the error
        // text and the accepted values show.
        personalLoans = listOf(PersonalLoan("Travaux", "", listOf(PersonalLoanPurpose("TRAVAUX", "Travaux", BigDecimal(50000), BigDecimal(1500), 84, 12))))
        loanId = "TRAVAUX"
    }
    /**
     * The link asks for 60000 over 36 months.
     */
    private val actions = AmountActions(AmountInteractor(
        AmountPresenter(object : AmountView {
            override fun showAmountError(message: String) { events += "amount error" }
            override fun showAmountHelper(message: String) { events += "amount ok" }
            override fun showDurationError(message: String) { events += "duration error $message" }
            override fun showDurationHelper(message: String) { events += "duration ok" }
            override fun showSelection(amount: String?, duration: String?) { events += "prefill $amount $duration" }
            override fun setNextEnabled(enabled: Boolean) { events += "next $enabled" }
        }, CurrencyFormatter(), RuntimeEnvironment.getApplication().resources),
        AmountButtonStateHelper(state), state,
        UniversalLinkRepository().apply { amount = "60000"; duration = "36" }
    ))

    @Test
    fun `the link's values are prefilled only within the limits, and next needs both an amount and a duration in range`() {
        // refresh reports both helpers, then prefills: 60000 is above the 50000 maximum, so the
        // amount is dropped to null, while 36 is kept.
        actions.refresh()
        // 50000, at the maximum, is accepted, yet Next stays off while no duration has been typed.
        actions.onAmountChanged("50000")
        // 85 is one month over the limit: an error naming 12 and 84, and Next off. 84 then passes
        // and enables Next, so the upper bounds are inclusive.
        actions.onDurationChanged("85")
        actions.onDurationChanged("84")

        assertEquals(listOf("duration ok", "amount ok", "prefill null 36", "amount ok", "next false", "duration error ${durationError()}", "next false", "duration ok", "next true"), events)
        // The last valid values are stored in the state.
        assertEquals(listOf(BigDecimal(50000), 84), listOf(state.projectAmount, state.projectDuration))
    }

    @Test
    fun `an unreadable amount is kept as missing and blocks next`() {
        actions.onDurationChanged("24")
        // A comma decimal is unreadable as an amount: amount error, and Next stays off.
        actions.onAmountChanged("12,5")
        assertEquals(listOf("duration ok", "next false", "amount error", "next false"), events)
        // The unreadable amount leaves projectAmount null rather than a partial value.
        assertEquals(null, state.projectAmount)
    }

    @Test
    fun `a duration too long to be a number is left as typed when the field loses focus`() {
        val app = RuntimeEnvironment.getApplication()
        // Eleven digits, more than Int.MAX_VALUE (2147483647) can hold.
        val field = EditText(app).apply { setText("99999999999") }
        // Losing focus (false) triggers the formatting, and the text comes back unchanged.
        DurationFocusFormatter({}, app.resources).onFocusChange(field, false)
        assertEquals("99999999999", field.text.toString())
    }

    /**
     * Expected duration error: the resource string filled with the limits 12 and 84.
     */
    private fun durationError() = RuntimeEnvironment.getApplication().getString(fr.lorveto.personalloan.AppResourceIds.nonPokaDurationError).format("12", "84")
}
