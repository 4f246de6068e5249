/*
 * Shows the dashboard as a scaffold with a title, two top-bar buttons and a body that renders
 * DashboardScreenContent from the widget view model's state. A Dagger component built on demand
 * supplies the view model, and its state flow is collected as Compose state. Each ON_RESUME of the
 * host lifecycle calls refresh(). That event comes through OnLifecycleEvent, which ties a
 * lifecycle observer to the composition.
 */
package net.norvemex.mescomptes.newmc.dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import fr.lorveto.dashboard.widget.infrastructure.DashboardWidgetViewModel
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.bars.top.primary.TopBarPrimaryActionButton
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.shared.featureflipper.FeatureFlipper
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder

@Composable
fun DashboardScreen(
    featureFlipper: FeatureFlipper,
    navController: NavHostController,
    padding: PaddingValues = PaddingValues(),
    setStatusBarColor: @Composable (statusBarData: StatusBarData) -> Unit,
) {
    // The factory runs only when the current ViewModelStoreOwner has no DashboardWidgetViewModel
    // yet, so the component is built once per owner and reused across recompositions.
    val dashboardWidgetViewModel = viewModel<DashboardWidgetViewModel>(
        factory = object : ViewModelProvider.Factory {
            // modelClass is ignored; the component's widgets object is cast unchecked to the
            // requested T.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DashboardComponentFactory
                    .builder()
                    .setMainComponent(AppComponentHolder.component)
                    .build()
                    .widgets as T
        }
    )

    // Reading dashboardState.value below recomposes the scaffold body each time the flow emits.
    val dashboardState = dashboardWidgetViewModel.state.collectAsState()

    OnLifecycleEvent { _, event ->
        when (event) {
            // An observer added to an already resumed lifecycle is replayed ON_CREATE, ON_START
            // and ON_RESUME, so this refreshes on first display and again after each return to the
            // foreground.
            Lifecycle.Event.ON_RESUME -> with(dashboardWidgetViewModel) {
                refresh()
            }
            else -> Unit
        }
    }

    ScaffoldComponent.primaryAlternative(
        title = stringResource(R.string.bottom_navigation_item_dashboard),
        modifier = Modifier.padding(bottom = padding.calculateBottomPadding()),
        setStatusBarColor = setStatusBarColor,
        actions = listOf(
            TopBarPrimaryActionButton(
                icon = painterResource(R.drawable.ic_home_notification),
                contentDescription = stringResource(R.string.notification_icon),
                content = { Text(stringResource(R.string.notification_icon)) },
                onClick = {},
            ),
            TopBarPrimaryActionButton(
                icon = painterResource(R.drawable.ic_home_connexion),
                contentDescription = stringResource(R.string.logout_icon),
                content = { Text(stringResource(R.string.logout_icon)) },
                onClick = {},
            )
        ),
    ) {
        DashboardScreenContent(
            featureFlipper = featureFlipper,
            navController = navController,
            widgetListUiState = dashboardState.value,
        )
    }
}

@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner: if it changes, the old observer is removed before a new one is added to
    // the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { owner, event ->
            onEvent(owner, event)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
