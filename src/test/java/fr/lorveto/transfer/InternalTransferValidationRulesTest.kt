/*
 * Calls ValidationInteractor's amount and result rules directly, with both repositories unused. A
 * real ValidationErrorPresenter forwards to a view that records one word per outcome. The form and
 * confirmation objects are passed in and read back after handling, so the test sees what the
 * interactor wrote into them. minimalAmountFor returns the required minimum when the amount is
 * below it, and null in the cases the test treats as passing.
 */
package fr.lorveto.transfer

import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.common.TextSanitizer
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.validation.unit.domain.TransferValidationResult.InternalTransferValidated
import fr.lorveto.transfer.validation.unit.infrastructure.InternalValidationResult
import fr.lorveto.transfer.validation.unit.infrastructure.OperationTypeHolder
import fr.lorveto.transfer.validation.unit.infrastructure.TransferValidationRepository
import fr.lorveto.transfer.validation.unit.internal.infrastructure.ValidationErrorPresenter
import fr.lorveto.transfer.validation.unit.internal.infrastructure.ValidationView
import fr.lorveto.transfer.validation.unit.internal.interactor.ValidationInteractor
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** The internal transfer's own rules: minimum amounts of the savings families and the duplicate check. */
@RunWith(RobolectricTestRunner::class)
class InternalTransferValidationRulesTest {

    private val shown = mutableListOf<String>()
    private val view = object : ValidationView {
        override fun showSuccess() { shown += "success" }
        override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += "error" }
        override fun showNotAllowed() { shown += "notAllowed" }
        override fun showConfirmation() { shown += "confirmation" }
    }
    /**
     * The reason starts as "typed", so its replacement by the server's reason can be observed.
     */
    private val form = TransferFormData().apply { reason = "typed" }
    private val confirmation = TransferSaveDetails()
    private val context = RuntimeEnvironment.getApplication()

    private val interactor = ValidationInteractor(
        untouched(TransferValidationRepository::class.java),
        untouched(TransferInitRepository::class.java),
        ValidationErrorPresenter(view, context.resources, TransferErrorHandler(context)),
        OperationTypeHolder(), form, confirmation, TextSanitizer()
    )

    @Test
    fun `each savings family has its minimum and an equal amount passes`() {
        // For family 122, an amount of 60 falls short and gets 75 back; exactly 75 gives null.
        assertEquals(BigDecimal(75), interactor.minimalAmountFor(122, BigDecimal(60)))
        assertNull(interactor.minimalAmountFor(122, BigDecimal(75)))
        // For family 171, 14.99 is one cent below the minimum and is still refused with 15.
        assertEquals(BigDecimal(15), interactor.minimalAmountFor(171, BigDecimal("14.99")))
        assertEquals(BigDecimal(10), interactor.minimalAmountFor(176, BigDecimal(5)))
        // For family 1, an amount of 0.01 already passes.
        assertNull(interactor.minimalAmountFor(1, BigDecimal("0.01")))
    }

    @Test
    fun `a duplicate is refused unless the device is blocked, when it goes on with the server's reason`() {
        // A validated result carrying the server's execution date, reason "LOYER" and reference
        // "VIR1", built as a duplicate.
        val duplicate = InternalTransferValidated(LocalDate.of(2026, 12, 15), "LOYER", "VIR1", true, "INTERNE", null)

        // When the device is not blocked the duplicate stops at showNotAllowed. When it is
        // blocked, the flow goes on to showConfirmation.
        interactor.handleValidationResult(InternalValidationResult.Success(duplicate), isMobileDeviceBlocked = false)
        interactor.handleValidationResult(InternalValidationResult.Success(duplicate), isMobileDeviceBlocked = true)

        assertEquals(listOf("notAllowed", "confirmation"), shown)
        // After both calls the server's reason has replaced "typed", and the reference and
        // execution date are in the confirmation details.
        assertEquals("LOYER", form.reason)
        assertEquals("VIR1", confirmation.reference)
        assertEquals(LocalDate.of(2026, 12, 15), confirmation.dateExecution)
    }
}
