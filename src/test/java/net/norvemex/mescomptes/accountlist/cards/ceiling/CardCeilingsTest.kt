/*
 * Feeds the card ceiling presenter from a configurer stub that records the requested card id and
 * returns whatever the answer lambda gives, so a test can swap in other ceilings or a thrown
 * exception. The view stores either the display model itself or an error string in shown.
 */
package net.norvemex.mescomptes.accountlist.cards.ceiling

import fr.lorveto.android.common.card.ceiling.CardCeilingPresenter
import fr.lorveto.android.common.card.ceiling.CardCeilingView
import fr.lorveto.android.common.card.ceiling.CardCeilingsDisplayModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.card.ceiling.CardCeilings
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.core.interactors.card.CardCeilingInteractor
import fr.lorveto.core.interactors.card.CardCeilingUnavailableException
import fr.lorveto.core.repository.card.ceiling.CardCeilingConfigurer
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** A card's ceilings screen: the ceilings and their use, as the bank gives them for the card. */
@RunWith(RobolectricTestRunner::class)
class CardCeilingsTest {

    /**
     * Holds both display models and error strings, hence the Any element type.
     */
    private val shown = mutableListOf<Any>()
    private val asked = mutableListOf<String>()
    /**
     * Evaluated on each submit: withdrawal 500, payment 2500, end 2026-12-31, withdrawal use 40
     * and payment use 12, the values asserted below.
     */
    private var answer: () -> CardCeilings = { CardCeilings(500, 2500, LocalDate.of(2026, 12, 31), 40, 12) }

    private val presenter = CardCeilingPresenter(
        CardCeilingInteractor(object : CardCeilingConfigurer {
            override fun submitCeilingConfiguration(cardCeilingsConfiguration: CardCeilingsConfiguration): CardCeilings {
                asked += cardCeilingsConfiguration.card
                return answer()
            }
        }),
        object : CardCeilingView {
            override fun showError(error: ErrorDisplayModel) { shown += "error:${error.code}" }
            override fun showCeilings(ceilings: CardCeilingsDisplayModel) { shown += ceilings }
        },
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName, "", "", null)
        },
        DateFormatter(),
        CeilingsCardStrings(RuntimeEnvironment.getApplication().resources)
    )

    @Test
    fun `the card's ceilings and their use are shown`() {
        presenter.updateCeiling("K-1", true)

        val model = shown.single() as CardCeilingsDisplayModel
        assertEquals(listOf("K-1"), asked)
        // Payment 2500 and withdrawal 500 come from the constructor's second and first amounts,
        // and the percentages 12 and 40 from its fifth and fourth numbers.
        assertEquals(listOf(2500, 500, 12, 40), listOf(model.paymentValue, model.withdrawalValue, model.paymentPercentageValue, model.withdrawalPercentageValue))
        // The percentages are also given as plain text, without a percent sign.
        assertEquals(listOf("12", "40"), listOf(model.paymentPercentage, model.withdrawalPercentage))
    }

    @Test
    fun `ceilings without an end date show none, and unavailable ceilings show the error`() {
        // A null end date, with 0 and 100 as the two use figures.
        answer = { CardCeilings(300, 1000, null, 0, 100) }
        presenter.updateCeiling("K-1", true)
        answer = { throw CardCeilingUnavailableException() }
        // The configurer throws here, so the presenter reports an error instead of a model.
        presenter.updateCeiling("K-1", true)

        // shown[0] is the model from the first call and shown[1] the error from the second.
        assertEquals(null, (shown[0] as CardCeilingsDisplayModel).endDate)
        assertEquals("error:CardCeilingUnavailableException", shown[1])
    }
}
