/*
 * Builds the ceiling summary presenter from a prepared update state and a feature flipper, calls
 * onDone, and records each display model the view receives. Each summary call makes a fresh
 * presenter and adds one model, so the second test reads both models in call order.
 */
package fr.lorveto.android.common.card.ceiling.update

import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateResumeDisplayModel
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

/** The summary of a card ceiling change: the card, the new ceilings, the date and how the change will be confirmed. */
@RunWith(RobolectricTestRunner::class)
class CardCeilingSummaryTest {

    private val shown = mutableListOf<CardCeilingsUpdateResumeDisplayModel>()
    private val money = CurrencyFormatter()
    private val dates = DateFormatter()

    // As CardCeilingUpdatePresenter leaves it once the card, the ceilings, the date and the authentication are chosen.
    private fun summary(changeCeilingFlag: Boolean, digitalKey: Boolean) = CardCeilingSummaryPresenter(
        object : CardCeilingSummaryView { override fun showCeilingSummary(uiModel: CardCeilingsUpdateResumeDisplayModel) { shown += uiModel } },
        dates, money,
        CeilingUpdateState().apply {
            cardReference = "Carte n° 4970 XXXX XXXX 1234"; cardNumber = "4970 XXXX XXXX 1234"; cardType = "Visa Premier"
            // ceilingCount (3000) is expected in the model's fourth field and ceilingAmount (800)
            // in its fifth; isEnabled carries the digital key choice.
            ceilingAmount = 800; ceilingCount = 3000; requestedDate = LocalDate.of(2027, 1, 15); status = 7; isEnabled = digitalKey
        },
        FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            // Every boolean reads false from this source, so CHANGE_CARD_CEILING is set through
            // setFeatureState instead.
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.CHANGE_CARD_CEILING, if (changeCeilingFlag) 1 else 0) }
    ).onDone()

    @Test
    fun `the summary shows the new payment and withdrawal ceilings of the card and their date`() {
        summary(changeCeilingFlag = true, digitalKey = true)

        // Status 7 passes through to the model unchanged.
        assertEquals(CardCeilingsUpdateResumeDisplayModel("Carte n° 4970 XXXX XXXX 1234", "4970 XXXX XXXX 1234", "Visa Premier",
            money.formatCurrency(BigDecimal(3000)), money.formatCurrency(BigDecimal(800)), dates.formatSmallDate(LocalDate.of(2027, 1, 15)),
            false, 7, StringResources.card_ceilings_summary_digital_key), shown.single())
    }

    @Test
    fun `the confirmation message tells SMS or digital key only when the new ceiling journey is on`() {
        summary(changeCeilingFlag = true, digitalKey = false)
        summary(changeCeilingFlag = false, digitalKey = true)

        // With the flag on and no digital key the text is the SMS one; with the flag off it is the
        // plain summary text whatever the key. With the flag on and a key, the first test expects
        // the digital key text.
        assertEquals(listOf(StringResources.card_ceilings_summary_sms, StringResources.card_ceilings_summary),
            shown.map { it.modifCeilingConfirmationTextId })
    }
}
