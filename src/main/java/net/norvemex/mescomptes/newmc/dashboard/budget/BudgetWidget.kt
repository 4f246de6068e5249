/*
 * Shows the budget section of a dashboard for one account. BudgetWidget gets a BudgetViewModel
 * through a factory that builds a DaggerBudgetComponent on AppComponentHolder.component, asks it
 * once to load the given account, and renders the BudgetUiState it exposes. On success it stacks a
 * section title over BugdetCards, which lays out the month, the account label and one BudgetItem
 * per detail inside a flat rounded card. BudgetItem shows a detail's title and values and, when
 * its ratio is positive, a colored bar whose width is that fraction of the row.
 */
package net.norvemex.mescomptes.newmc.dashboard.budget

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.lorveto.dashboard.budget.infrastructure.BudgetDetailDisplayModel
import fr.lorveto.dashboard.budget.infrastructure.BudgetDisplayModel
import fr.lorveto.dashboard.budget.infrastructure.BudgetUiState
import fr.lorveto.dashboard.budget.infrastructure.BudgetViewModel
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.newmc.dashboard.other.SectionText

@Composable
fun BudgetWidget(
    modifier: Modifier = Modifier,
    accountId: String
) {
    // viewModel() keeps the instance in the current ViewModelStoreOwner, so the factory only runs
    // when no BudgetViewModel is stored yet; recompositions and configuration changes reuse the
    // same instance instead of rebuilding the component.
    val viewModel: BudgetViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // create ignores modelClass and returns the component's BudgetViewModel, so the
                // cast holds only because the declared type makes T BudgetViewModel here.
                @Suppress("UNCHECKED_CAST")
                return DaggerBudgetComponent.builder()
                    .setMainComponent(AppComponentHolder.component)
                    .build().viewModel as T
            }
        }
    )

    // The Unit key makes this run once when the widget enters composition; later recompositions,
    // including ones with a different accountId, do not start another load.
    LaunchedEffect(Unit) {
        viewModel.loadBudget(accountId)
    }

    // Collection pauses while the lifecycle is below STARTED and resumes afterwards, and each new
    // state triggers recomposition of the when below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    when (val state = uiState) {
        is BudgetUiState.Loading -> {
            // Nothing is drawn while loading, so the section, title included, only appears once
            // data is ready.
            Unit
        }
        is BudgetUiState.Success -> {
            Column(
                modifier = modifier
            ) {
                SectionText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.dashboard_section_title_budget)
                )
                BugdetCards(
                    model = state.budgetDisplayModel
                )
            }
        }

        BudgetUiState.Error -> TODO()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BugdetCards(
    model: BudgetDisplayModel
) {
    // Zero elevation leaves the card flat, distinguished only by its container color and 16dp
    // rounded corners.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = GYTheme.spacing.mediumSmall.dp
            ),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        ),
        colors = CardDefaults.cardColors(
            containerColor = GYTheme.colorAliases.distinctHighLight
        ),
        interactionSource = remember { MutableInteractionSource() },
        onClick = {}
    ) {
        Column(
            modifier = Modifier.padding(
                24.dp
            )
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = model.month,
                style = GYTheme.typography.paragraph
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = model.account,
                style = GYTheme.typography.subtitle2
            )
            // A 16dp spacer precedes every detail, including the first, so three details add three
            // spacers; an empty list leaves just the month and account lines.
            model.details.forEach {
                Spacer(modifier = Modifier.height(16.dp))
                BudgetItem(
                    detail = it
                )
            }
        }
    }
}


@Composable
fun BudgetItem(
    detail: BudgetDetailDisplayModel
) {
    Column {
        Text(
            text = detail.title,
            style = GYTheme.typography.paragraphBold
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = detail.currentValue, style = GYTheme.typography.title4)
            // Last value and extra detail are centered under each other on the right, while
            // SpaceBetween pushes the current value to the left edge.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = detail.lastValue, style = GYTheme.typography.subtitle)
                Text(text = detail.moreDetail, style = GYTheme.typography.paragraph)
            }
        }
        // Progress bar only when there is a ratio to show
        if (detail.ratio > 0f) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
            ) {
                // fillMaxWidth takes the ratio as a fraction of the row, e.g. ratio 0.4 gives a
                // bar 40% of the available width, drawn in the detail's color.
                Box(
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth(detail.ratio)
                        .clip(RoundedCornerShape(4.dp))
                        .background(detail.color)
                )
            }
        }
    }
}
