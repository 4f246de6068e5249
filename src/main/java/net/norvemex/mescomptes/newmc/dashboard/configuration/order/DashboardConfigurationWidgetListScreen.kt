/*
 * Shows the widget-list part of dashboard configuration. It gets a view model from a Dagger
 * component, asks it to load widgets each time the screen resumes, and draws whatever state the
 * view model holds: a loading or error placeholder, or a header followed by the enabled and
 * disabled widget lists.
 */
package net.norvemex.mescomptes.newmc.dashboard.configuration.order

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import fr.lorveto.compose.legacyui.utils.daggerViewModel
import fr.lorveto.dashboard.widget.configuration.infrastructure.DashboardWidgetListConfigurationViewModel
import fr.lorveto.dashboard.widget.infrastructure.WidgetListState
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.newmc.dashboard.OnLifecycleEvent

/**
 * DASHBOARD
 * Function that shows [DashboardWidgetListConfigurationViewModel] UI
 */
@Composable
fun ColumnScope.WidgetListSection() {
    // The lambda builds an OrderComponent on top of the app-wide component and returns that
    // component's view model.
    val viewModel: DashboardWidgetListConfigurationViewModel = daggerViewModel {
        OrderComponent.builder()
            .setMainModule(AppComponentHolder.component)
            .build().viewModel
    }

    // Get data from view model
    OnLifecycleEvent(onEvent = { _, event ->
        when (event) {
            // Loading runs on every resume, not once, so the list refreshes when the user comes
            // back from another screen; other lifecycle events are ignored.
            Lifecycle.Event.ON_RESUME -> viewModel.launchLoadDashboardWidget()
            else -> Unit
        }
    })

    // collectAsState recomposes this block whenever the view model emits a new state.
    when (val widgetListState = viewModel.state.collectAsState().value) {
        WidgetListState.Loading -> LoadingScreen()
        WidgetListState.Error -> ErrorScreen()
        is WidgetListState.Success -> {
            // Inside the ColumnScope these three stack in call order; both lists receive the same
            // Success snapshot, so they render from a single state.
            WidgetListHeaderSection()
            EnabledWidgetListSection(widgetListState, viewModel)
            DisabledWidgetListSection(widgetListState, viewModel)
        }
        // Nothing to display for any other state
        else -> Unit
    }
}

@Composable
fun WidgetListHeaderSection() {
    Text(
        text = "Mes widgets",
        style = GYTheme.typography.headline4Book,
        modifier = Modifier.padding(
            top = GYTheme.spacing.xxs
        ).padding(horizontal = GYTheme.spacing.s.dp),
    )

    Text(
        text = stringResource(id = R.string.widget_configuration_list_description),
        style = GYTheme.typography.headline3Book,
        modifier = Modifier.padding(
            top = GYTheme.spacing.m.dp
        ).padding(horizontal = GYTheme.spacing.s.dp),
    )
}

/**
 * This is a placeholder text centred in a padded box.
 */
@Composable
fun LoadingScreen() {
    // TODO Loading screen
    Box(
        modifier = Modifier.padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = "LOADING")
    }
}

/**
 * This is a placeholder text in a padded box.
 */
@Composable
fun ErrorScreen() {
    // TODO Error screen
    Box(
        modifier = Modifier.padding(8.dp)
    ) {
        Text(text = "ERROR")
    }
}
