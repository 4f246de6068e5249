/*
 * Builds OrderMaskDateInteractor with a recording OrderMaskView and a DismissView, then points the
 * account statement's only negotiation place at a chosen list of validities. The tests check which
 * start date the interactor fixes and which view calls follow. `shown` holds strings for the
 * simple calls and the objects themselves for the label lists and the InitDateViewModel, so a test
 * can compare either kind.
 */
package fr.lorveto.bourse.transactionnel.order.mask.interactor

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.DismissPresenter
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.DismissView
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.mask.domain.AccountStatement
import fr.lorveto.bourse.transactionnel.order.mask.domain.AccountStatementInformation
import fr.lorveto.bourse.transactionnel.order.mask.domain.NegotiationPlace
import fr.lorveto.bourse.transactionnel.order.mask.domain.Validity
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.orderdatefield.InitDateViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.orderdatefield.OrderDatePresenter
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.OrderMaskView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.ValidityViewModel
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskValues
import fr.lorveto.shared.android.formatter.DateFormatter
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

/** The validity of an order: the day or end-of-month validity fixes the date, a chosen date is bounded, anything else is refused. */
@RunWith(RobolectricTestRunner::class)
class OrderValidityTest {

    private val shown = mutableListOf<Any>()
    private val values = OrderMaskValues()
    private val mask = OrderMaskData()
    private val validity = OrderMaskDateInteractor(values, mask, OrderDatePresenter(object : OrderMaskView {
        override fun showLimit(limit: String) { shown += "min $limit" }
        override fun hideOrderDate() { shown += "no date" }
        override fun showOrderDateField(orderDateState: InitDateViewModel) { shown += orderDateState }
        override fun showThreshold(threshold: String) { shown += "date $threshold" }
        override fun showValidities(validities: List<ValidityViewModel>) { shown.add(validities.map { it.label }) }
    }, DateFormatter()), DateFormatter(), DismissInteractor(DismissPresenter(object : DismissView { override fun hide() { shown += "dismissed" } })))

    /**
     * A base timestamp in milliseconds; later offsets are whole days of 86_400_000 ms added to it.
     */
    private val noon12 = 1733997600000L
    /**
     * Replaces the whole accountStatement on each call, so a second call drops the earlier
     * validities. With no arguments, the place gets an empty validity list.
     */
    private fun withValidities(vararg validities: Validity) {
        mask.accountStatement = AccountStatement(AccountStatementInformation("222", "PEA", "PEA", true, emptyList()), listOf(
            NegotiationPlace("025", "PAR", "Euronext Paris", "EUR", BigDecimal.ONE, BigDecimal.ONE, true, BigDecimal.ZERO, BigDecimal.ZERO,
                BigDecimal.ZERO, BigDecimal.ZERO, emptyList(), validities.toList(), true, null)))
    }

    @Test
    fun `the default day validity fixes the start date, a date validity opens a bounded picker, a picked date is kept`() {
        // Only the DAY validity has its fourth argument set to true. applyDefaultValidity is
        // expected to take the start date from that entry, not from the MON entry 18 days later.
        withValidities(Validity(noon12 + 86_400_000L * 18, "MON", "Fin de mois", false, false), Validity(noon12, "DAY", "Jour", true, false),
            Validity(noon12, "GTD", "Date", false, false))
        validity.applyDefaultValidity()
        assertEquals(LocalDate.of(2024, 12, 12), values.startDate)
        // The labels reach the view in the order they were given, not sorted.
        assertEquals(listOf("Fin de mois", "Jour", "Date"), shown[0])

        // A validityTimestamp 365 days after the base becomes the picker's upper bound in the
        // InitDateViewModel below, and the base timestamp becomes its lower bound.
        mask.validityTimestamp = noon12 + 86_400_000L * 365
        // Validities are chosen by their label, not their code.
        validity.onValiditySelected("Date")
        assertEquals(InitDateViewModel(2024, 12, 12, noon12, noon12 + 86_400_000L * 365), shown.last())
        // A picked date is written into values.startDate unchanged.
        validity.onDateSelected(LocalDate.of(2025, 3, 14))
        assertEquals(LocalDate.of(2025, 3, 14), values.startDate)
    }

    @Test
    fun `a date validity without an end, an unknown kind, or no validity at all are refused or hide the date`() {
        // mask.validityTimestamp keeps its default here, so the default GTD validity has no end
        // date. The OTH code is not a kind the interactor handles.
        withValidities(Validity(noon12, "GTD", "Date", true, false), Validity(noon12, "OTH", "Autre", false, false))
        validity.applyDefaultValidity()
        validity.onValiditySelected("Autre")
        withValidities()
        validity.applyDefaultValidity()
        // Only string entries are kept, which drops the label lists. No "min" or "date" entry is
        // expected, so neither a limit nor a threshold is shown in these three cases.
        assertEquals(listOf("dismissed", "dismissed", "no date"), shown.filterIsInstance<String>())
    }
}
