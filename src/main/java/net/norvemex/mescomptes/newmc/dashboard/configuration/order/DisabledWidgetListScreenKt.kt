/*
 * Draws the section of dashboard widgets that are currently disabled, as one tappable card per
 * widget. DisabledWidgetListSection reads a WidgetListState.Success. When that state allows it,
 * the section shows a subtitle and then hands the state's disabledWidgetList to
 * DisabledWidgetList. Data flows one way, from the state into the cards. A tap on a card flows
 * back to the view model through addWidget, with that card's widget.
 */
package net.norvemex.mescomptes.newmc.dashboard.configuration.order

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import fr.lorveto.dashboard.widget.configuration.infrastructure.DashboardWidgetListConfigurationViewModel
import fr.lorveto.dashboard.widget.infrastructure.DashboardWidget
import fr.lorveto.dashboard.widget.infrastructure.WidgetListState
import fr.lorveto.designsystem.common.NoRippleInteractionSource
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.R

@Composable
internal fun DisabledWidgetListSection(widgetState: WidgetListState.Success,
                                       viewModel: DashboardWidgetListConfigurationViewModel) {
    // When shouldShowDisabledSection is false, nothing is emitted: neither the heading nor the
    // list, so the section takes no space.
    if (widgetState.shouldShowDisabledSection) {
        Text(text = stringResource(id = R.string.widget_configuration_list_more_items),
             modifier = Modifier
                 .padding(top = GYTheme.spacing.sectionSpacing.dp)
                 .padding(horizontal = GYTheme.spacing.contentPadding),
             style = GYTheme.typography.subTitle)
        // The top padding of contentPadding separates the cards from the heading above them.
        DisabledWidgetList(viewModel = viewModel,
                           widgetList = widgetState.disabledWidgetList,
                           modifier = Modifier
                               .padding(top = GYTheme.spacing.contentPadding))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DisabledWidgetList(modifier: Modifier = Modifier,
                                viewModel: DashboardWidgetListConfigurationViewModel,
                                widgetList: List<DashboardWidget>) {
    // Cards are spaced itemSpacing apart, and the caller's modifier applies only to this outer
    // column, not to each card.
    Column(modifier = modifier,
           verticalArrangement = Arrangement.spacedBy(GYTheme.spacing.itemSpacing.dp)) {
        // A plain loop rather than a lazy list composes every card at once, in the order of
        // widgetList. An empty list yields an empty column.
        for (widget in widgetList) {
            // The whole card is the click target, and it passes this loop's widget to addWidget.
            // Zero default elevation keeps the card flat against the background.
            Card(
                onClick = { viewModel.addWidget(widget) },
                modifier = Modifier
                    .padding(horizontal = GYTheme.spacing.contentPadding),
                shape = RoundedCornerShape(GYTheme.spacing.itemSpacing.dp),
                colors = CardDefaults.cardColors(containerColor = GYTheme.colorAliases.secondary),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 0.dp,
                ),
                interactionSource = NoRippleInteractionSource()
            ) {
                // mergeDescendants makes the icon and texts one semantics node, so accessibility
                // services read the name and description together. The icon has a null
                // contentDescription and adds nothing.
                Row(modifier = Modifier
                        .background(color = GYTheme.colors.cardBackground)
                        .semantics(mergeDescendants = true) {}
                        .fillMaxWidth()
                        .padding(GYTheme.spacing.contentPadding)) {
                    Image(painter = painterResource(id = R.drawable.ic_dashboard_widget_add),
                          contentDescription = null,
                          modifier = Modifier.align(Alignment.CenterVertically))
                    Spacer(modifier = Modifier.width(GYTheme.spacing.contentPadding))
                    // weight(1f) gives the text column all the width left after the icon and
                    // spacer, so long names wrap instead of pushing past the card.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = widget.widgetName,
                             style = GYTheme.typography.subTitle)
                        // The description line, with its top spacing, appears only when
                        // widgetDescription is non-null. Otherwise the card shows just the name.
                        widget.widgetDescription?.let {
                            Text(text = it,
                                 modifier = Modifier.padding(top = GYTheme.spacing.textSpacing.dp),
                                 style = GYTheme.typography.text2)
                        }
                    }
                }
            }
        }
    }
}
