/*
 * Shows a dashboard section with a localized title and, once the view model reports success, a
 * card summarizing each account. The entry composable obtains its view model through a component
 * built from the app-wide component, collects its state and passes the success list to
 * AccountDetails. AccountDetails draws, for each entry, a title, a value, a bar split by ratio and
 * one legend row per detail, built by SyntheseRowItem.
 */
package net.norvemex.mescomptes.newmc.dashboard.accountoverview

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.utils.daggerViewModel
import fr.lorveto.dashboard.accountoverview.infrastructure.AccountOverviewUiState
import fr.lorveto.dashboard.accountoverview.infrastructure.DashboardAccountDetails
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.newmc.dashboard.other.SectionText

@Composable
fun AccountOverviewWidget(modifier: Modifier = Modifier) {
    // The lambda builds an account overview component from the app-wide component and returns its
    // accountOverview view model.
    val viewModel = daggerViewModel {
        DaggerAccountOverviewComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .build()
            .accountOverview
    }

    // Collecting the state flow makes the widget recompose whenever the view model emits a new UI
    // state.
    val uiState by viewModel.state.collectAsState()

    Column(
        modifier = modifier,
    ) {
        SectionText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(net.norvemex.mescomptes.R.string.dashboard_section_title_summary_account),
        )
        // Any state other than success shows only the section title.
        if (uiState is AccountOverviewUiState.AccountOverviewSuccessUiState) {
            // The explicit cast is needed because a property-delegated local such as uiState
            // cannot be smart-cast after the is check.
            AccountDetails(items = (uiState as AccountOverviewUiState.AccountOverviewSuccessUiState).list)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AccountDetails(items: List<DashboardAccountDetails>) {
    // A single card holds every entry; an empty list still draws the card, with nothing inside it.
    Card(
        onClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = GYTheme.spacing.horizontalPadding.dp,
            ),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.outlinedCardElevation(defaultElevation = 0.dp),
        colors = CardDefaults.outlinedCardColors(
            containerColor = GYTheme.colors.backgroundColor,
        ),
        interactionSource = remember { MutableInteractionSource() },
    ) {
        items.forEach { item ->
            Column(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(
                    text = item.title,
                    style = GYTheme.typography.subTitleStyle,
                )
                // The value is shown through a string template, so it appears exactly as its
                // toString output.
                Text(
                    text = "${item.value}",
                    style = GYTheme.typography.subTitleBoldStyle,
                )
                // Bar split into one segment per entry, sized by its ratio
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Each segment's width is its share of the row left after the 4dp gaps. For
                    // example, ratios 1 and 3 give 25% and 75%. Compose's weight requires a ratio
                    // greater than zero.
                    item.detailList.forEach { rec ->
                        Box(
                            modifier = Modifier
                                .height(16.dp)
                                .weight(rec.ratio)
                                .clip(RoundedCornerShape(4.dp))
                                .background(color = rec.color),
                        )
                    }
                }

                // Iterating the same detailList again keeps the legend rows in the same order and
                // colors as the bar segments above.
                item.detailList.forEach {
                    SyntheseRowItem(
                        label = it.label,
                        amount = it.amount + "",
                        color = it.color,
                    )
                }
            }
        }
    }
}

/**
 * Draws one legend line: a colored dot, the label on the left and the amount pushed to the right
 * edge.
 */
@Composable
private fun SyntheseRowItem(label: String, amount: String, color: Color) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 4.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Canvas(modifier = Modifier) {
                // The radius is given in pixels, not dp, so the dot's on-screen size depends on
                // screen density.
                drawCircle(
                    color = color,
                    radius = 12f,
                )
            }
            // Limiting the label to one ellipsized line keeps a long label from taking the
            // amount's space on the right.
            Text(
                modifier = Modifier.padding(start = 12.dp),
                text = label,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = GYTheme.typography.labelStyle,
            )
            Spacer(Modifier.weight(1f)) // Ceci pousse le dernier texte à l'extrême droite
            Text(
                text = amount,
                style = GYTheme.typography.priceSmallStyle,
            )
        }
    }
}
