/*
 * Lazy-list header item of the synthesis screen. It first turns boolState off once visibleIndex
 * leaves 0. It then shows the pending signature banner when the banner state holds one, and
 * finally draws the donut section for the loaded contract. That same boolState is passed to the
 * donut as isSheetCollapsed, so scrolling away from the top changes how the donut is drawn.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import fr.lorveto.lifeinsurance.domain.LifeInsuranceContractUiState
import fr.lorveto.lifeinsurance.infrastructure.synthesis.SynthesisBannerUiState
import net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.view.PendingSignatureBanner

internal class SynthesisItemLambda(private val synthesisState: State<SynthesisBannerUiState>, private val onDismiss: () -> Unit, private val changed: Int, private val uiState: LifeInsuranceContractUiState, private val visibleIndex: MutableState<Int>, private val boolState: MutableState<Boolean>) : (LazyItemScope, Composer?, Int) -> Unit {
    fun renderItem(lazyItemScope: LazyItemScope, composer: Composer?, i: Int) {
        // The item is skipped only when i masked with 0x51 equals 0x10 (for example i = 0x12) and
        // the composer is skipping.
        if (i.and(0x51) == 0x10 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(-1733279450, i, -1, "net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.LifeInsuranceSynthesisScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LifeInsuranceSynthesisScreen.kt:136)")
            // The flag is written only while it is still true, so with visibleIndex at 3 it is set
            // to false once and then left alone.
            if ((this.visibleIndex.value == 0).not() && this.boolState.value) {
                this.boolState.value = false
            }
            val value: SynthesisBannerUiState = this.synthesisState.value
            // The replaceable group wraps the banner branch so that showing or hiding the banner
            // keeps its own slot in the composition; the start and end calls must stay paired.
            composer!!.startReplaceableGroup(1614131827)
            if (value is SynthesisBannerUiState.PendingSignatureBannerUiState) {
                // Moves the caller's bits right by 15 into the 0x70 slot used for onDismiss and
                // sets 0x8 in the first slot.
                PendingSignatureBanner(pendingSignatureBannerDisplayModel = value.pendingSignatureBannerDisplayModel, onDismiss = this.onDismiss, composer, 0x70.and(this.changed.shr(0xf)).or(0x8))
            } else {
                value == SynthesisBannerUiState.Hidden
            }
            composer.endReplaceableGroup()
            // uiState is cast to Loaded without a check, so this item must only be emitted for a
            // loaded contract; any other state throws ClassCastException.
            HubSavingsLifeInsuranceDonut(modifier = null, isSheetCollapsed = this.boolState.value, clientProfileViewDisplay = (this.uiState as LifeInsuranceContractUiState.Loaded).clientProfileViewDisplay, composer, 0x200, 0x1)
            if (isTraceInProgress()) traceEventEnd()
        }
    }

    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer?, i: Int) = renderItem(lazyItemScope, composer, i)

}
