/*
 * Draws a donut chart with a legend in one of two layouts. Each public entry point passes its data
 * to a private builder. The builder measures a width with onGloballyPositioned, keeps it in
 * remembered state and derives the stroke width and donut size from it. Because the width starts
 * at 0, the first composition sizes the chart from zero and a recomposition resizes it once layout
 * reports the real width. Both builders give every section to Donut, but the legend lists only
 * Label sections, with a spacer between entries and none after the last.
 */
package fr.lorveto.designsystem.components.donut

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import fr.lorveto.designsystem.components.donut.DonutSection.Label as LabelSection
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Groups the two public layouts; it holds no state, and all sizing state lives in the remembered
 * values inside each private builder.
 */
object DonutComponent {

    /**
     * Donut display component with a vertical layout
     *
     * It displays:
     * - a title
     * - a subtitle
     * - a contextual information
     * - a donut
     * - a list of labels associated with the donut
     */
    @Composable
    fun Vertical(
        data: VerticalDonutData
    ) {
        // Forwards the data unchanged, so every layout decision for the vertical variant is made
        // in BaseVertical.
        BaseVertical(
            data = data
        )
    }

    /**
     * Donut display component with a horizontal layout
     *
     * It displays:
     * - a title
     * - a donut
     * - a list of labels associated with the donut
     */
    @Composable
    fun Horizontal(
        data: HorizontalDonutData
    ) {
        // Forwards the data unchanged, so every layout decision for the horizontal variant is made
        // in BaseHorizontal.
        BaseHorizontal(
            data = data
        )
    }

    /**
     * Sizes the donut from the full column width, in pixels. For example, a width of 330 px gives
     * 330 / 11 = 30 px of stroke (integer division truncates, so 300 px gives 27), a 15 px half
     * stroke and a 300 px donut.
     */
    @Composable
    private fun BaseVertical(
        data: VerticalDonutData
    ) {
        val density = LocalDensity.current
        // Holds the Column's width in pixels, which stays 0 until onGloballyPositioned first
        // reports, so the first pass always uses the 24 dp stroke.
        var verticalWidth by remember { mutableStateOf(0) }
        // Stroke width is a eleventh of the width above 264, otherwise 24 dp
        val strokeWidth: Float =
            if (verticalWidth > 264) (verticalWidth / 11).toFloat() else density.run { 24.dp.toPx() }
        // Half of the pixel stroke width, converted to Dp, is passed to Donut together with the
        // stroke width in pixels and the size in Dp.
        val halfStrokeWidth = density.run { strokeWidth.div(2).toDp() }
        // Subtracting one full stroke leaves half a stroke of room on each side of the donut
        // within the measured width; at 200 px and density 2 the stroke is 48 px, giving 152 px,
        // or 76 dp.
        val donutSize =
            density.run {
                (verticalWidth - strokeWidth).toDp()
            }

        // Writing the measured width into state makes the composable recompose and recompute
        // strokeWidth and donutSize whenever the available width changes.
        Column(Modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates -> verticalWidth = coordinates.size.width }
        ) {
            // The title, value and contextual information are centered across the full width and
            // separated by x3, x3 and then x4 spacing before the chart.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = data.title,
                style = GYTheme.typographyAlias.header05,
                textAlign = TextAlign.Center,
                color = GYTheme.colors.textPrimary,
            )

            Spacer(modifier = Modifier.height(GYTheme.spacingAlias.x3))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = data.value,
                style = GYTheme.typographyAlias.emphasisComponentXl,
                textAlign = TextAlign.Center,
                color = GYTheme.colors.textSecondary
            )

            Spacer(modifier = Modifier.height(GYTheme.spacingAlias.x3))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = data.contextualInformation,
                style = GYTheme.typographyAlias.body1,
                textAlign = TextAlign.Center,
                color = GYTheme.colors.textSubtle,
            )

            Spacer(modifier = Modifier.height(GYTheme.spacingAlias.x4))
            
            // Donut gets every section, while the legend below keeps only Label sections, so other
            // section types can appear in the chart without a legend row.
            Donut(data.sections, halfStrokeWidth, donutSize, strokeWidth)

            Spacer(modifier = Modifier.height(GYTheme.spacingAlias.x2))

            // filterIsInstance drops non-label sections, and an empty result simply renders no
            // legend rows.
            val labelSections = data.sections.filterIsInstance<LabelSection>()
            labelSections
                .forEachIndexed { index, section ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A 12 dp swatch filled with the section's color acts as the legend key
                        // for that slice.
                        Box(
                            modifier = Modifier
                                .size(12.dp)
                                .background(section.color, RoundedCornerShape(GYTheme.borderRadiusAlias.radius2xl)),
                        )

                        Spacer(modifier = Modifier.width(GYTheme.spacingAlias.x1))

                        Text(
                            modifier = Modifier,
                            text = section.label,
                            style = GYTheme.typographyAlias.caption02,
                            color = GYTheme.colors.textDefault,
                        )

                        Spacer(modifier = Modifier.width(GYTheme.spacingAlias.x1))

                        // The weight makes the value take the rest of the row, and the End
                        // alignment keeps every value flush with the right edge whatever the
                        // label's length.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = section.value,
                            style = GYTheme.typographyAlias.caption04Regular,
                            textAlign = TextAlign.End,
                            color = GYTheme.colors.textMuted,
                        )
                    }
                    // index comes from the filtered LabelSection list, so a spacer follows every
                    // row except the last one.
                    if (index < labelSections.lastIndex)
                        Spacer(modifier = Modifier.height(GYTheme.spacingAlias.x2Half))
                }
        }
    }

    /**
     * Unlike the vertical layout, the stroke is always 24 dp, and the width used to size the donut
     * is that of the donut's own Box rather than the whole component.
     */
    @Composable
    private fun BaseHorizontal(
        data: HorizontalDonutData
    ) {
        // Starts at 0 and is updated by the donut Box's onGloballyPositioned, so the donut is
        // sized again after the first layout.
        var horizontalWidth by remember { mutableStateOf(0) }
        val density = LocalDensity.current
        val strokeWidth = density.run { 24.dp.toPx() }
        val halfStrokeWidth = density.run { strokeWidth.div(2).toDp() }
        // Same formula as the vertical layout: the Box width minus one stroke, which leaves half a
        // stroke of margin on each side.
        val donutSize =
            density.run {
                (horizontalWidth - strokeWidth).toDp()
            }

        Column(Modifier.fillMaxWidth()) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = data.title,
                style = GYTheme.typographyAlias.header05,
                textAlign = TextAlign.Start,
                color = GYTheme.colors.textPrimary
            )

            Spacer(modifier = Modifier.height(GYTheme.spacingAlias.x3))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weights 1 and 2, the Box takes one third of the width left after the
                // spacer, never below 120 dp, and that measured width drives donutSize.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .widthIn(min = 120.dp)
                        .onGloballyPositioned { coordinates -> horizontalWidth = coordinates.size.width }
                ) {
                    Donut(data.sections, halfStrokeWidth, donutSize, strokeWidth)
                }

                Spacer(modifier = Modifier.width(GYTheme.spacingAlias.x6.dp))

                Column(
                    modifier = Modifier
                        .weight(2f)
                ) {
                    val labelSections = data.sections.filterIsInstance<LabelSection>()
                    labelSections
                        .forEachIndexed { index, section ->
                            ConstraintLayout {
                                val (icon, label, value) = createRefs()

                                // The same x1Half spacing is used for the gap between swatch and
                                // label and for the gap between label and value.
                                val spacing = GYTheme.spacingAlias.x1Half

                                Box(
                                    modifier = Modifier
                                        .constrainAs(
                                            icon, constrainBlock = {
                                                start.linkTo(parent.start)
                                                top.linkTo(parent.top)
                                            },
                                        )
                                        .size(12.dp)
                                        .background(section.color, RoundedCornerShape(GYTheme.borderRadiusAlias.radius2xl))
                                )
                                // Linking both the top and the bottom to the icon centers the
                                // label vertically on the 12 dp swatch.
                                Text(
                                    modifier = Modifier.constrainAs(
                                        label, constrainBlock = {
                                            start.linkTo(icon.end, spacing)
                                            top.linkTo(icon.top)
                                            bottom.linkTo(icon.bottom)
                                        },
                                    ),
                                    text = section.label,
                                    style = GYTheme.typographyAlias.caption03,
                                    color = GYTheme.colors.textStrong,
                                )
                                // The value starts at the label's start and sits one spacing below
                                // it, so it lines up under the label text rather than under the
                                // swatch.
                                Text(
                                    modifier = Modifier.constrainAs(
                                        value, constrainBlock = {
                                            start.linkTo(label.start)
                                            top.linkTo(
                                                label.bottom,
                                                spacing
                                            )
                                        },
                                    ),
                                    text = section.value,
                                    style = GYTheme.typographyAlias.caption04Medium,
                                    textAlign = TextAlign.End,
                                    color = GYTheme.colors.textWeak,
                                )
                            }
                            // As in the vertical layout, the spacer is only added between legend
                            // entries, not after the last one.
                            if (index < labelSections.lastIndex)
                                // Horizontal legend entries are separated by x5, a larger gap than
                                // the x2Half used between rows in the vertical layout.
                                Spacer(modifier = Modifier.height(GYTheme.spacingAlias.x5))
                        }
                }
            }
        }
    }
}
