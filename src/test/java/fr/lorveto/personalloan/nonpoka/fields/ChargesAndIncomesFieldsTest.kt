/*
 * Drives the charges and incomes field interactors through FieldsActions, with a real
 * DefaultFieldsPresenter and a real NonPokaSaveRepository over a data source that records each
 * request and returns the current answer. The shared LoanState supplies the project, quality and
 * relation codes that open every save request, and the view fake records fields, totals and
 * outcomes for the asserts. The last test instead binds one IncomeViewHolder twice to see which
 * position its input reports.
 */
package fr.lorveto.personalloan.nonpoka.fields

import android.view.ContextThemeWrapper
import android.widget.EditText
import android.widget.FrameLayout
import androidx.collection.SimpleArrayMap
import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.DefaultFieldsPresenter
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.FieldViewModel
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.FieldsActions
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.FieldsView
import fr.lorveto.personalloan.nonpoka.fields.interactor.ChargesFieldsInteractor
import fr.lorveto.personalloan.nonpoka.fields.interactor.IncomesFieldsInteractor
import fr.lorveto.personalloan.nonpoka.profile.save.repository.JsonPersonalLoanNonPokaSaveRequest
import fr.lorveto.personalloan.nonpoka.profile.save.repository.JsonPersonalLoanNonPokaSaveResponse
import fr.lorveto.personalloan.nonpoka.profile.save.repository.NonPokaSaveRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.untouched
import java.math.BigDecimal
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.incomes.adapter.AmountChangedListener
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.incomes.adapter.IncomeViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Personal loan (not pre-approved): the borrower's monthly charges and incomes, totalled and saved to the project. */
@RunWith(RobolectricTestRunner::class)
class ChargesAndIncomesFieldsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every showTotalAmount call, as the shown text and whether the button is enabled.
     */
    private val totals = mutableListOf<Pair<String, Boolean>>()
    private var fields: List<FieldViewModel> = emptyList()
    private val sent = mutableListOf<JsonPersonalLoanNonPokaSaveRequest>()
    /**
     * showLoading is recorded as moving on to the next step and showError as an error.
     */
    private val outcomes = mutableListOf<String>()
    /**
     * Changed by the third test to a refusal; both interactors share this repository, so the
     * change reaches both.
     */
    private var answer: JsonPersonalLoanNonPokaSaveResponse = JsonPersonalLoanNonPokaSaveResponse.Success(true)
    /**
     * These three values are the first three arguments of each expected save request.
     */
    private val state = LoanState().apply { insuranceName = "PRJ-9"; borrowersQualityCode = "EMP"; relationCode = "R1" }
    private val presenter = DefaultFieldsPresenter(object : FieldsView {
        override fun showFields(fields: List<FieldViewModel>) { this@ChargesAndIncomesFieldsTest.fields = fields }
        override fun showTotalAmount(totalAmount: String, isButtonEnabled: Boolean) { totals += totalAmount to isButtonEnabled }
        override fun showLoading() { outcomes += "next step" }
        override fun showError() { outcomes += "error" }
    }, app.resources, CurrencyFormatter())
    private val saving = NonPokaSaveRepository(object : DataSource<JsonPersonalLoanNonPokaSaveRequest, JsonPersonalLoanNonPokaSaveResponse> {
        override fun validate(param: JsonPersonalLoanNonPokaSaveRequest) {}
        override fun execute(param: JsonPersonalLoanNonPokaSaveRequest) = answer.also { sent += param }
    }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter by untouched(ErrorReporter::class.java) {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
    })

    /**
     * Expected total text built from the same string resource and formatter, so asserts compare
     * against the exact formatted string.
     */
    private fun total(amount: Int) = app.getString(fr.lorveto.personalloan.AppResourceIds.total_amount, CurrencyFormatter().formatNumberWithoutCurrency(BigDecimal(amount)))

    @Test
    fun `the four charges start with only the first one to fill, and are saved for the project once complete`() {
        val charges = FieldsActions(ChargesFieldsInteractor(presenter, saving, state))
        // After submitFields only the first charge has no default value; the other three arrive
        // prefilled.
        charges.submitFields()
        assertEquals(listOf(true, false, false, false), fields.map { it.defaultValue == null })
        charges.updateField(0, BigDecimal(350))
        charges.updateField(2, BigDecimal(120))
        // Three calls, three totals: 0 with the button off, then 350, then 350 + 120 = 470, both
        // with it on.
        assertEquals(listOf(total(0) to false, total(350) to true, total(470) to true), totals)

        charges.skipFields()
        // Fields 1 and 3 were never typed and are sent as 0.00; BigDecimal equality counts the
        // scale, so the expected values pin it.
        assertEquals(listOf<JsonPersonalLoanNonPokaSaveRequest>(JsonPersonalLoanNonPokaSaveRequest.Charges("PRJ-9", "EMP", "R1", BigDecimal(350), BigDecimal("0.00"), BigDecimal(120), BigDecimal("0.00"))), sent)
    }

    @Test
    fun `incomes are saved as twelve monthly payments, an emptied field counting as zero but leaving the total incomplete`() {
        val incomes = FieldsActions(IncomesFieldsInteractor(presenter, saving, state))
        incomes.updateField(0, BigDecimal(2500))
        // Clears field 3, which keeps the button off even though field 0 holds 2500.
        incomes.updateField(3, null)
        incomes.skipFields()
        assertEquals(total(2500) to false, totals.last())
        // The request carries 12 as the number of payments; two amounts go out as 0.00 and one as
        // BigDecimal.ZERO, and that scale difference is part of the check.
        assertEquals(JsonPersonalLoanNonPokaSaveRequest.Incomes("PRJ-9", "EMP", "R1", BigDecimal(2500), 12, BigDecimal("0.00"), BigDecimal("0.00"), BigDecimal.ZERO), sent.single())
    }

    @Test
    fun `a saved step moves on to the next one, and a refusal with a message shows the error`() {
        val charges = FieldsActions(ChargesFieldsInteractor(presenter, saving, state))
        val incomes = FieldsActions(IncomesFieldsInteractor(presenter, saving, state))
        charges.skipFields()
        incomes.skipFields()
        answer = JsonPersonalLoanNonPokaSaveResponse.FailureWithMessage("Revenus incohérents")
        // The same saves again after the answer became a refusal: each now ends in the error view
        // rather than the next step.
        charges.skipFields()
        incomes.skipFields()
        assertEquals(listOf("next step", "next step", "error", "error"), outcomes)
    }

    @Test
    fun `a recycled income row reports a typed amount for its new row only`() {
        val reported = mutableListOf<Pair<Int, BigDecimal?>>()
        val listener = object : AmountChangedListener {
            override fun onAmountChanged(position: Int, amount: BigDecimal?) { reported += position to amount }
        }
        // The holder is inflated under the app theme with a bare FrameLayout as parent.
        val holder = IncomeViewHolder.create(FrameLayout(ContextThemeWrapper(app, R.style.MesComptes_Theme)))
        holder.bind(FieldViewModel("Salaire", "", "", null, false), listener, 0)
        // Rebinding the same holder to position 3 with the value 150 reports nothing, as the
        // single entry below shows.
        holder.bind(FieldViewModel("Autres revenus", "", "", "150", true), listener, 3)
        holder.itemView.findViewById<EditText>(R.id.personalLoanNonPokaFieldInputEditText).setText("200")
        // Only the new position gets the typed 200, at scale 2; position 0 from the first bind
        // reports nothing.
        assertEquals(listOf(3 to BigDecimal("200.00")), reported)
    }
}
