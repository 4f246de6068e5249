/*
 * Runs the instant-transfer summary controller over its real interactor and presenter. A
 * hand-written view keeps the last confirmation model in summary and appends analytics types and
 * beneficiary-block decisions to shown. The presenter reads a clock frozen at 09:00 UTC on today,
 * so whether the transfer runs today does not depend on the host clock. Each summarize call builds
 * a new chain; summary is overwritten while shown keeps growing within a test.
 */
package fr.lorveto.transfer.instant.summary

import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.instant.infrastructure.TransferAmount
import fr.lorveto.transfer.instant.step3.view.InstantTransferConfirmationAnalyticsViewModel
import fr.lorveto.transfer.instant.step3.view.InstantTransferConfirmationViewModel
import fr.lorveto.transfer.instant.summary.infrastructure.InstantTransferSummaryController
import fr.lorveto.transfer.instant.summary.infrastructure.InstantTransferSummaryPresenter
import fr.lorveto.transfer.instant.summary.infrastructure.InstantTransferSummaryView
import fr.lorveto.transfer.instant.summary.interactor.InstantTransferSummaryInteractor
import fr.lorveto.transfer.shared.formatter.ExecutionDateFormatter
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/** The last screen of an instant transfer: the saved transfer, its fee (or "free") and, executed today, the beneficiary block. */
@RunWith(RobolectricTestRunner::class)
class InstantTransferSummaryTest {

    private val shown = mutableListOf<String>()
    /**
     * Set only by showConfirmation. Tests read it with !!, so a run that never shows a
     * confirmation fails there.
     */
    private var summary: InstantTransferConfirmationViewModel? = null
    private val today = LocalDate.of(2026, 12, 16)
    private val clock = Clock.fixed(today.atTime(9, 0).toInstant(ZoneOffset.UTC), ZoneOffset.UTC)

    /**
     * fee is parsed as a BigDecimal, international becomes the amount's isEnabled flag, and
     * informFlag is the state given to TRANSFER_INFORM_BENEFICIARY. executed defaults to today.
     */
    private fun summarize(fee: String, executed: LocalDate = today, international: Boolean = false, informFlag: Int = 0) {
        // An amount of 1250.5 is expected as '1 250,50 €', with grouping and two decimals.
        val form = TransferFormData().apply { amount = BigDecimal("1250.5"); reason = "Loyer décembre" }
        val saved = TransferSaveDetails().apply {
            reference = "VIR-0042"; dateExecution = executed; saveDateTime = LocalDateTime.of(2026, 12, 16, 8, 47)
        }
        // isEnabled false is expected to log National, and true International.
        val instant = TransferAmount().apply { updateAmount(BigDecimal(fee)); isEnabled = international }
        val flags = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.TRANSFER_INFORM_BENEFICIARY, informFlag) }
        val view = object : InstantTransferSummaryView {
            override fun showConfirmation(model: InstantTransferConfirmationViewModel) { summary = model }
            override fun showAnalytics(model: InstantTransferConfirmationAnalyticsViewModel) { shown += model.transferType }
            override fun hideBeneficiary() { shown += "no beneficiary block" }
            // Logs the model's reference, so the assertion ties the block to the saved transfer.
            override fun showBeneficiary(model: InstantTransferConfirmationViewModel) { shown += "beneficiary block ${model.reference}" }
        }
        InstantTransferSummaryController(InstantTransferSummaryInteractor(form, saved,
            InstantTransferSummaryPresenter(view, CurrencyFormatter(), RuntimeEnvironment.getApplication().resources,
                ExecutionDateFormatter(DateFormatter()), flags, clock), instant)).execute()
    }

    @Test
    fun `the saved transfer is shown with its fee, and the beneficiary block for a transfer executed today`() {
        summarize(fee = "0.80")

        val s = summary!!
        assertEquals(listOf("1 250,50 €", "Loyer décembre", "VIR-0042", "0,80 €", "16/12/2026"), listOf(s.amount, s.reason, s.reference, s.fee, s.executionDate))
        // Analytics is logged before the beneficiary decision.
        assertEquals(listOf("National", "beneficiary block VIR-0042"), shown)
    }

    @Test
    fun `a zero fee reads free, and the beneficiary block stays hidden for a later date or under the inform flag`() {
        // A 0.00 fee reads Gratuit, and an execution the day after today hides the block.
        summarize(fee = "0.00", executed = today.plusDays(1), international = true)
        assertEquals("Gratuit", summary!!.fee)
        // Executed today with a fee of scale 0, yet flag state 1 alone hides the block.
        summarize(fee = "0", informFlag = 1)

        assertEquals(listOf("International", "no beneficiary block", "National", "no beneficiary block"), shown)
    }
}
