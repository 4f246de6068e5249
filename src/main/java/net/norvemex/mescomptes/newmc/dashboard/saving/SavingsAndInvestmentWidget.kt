/*
 * Shows the dashboard's savings section: a titled card holding the charts from a SavingsViewModel.
 * The view model comes from daggerViewModel. Its lambda builds a component from
 * SavingComponentFactory, seeded with AppComponentHolder.component, so that holder must be set up
 * before this composes.
 */
package net.norvemex.mescomptes.newmc.dashboard.saving

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.utils.daggerViewModel
import fr.lorveto.dashboard.savings.infrastructure.SavingsViewModel
import fr.lorveto.designsystem.components.charts.AllCharts
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.newmc.dashboard.other.SectionText

@Composable
fun SavingsAndInvestmentWidget(modifier: Modifier = Modifier) {
    // Builds the component chain on demand: the factory's builder takes the app component as its
    // module, and the built component hands back the SavingsViewModel.
    val model = daggerViewModel<SavingsViewModel> {
        SavingComponentFactory
            .newBuilder()
            .setModule(AppComponentHolder.component)
            .build()
            .provideSavingsComponent()
    }

    Column(modifier = modifier) {
        SectionText(
            text = stringResource(id = R.string.dashboard_section_title_savings),
        )

        Spacer(modifier = Modifier.height(16.dp))
        // The card has no shadow and is filled with the theme's background color. Passing
        // NoOpAction as onClick selects Card's clickable form, yet a click runs nothing.
        Card(
            shape = RoundedCornerShape(16.dp),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 0.dp,
            ),
            colors = CardDefaults.cardColors(
                containerColor = GYTheme.colorAliases.background,
            ),
            interactionSource = remember { MutableInteractionSource() },
            onClick = NoOpAction,
        ) {
            AllCharts.AllChartsComposable(
                model.chartData,
            )
        }
    }
}
