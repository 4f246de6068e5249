/*
 * Builds a full-width, vertically scrolling column with 16 dp top and bottom padding that holds
 * SwitchSampleScreen.Content followed by ExtraContent. The column is written out step by step.
 * First a measure policy is chosen. Then a layout node is created or reused, and its policy and
 * composition-local values are set. After that the modifier is applied, the children are emitted,
 * and every opened group is closed in reverse order.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp

/** Synthetic class to represent lambda instances used by Compose internals. */
internal object SwitchSampleLambda1 : Function3<PaddingValues, Composer?, Int, Unit> {
    override fun invoke(
        it: PaddingValues,
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        // The body is skipped only when the masked change bits equal 16 and the composer is
        // skipping. For example, $changed 0 masks to 0 and runs.
        if ((`$changed` and 0x51) != 16 || !`$composer`!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1493700898,
                    `$changed`,
                    -1,
                    "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemSwitchSampleScreenKt.lambda-1.<anonymous> (DesignSystemSwitchSampleScreen.kt:41)",
                )
            }
            // The order matters. Padding comes after verticalScroll, so the 16 dp gaps sit inside
            // the scrolled area and move with the content. The scroll state starts at 0, the top.
            val modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState(0, `$composer`, 0, 1))
                .padding(top = 16.dp, bottom = 16.dp)
            val verticalArrangement = Arrangement.Top
            // Children are stacked from the top and centred horizontally across the full width.
            val horizontalAlignment = Alignment.CenterHorizontally
            // Inlined Column: measure policy, layout node creation, then the child content
            `$composer`!!.startReplaceableGroup(-483455358)
            // The measure policy is built from the arrangement and alignment above, so changing
            // either value changes how the children are placed.
            val measurePolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, `$composer`, 54)
            `$composer`.startReplaceableGroup(-1323940314)
            // Density, layout direction and view configuration are read from the current
            // composition locals and written onto the node below, so the node matches its
            // surroundings.
            val density = `$composer`.consume(LocalDensity)
            val layoutDirection = `$composer`.consume(LocalLayoutDirection)
            val viewConfiguration = `$composer`.consume(LocalViewConfiguration)
            val constructor = ComposeUiNode.Constructor
            // materializerOf turns the modifier into an update step that is applied only after the
            // node's base properties are set.
            val skippableUpdate = materializerOf(modifier)
            // The node needs an Applier. If the composer's applier is not one, invalidApplier
            // fails before any node is touched.
            if (`$composer`.applier !is Applier<*>) {
                invalidApplier()
            }
            `$composer`.startReusableNode()
            // On first insertion a new ComposeUiNode is built. On recomposition the existing node
            // is used instead.
            if (`$composer`.inserting) {
                `$composer`.createNode(constructor)
            } else {
                `$composer`.useNode()
            }
            // Reusing is disabled around the four Updater writes and enabled again afterwards.
            `$composer`.disableReusing()
            val updater = Updater<ComposeUiNode>(`$composer`)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(density, ComposeUiNode.SetDensity)
            updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            `$composer`.enableReusing()
            // The materialized modifier is applied through a SkippableUpdater after the base
            // properties are set.
            skippableUpdate(SkippableUpdater<ComposeUiNode>(`$composer`), `$composer`, 0)
            `$composer`.startReplaceableGroup(2058660585)
            `$composer`.startReplaceableGroup(-1163856341)
            // Content is emitted before ExtraContent, so it appears above it in the column.
            SwitchSampleScreen.Content(`$composer`, 6)
            SwitchSampleScreen.ExtraContent(`$composer`, 6)
            `$composer`.endReplaceableGroup()
            `$composer`.endReplaceableGroup()
            // endNode closes the node opened by startReusableNode. The two groups closed after it
            // are the ones started before the node, last opened first closed.
            `$composer`.endNode()
            `$composer`.endReplaceableGroup()
            `$composer`.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the existing column and its children in place.
            `$composer`.skipToGroupEnd()
        }
    }
}
