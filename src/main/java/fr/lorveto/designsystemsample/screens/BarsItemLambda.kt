/*
 * Renders one lazy-list item showing two sample primary headers on the theme surface colour. Slot
 * content comes from BarsSampleScreenSingletons.instance, and every action is wired to a shared
 * no-op click singleton, so each composition passes the same handler objects. invoke hands its
 * arguments to a local function. That function first checks whether the composer can skip;
 * otherwise it emits a Column holding a title and both headers.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.bars.top.primary.HeaderPrimaryComponent
import fr.lorveto.designsystem.components.bars.top.primary.HeaderSubContainer
import fr.lorveto.designsystem.components.bars.top.primary.HeaderSubContainerIconButton
import fr.lorveto.designsystem.components.bars.top.primary.TopBarPrimaryActionButton
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.SampleResources
import fr.lorveto.designsystemsample.utils.TitleText

/**
 * Matches the three-argument item content signature (scope, composer, change mask); the private
 * constructor leaves instance as the only object.
 */
class BarsItemLambda private constructor(): Function3<LazyItemScope, Composer?, Int, Unit> {
    override operator fun invoke(item: LazyItemScope, composer: Composer?, changed: Int) {
        fun renderBarsItem(item: LazyItemScope, composer: Composer?, changed: Int) {
            // When composer is null the let block never runs and nothing is emitted.
            composer?.let {
                // Nothing changed since the last composition: skip the content
                if ((changed and 0x51) == 16 && it.skipping) {
                    it.skipToGroupEnd()
                    // Returning leaves renderBarsItem at once so the Column is not also emitted.
                    // Example: changed = 16 masks to 16 and a skipping composer skips; changed =
                    // 17 masks to 17 and renders.
                    return
                }
                Column(
                    Modifier.background(GYTheme.getColors.surface)
                ) {
                    TitleText("HeaderPrimaryComponent.Default")
                    // First header: a title, a top slot and two actions, each pairing an icon, a
                    // description, a content slot and a click handler.
                    HeaderPrimaryComponent.Default(
                        title = "Découvrir",
                        topSlot = BarsSampleScreenSingletons.instance.getTopBarSlotOne(),
                        actions = listOf(TopBarPrimaryActionButton(icon = painterResource(SampleResources.drawable.ringtoneIcon), contentDescription = "Ringtone", content = BarsSampleScreenSingletons.instance.getListItemSlot(), onClick = RingtoneClickLambda.instance), TopBarPrimaryActionButton(icon = painterResource(SampleResources.drawable.connectionIcon), contentDescription = "Connection", content = BarsSampleScreenSingletons.instance.getDialogContentSlot(), onClick = ConnectionClickLambda.instance))
                    )
                    // Second header adds vertical padding of the theme's large spacing, a Pro
                    // state and a sub-container with an info button.
                    HeaderPrimaryComponent.Default(
                        title = "Contact",
                        modifier = Modifier.padding(0.dp, Dp(GYTheme.getSpacing.large)),
                        topSlot = BarsSampleScreenSingletons.instance.getTopBarActionsSlot(),
                        actions = listOf(TopBarPrimaryActionButton(icon = painterResource(SampleResources.drawable.ringtoneIcon), contentDescription = "Ringtone", content = BarsSampleScreenSingletons.instance.getSheetContentSlot(), onClick = RingtoneSecondaryClickLambda.instance), TopBarPrimaryActionButton(icon = painterResource(SampleResources.drawable.connectionIcon), contentDescription = "Connection", content = BarsSampleScreenSingletons.instance.getCardContentSlot(), onClick = ConnectionSecondaryClickLambda.instance)),
                        state = "Pro",
                        subContainer = HeaderSubContainer(title = "Service affinité", action = HeaderSubContainerIconButton(drawable = SampleResources.drawable.infoIcon, contentDescription = "Service affinité - info", onClick = ServiceAffinityInfoLambda.instance))
                    )
                }
            }
        }
        renderBarsItem(item, composer, changed)
    }
    companion object {
        /**
         * Created once with the companion; every caller shares it.
         */
        val instance = BarsItemLambda()
     }
}
