/*
 * Holds two composable lambdas for a chip sample screen: one that only opens and closes a trace
 * section, and one that lays out a padded column of titled chip groups followed by a nested column
 * of reverse chip variants. The content lambda drives the Composer by hand. It opens replaceable
 * groups, creates or reuses a layout node, pushes the measure policy and composition locals onto
 * that node, applies the modifier, emits the children, and then closes everything in reverse
 * order. Each chip's selection state comes from rememberChipState, which finds its remembered slot
 * by call position, so the order in which chips are built links each chip to its stored state
 * across recompositions.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.g1
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.y0
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import fr.lorveto.designsystem.DesignResources
import fr.lorveto.designsystem.DesignSystemResources
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.chip.ChipItemData
import fr.lorveto.designsystem.components.chip.ChipsComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.utils.TitleText

/**
 * A singleton, so every caller that reads these fields gets the same lambda instances. Because the
 * fields are var, assigning a new value replaces the lambda for every reader.
 */
internal object DesignSystemChipSampleScreenSingletons {
    /**
     * Content slot that receives StatusBarData but emits no UI; its body only handles skipping and
     * trace bracketing.
     */
    var topBarContent: Function3<StatusBarData, Composer, Int, Unit> = composableLambdaInstance(
        -2107225592,
        false,
        { topBarData: StatusBarData, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.skipping) {
                // When the change bits masked with 0x51 equal 0x10 and the composer reports
                // skipping, the body is not run and the group keeps what it emitted before.
                return@composableLambdaInstance composer.skipToGroupEnd()
            }
            // Trace start and end are each guarded by isTraceInProgress, so the section is only
            // recorded while a trace is active, and the two calls always come in pairs.
            if (isTraceInProgress()) {
                traceEventStart(
                    -2107225592,
                    changed,
                    -1,
                    "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemChipSampleScreenKt.lambda-2.<anonymous> (DesignSystemChipSampleScreen.kt:314)",
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // The lambda emits nothing between the trace calls, so this slot adds no nodes to the
            // tree.
            return@composableLambdaInstance Unit
        },
    ) as Function3<StatusBarData, Composer, Int, Unit>

    /**
     * Builds the whole sample: an outer column of default chip sections and, inside it, the
     * reverse column, nested because its node is started before the outer node ends.
     */
    var chipSampleContent: Function3<w0, Composer, Int, Unit> = composableLambdaInstance(
        -1386342942,
        false,
        { scaffoldContentData: w0, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.skipping) {
                // Same skip check as the top bar lambda; on skip none of the groups below are
                // opened, so the start and end counts further down stay balanced.
                return@composableLambdaInstance composer.skipToGroupEnd()
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -1386342942,
                    changed,
                    -1,
                    "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemChipSampleScreenKt.lambda-1.<anonymous> (DesignSystemChipSampleScreen.kt:43)",
                )
            }
            // Plain base modifier. Chaining returns new modifiers and leaves this one unchanged,
            // so every chip component receives this empty modifier, and both column modifiers
            // build from it separately.
            val modifier: Modifier = Modifier.Companion
            val modifierFillMaxWidth: Modifier = g1.n(modifier, 0.0f, 1, null)
            // Medium spacing from GYTheme is applied as padding to the g1.n result before it goes
            // through y0.f. The resulting columnModifier is used only for the outer column node.
            val columnModifier: Modifier = y0.f(
                modifierFillMaxWidth.padding(
                    Dp(GYTheme.spacing.getMedium)
                ),
                y0.c(0, composer, 0, 1),
                false,
                null,
                false,
                14,
                null
            )
            // Children of the outer column are separated by the theme's medium spacing, so the gap
            // between a title and its chips matches the padding around the column.
            val vertical: Arrangement.Vertical = Arrangement.spacedBy(
                Dp(
                    GYTheme.spacing.getMedium
                )
            )
            // Kept in a local because the reverse column takes its horizontal alignment from the
            // same companion.
            val alignment: Alignment.Companion = Alignment.Companion
            val horizontal: Alignment.Horizontal = alignment.g()
            // First of two groups opened before the node. They are closed by the last two
            // endReplaceableGroup calls, after the outer endNode.
            composer.startReplaceableGroup(-483455358)
            // The measure policy is built from the arrangement and alignment above and is set on
            // the node once it exists.
            val measurePolicy: MeasurePolicy = columnMeasurePolicy(vertical, horizontal, composer, 48)
            composer.startReplaceableGroup(-1323940314)
            // Composition locals are read at this point in the tree and copied onto the node
            // through the updater, so the node uses the density, layout direction and view
            // configuration in effect here.
            val density: Density = composer.consume(LocalDensity)
            val layoutDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
            val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.Companion
            val nodeConstructor: () -> ComposeUiNode = nodeCompanion.Constructor
            val materializeModifier: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> =
                materializerOf(columnModifier)
            // Emitting a layout node needs a real applier; otherwise invalidApplier is called
            // before any node is started.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // On first composition, inserting is true, so a new node is created from the companion
            // constructor; on later passes the existing node at this slot is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            // Reusing is turned off while node properties are written and turned back on
            // afterwards, so these four sets are bracketed as one unit.
            composer.disableReusing()
            val updater: Updater<ComposeUiNode> = Updater(composer)
            // Each set pushes a value onto the node through the matching companion setter. The
            // order is measure policy, density, layout direction, view configuration.
            updater.set(measurePolicy, nodeCompanion.SetMeasurePolicy)
            updater.set(density, nodeCompanion.SetDensity)
            updater.set(layoutDirection, nodeCompanion.SetLayoutDirection)
            updater.set(viewConfiguration, nodeCompanion.SetViewConfiguration)
            composer.enableReusing()
            // The modifier is applied only after the node exists and its properties are set,
            // because the materializer writes into the current node through SkippableUpdater.
            materializeModifier.invoke(SkippableUpdater(composer), composer, 0)
            // Two more groups wrap the column's children. They are closed by the pair of
            // endReplaceableGroup calls just before the outer endNode.
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)
            val columnScopeInstance: ColumnScopeInstance = ColumnScopeInstance
            // Section heading for the single-selection default group. TitleText receives null for
            // its third argument in every default section; the reverse sections pass a reverse
            // title style there instead.
            TitleText("ChipsComponent.UniqueDefault", null, null, 0L, composer, 6, 14)
            // Four chips share the same label and differ only in icons: none, leading only,
            // trailing only, then both. The second chip's state starts selected, which gives a
            // single-selection group one preselected entry. All four pass true as the fifth
            // argument.
            ChipsComponent.Instance.uniqueDefault(
                modifier,
                listOf(
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        null,
                        null,
                        true,
                        rememberChipState(composer, false),
                        14,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        (DesignSystemResources.chipLeadingIcon as Int?),
                        null,
                        true,
                        rememberChipState(composer, true),
                        10,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        null,
                        (DesignSystemResources.chipTrailingIcon as Int?),
                        true,
                        rememberChipState(composer, false),
                        6,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        (DesignSystemResources.chipLeadingIcon as Int?),
                        (DesignSystemResources.chipTrailingIcon as Int?),
                        true,
                        rememberChipState(composer, false),
                        2,
                        null
                    )
                ),
                composer,
                0x206 or (ChipItemData.DEFAULT_SPACING shl 3)
            )
            // Heading for the multi-selection default group, which uses the same four icon
            // variants and initial states as the unique group above.
            TitleText("ChipsComponent.MultipleDefault", null, null, 0L, composer, 6, 14)
            // Starts its own four rememberChipState calls, separate from the unique group's four.
            // Each call takes the next remembered slot, so these chips do not share state with the
            // ones above.
            ChipsComponent.Instance.multipleDefault(
                modifier,
                listOf(
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        null,
                        null,
                        true,
                        rememberChipState(composer, false),
                        14,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        (DesignSystemResources.chipLeadingIcon as Int?),
                        null,
                        true,
                        rememberChipState(composer, true),
                        10,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        null,
                        (DesignSystemResources.chipTrailingIcon as Int?),
                        true,
                        rememberChipState(composer, false),
                        6,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        (DesignSystemResources.chipLeadingIcon as Int?),
                        (DesignSystemResources.chipTrailingIcon as Int?),
                        true,
                        rememberChipState(composer, false),
                        2,
                        null
                    )
                ),
                composer,
                0x206 or (ChipItemData.DEFAULT_SPACING shl 3)
            )
            // Heading for the multi-selection group in which every chip passes false as the fifth
            // argument.
            TitleText("ChipsComponent.MultipleDefault - disabled", null, null, 0L, composer, 6, 14)
            // Eight chips: the four icon variants with initial state true, then the same four with
            // initial state false. This shows each variant both selected and not selected with the
            // fifth argument false.
            ChipsComponent.Instance.multipleDefault(
                modifier,
                listOf(
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        null,
                        null,
                        false,
                        rememberChipState(composer, true),
                        14,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        (DesignSystemResources.chipLeadingIcon as Int?),
                        null,
                        false,
                        rememberChipState(composer, true),
                        10,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        null,
                        (DesignSystemResources.chipTrailingIcon as Int?),
                        false,
                        rememberChipState(composer, true),
                        6,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        (DesignSystemResources.chipLeadingIcon as Int?),
                        (DesignSystemResources.chipTrailingIcon as Int?),
                        false,
                        rememberChipState(composer, true),
                        2,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        null,
                        null,
                        false,
                        rememberChipState(composer, false),
                        14,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        (DesignSystemResources.chipLeadingIcon as Int?),
                        null,
                        false,
                        rememberChipState(composer, false),
                        10,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        null,
                        (DesignSystemResources.chipTrailingIcon as Int?),
                        false,
                        rememberChipState(composer, false),
                        6,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        (DesignSystemResources.chipLeadingIcon as Int?),
                        (DesignSystemResources.chipTrailingIcon as Int?),
                        false,
                        rememberChipState(composer, false),
                        2,
                        null
                    )
                ),
                composer,
                0x206 or (ChipItemData.DEFAULT_SPACING shl 3)
            )
            // Nested column on the reverse background for the reverse chip variants.
            val reverseModifier: Modifier = g1.n(modifier, 0.0f, 1, null)
                .background(GYTheme.colors.getReverseBackground)
                .padding(vertical = Dp(GYTheme.spacing.getMedium))
            // The reverse column repeats the medium spacing of the outer column, so both columns
            // space their rows the same way.
            val reverseVertical: Arrangement.Vertical = Arrangement.spacedBy(
                Dp(
                    GYTheme.spacing.getMedium
                )
            )
            val reverseHorizontal: Alignment.Horizontal = alignment.g()
            // Repeats the outer column's emission steps with the same group keys. Because the
            // outer node has not ended yet, this node becomes a child of the outer column and is
            // placed after the default sections.
            composer.startReplaceableGroup(-483455358)
            val reverseMeasurePolicy: MeasurePolicy =
                columnMeasurePolicy(reverseVertical, reverseHorizontal, composer, 48)
            composer.startReplaceableGroup(-1323940314)
            val reverseDensity: Density = composer.consume(LocalDensity)
            val reverseLayoutDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
            val reverseViewConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
            val reverseNodeConstructor: () -> ComposeUiNode = nodeCompanion.Constructor
            // The materializer uses reverseModifier, which the reverse background comes from. Its
            // padding is only vertical, unlike the all-sides padding of the outer column.
            val reverseMaterializeModifier: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> =
                materializerOf(reverseModifier)
            // The same applier check is done again, and on later passes the node at this position
            // is reused instead of created.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(reverseNodeConstructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val reverseUpdater: Updater<ComposeUiNode> = Updater(composer)
            reverseUpdater.set(reverseMeasurePolicy, nodeCompanion.SetMeasurePolicy)
            reverseUpdater.set(reverseDensity, nodeCompanion.SetDensity)
            reverseUpdater.set(reverseLayoutDirection, nodeCompanion.SetLayoutDirection)
            reverseUpdater.set(reverseViewConfiguration, nodeCompanion.SetViewConfiguration)
            composer.enableReusing()
            // Applies the reverse background and padding to the nested node after its measure
            // policy and locals have been set.
            reverseMaterializeModifier.invoke(SkippableUpdater(composer), composer, 0)
            // Opens the child groups of the nested column. They are closed by the first two
            // endReplaceableGroup calls at the end.
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)
            // Reverse headings pass GYTheme's reverse title style as the third argument and 10 as
            // the last argument, where the default headings pass null and 14.
            TitleText(
                "ChipsComponent.UniqueReverse",
                null,
                GYTheme.typography.getReverseTitle,
                0L,
                composer,
                6,
                10
            )
            // All four chips in this group start unselected, unlike the default unique group,
            // where the second chip starts selected.
            ChipsComponent.Instance.uniqueReverse(
                modifier,
                listOf(
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        null,
                        null,
                        true,
                        rememberChipState(composer, false),
                        14,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        (DesignSystemResources.chipLeadingIcon as Int?),
                        null,
                        true,
                        rememberChipState(composer, false),
                        10,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        null,
                        (DesignSystemResources.chipTrailingIcon as Int?),
                        true,
                        rememberChipState(composer, false),
                        6,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        (DesignSystemResources.chipLeadingIcon as Int?),
                        (DesignSystemResources.chipTrailingIcon as Int?),
                        true,
                        rememberChipState(composer, false),
                        2,
                        null
                    )
                ),
                composer,
                0x206 or (ChipItemData.DEFAULT_SPACING shl 3)
            )
            // Heading for the multi-selection reverse group.
            TitleText(
                "ChipsComponent.MultipleReverse",
                null,
                GYTheme.typography.getReverseTitle,
                0L,
                composer,
                6,
                10
            )
            // Four icon variants, each starting unselected, each passing true as the fifth
            // argument.
            ChipsComponent.Instance.multipleReverse(
                modifier,
                listOf(
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        null,
                        null,
                        true,
                        rememberChipState(composer, false),
                        14,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        (DesignSystemResources.chipLeadingIcon as Int?),
                        null,
                        true,
                        rememberChipState(composer, false),
                        10,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        null,
                        (DesignSystemResources.chipTrailingIcon as Int?),
                        true,
                        rememberChipState(composer, false),
                        6,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        (DesignSystemResources.chipLeadingIcon as Int?),
                        (DesignSystemResources.chipTrailingIcon as Int?),
                        true,
                        rememberChipState(composer, false),
                        2,
                        null
                    )
                ),
                composer,
                0x206 or (ChipItemData.DEFAULT_SPACING shl 3)
            )
            // Heading for the reverse multi-selection group in which every chip passes false as
            // the fifth argument.
            TitleText(
                "ChipsComponent.MultipleReverse - disabled",
                null,
                GYTheme.typography.getReverseTitle,
                0L,
                composer,
                6,
                10
            )
            // Eight chips with false as the fifth argument. The first seven start selected; the
            // last one, the variant with both icons, starts unselected.
            ChipsComponent.Instance.multipleReverse(
                modifier,
                listOf(
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        null,
                        null,
                        false,
                        rememberChipState(composer, true),
                        14,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        (DesignSystemResources.chipLeadingIcon as Int?),
                        null,
                        false,
                        rememberChipState(composer, true),
                        10,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        null,
                        (DesignSystemResources.chipTrailingIcon as Int?),
                        false,
                        rememberChipState(composer, true),
                        6,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        (DesignSystemResources.chipLeadingIcon as Int?),
                        (DesignSystemResources.chipTrailingIcon as Int?),
                        false,
                        rememberChipState(composer, true),
                        2,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        null,
                        null,
                        false,
                        rememberChipState(composer, true),
                        14,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        (DesignSystemResources.chipLeadingIcon as Int?),
                        null,
                        false,
                        rememberChipState(composer, true),
                        10,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        null,
                        (DesignSystemResources.chipTrailingIcon as Int?),
                        false,
                        rememberChipState(composer, true),
                        6,
                        null
                    ),
                    ChipItemData(
                        DesignResources.chipLabel,
                        null,
                        (DesignSystemResources.chipLeadingIcon as Int?),
                        (DesignSystemResources.chipTrailingIcon as Int?),
                        false,
                        rememberChipState(composer, false),
                        2,
                        null
                    )
                ),
                composer,
                0x206 or (ChipItemData.DEFAULT_SPACING shl 3)
            )
            // The closing order mirrors the opening order: the reverse child groups, the reverse
            // node, the reverse pre-node groups, then the outer child groups, the outer node and
            // the outer pre-node groups. Moving or dropping any of these leaves the composer's
            // groups unbalanced.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Closes the trace section opened at the top of this lambda, under the same guard.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return@composableLambdaInstance Unit
        },
    ) as Function3<w0, Composer, Int, Unit>

    // Selection state of a sample chip, remembered across recompositions.
    private fun rememberChipState(composer: Composer, selected: Boolean): MutableState<Boolean> {
        // Every call uses the same group key, so the slot is told apart only by its position in
        // the calling sequence. In this file there are 32 chips, and the first composition fills
        // 32 slots in order. Inserting, removing or reordering chips shifts which stored state
        // each chip gets.
        composer.startReplaceableGroup(-492369756)
        var value = composer.rememberedValue()
        // Example: on first composition the slot is empty, so mutableStateOf(true) is created and
        // stored for the second default chip. On recomposition the stored state is returned, and
        // the selected argument is ignored. A later tap keeps its value, and changing the argument
        // in code has no effect until the slot is recreated.
        if (value == Composer.Empty) {
            value = mutableStateOf(selected)
            composer.updateRememberedValue(value)
        }
        // The group is closed before returning, so each call is balanced and nests inside
        // whichever group the caller has open.
        composer.endReplaceableGroup()
        // Cast without a check: the slot at this position is expected to hold the
        // MutableState<Boolean> stored on first composition.
        return value as MutableState<Boolean>
    }
}
