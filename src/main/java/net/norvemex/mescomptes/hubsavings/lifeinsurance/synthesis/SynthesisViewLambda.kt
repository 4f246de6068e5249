/*
 * Lazy-list item that renders CardRiskProfile with the view model and three click callbacks
 * captured from the screen, forwarding each callback's part of the captured changed flags.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import fr.lorveto.lifeinsurance.infrastructure.synthesis.LifeInsuranceSynthesisViewModel
import net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.view.CardRiskProfile

internal class SynthesisViewLambda(private val viewModel: LifeInsuranceSynthesisViewModel, private val onDonutChartClick: () -> Unit, private val onInvestmentClick: () -> Unit, private val onReturnInvestmentClick: () -> Unit, private val changed: Int) : (LazyItemScope, Composer?, Int) -> Unit {
    fun renderItem(lazyItemScope: LazyItemScope, composer: Composer?, i: Int) {
        // The item is skipped only when i masked with 0x51 equals 0x10 (for example i = 0x12) and
        // the composer is skipping.
        if (i.and(0x51) == 0x10 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(-840050394, i, -1, "net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.LifeInsuranceSynthesisScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LifeInsuranceSynthesisScreen.kt:160)")
            // Bits 0x70 pass through for onDonutChartClick and 0x8 marks the view model slot;
            // shifts of 3 and 6 move the other callbacks' bits into 0x380 and 0x1c00. Example:
            // changed = 0x10 gives 0x18.
            CardRiskProfile(this.viewModel, this.onDonutChartClick, this.onInvestmentClick, this.onReturnInvestmentClick, composer, (this.changed.and(0x70) or 0x8).or(this.changed.shr(0x3).and(0x380)).or(this.changed.shr(0x6).and(0x1c00)))
            if (isTraceInProgress()) traceEventEnd()
        }
    }

    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer?, i: Int) = renderItem(lazyItemScope, composer, i)

}
