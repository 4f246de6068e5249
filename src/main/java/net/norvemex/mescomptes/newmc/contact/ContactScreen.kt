/*
 * Builds the contact tab as a modal bottom sheet wrapped around a header and a scrolling body,
 * with the header chosen from the state of ContactViewModel. The view model is created through a
 * dependency component built from the app-wide component, and its state flow is collected with
 * lifecycle awareness. When the state carries a service display model, the header gains a
 * sub-container whose info button opens the sheet, and the sheet's content is set to that
 * service's label and description. ServiceInfoContent renders that sheet body from two string
 * resource ids.
 */
package net.norvemex.mescomptes.newmc.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.lorveto.contact.presentation.ContactViewModel
import fr.lorveto.contact.presentation.RetailServiceUiState
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.bars.top.primary.HeaderPrimaryComponent
import fr.lorveto.designsystem.components.bars.top.primary.HeaderSubContainer
import fr.lorveto.designsystem.components.bars.top.primary.HeaderSubContainerIconButton
import fr.lorveto.designsystem.components.bars.top.primary.TopBarPrimaryActionButton
import fr.lorveto.designsystem.components.bottomsheet.BottomSheetComponent
import fr.lorveto.designsystem.foundation.GYTheme
import kotlinx.coroutines.launch
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Holds the sheet state, a coroutine scope and the current sheet body across recompositions, then
 * renders one of two header variants depending on uiState; topBar is passed to each header as its
 * status bar callback.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContactScreen(
    topBar: @Composable (StatusBarData) -> Unit = { },
) {
    // viewModel() returns the instance already stored for this owner, so the factory's create runs
    // only when none exists yet; it builds a fresh contact component from
    // AppComponentHolder.component and returns its presentation with an unchecked cast to T.
    val viewModel = viewModel<ContactViewModel>(
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ContactComponentFactory.builder()
                    .setMainComponent(AppComponentHolder.component)
                    .build()
                    .presentation as T
            }
        },
    )

    // Collection happens only while the lifecycle is at least STARTED, and each new state triggers
    // recomposition of the when below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val coroutineScope = rememberCoroutineScope()

    // Holds a composable lambda rather than data; it starts as an empty lambda, so until a service
    // state is rendered the sheet has nothing to show.
    var sheetContent by remember { mutableStateOf<@Composable () -> Unit>({ }) }

    // Any move to HalfExpanded is refused, so the sheet never stops at half height and is moved
    // from Hidden only by the show() call in the info button.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
    )

    BottomSheetComponent.ModalBottomSheet(
        sheetState = bottomSheetState,
        sheetContent = {
            sheetContent()
        },
        content = {
            Column {
                // The value is captured in a local val so that the smart cast to
                // RetailServiceUiSate works inside the branch.
                when (val state = uiState) {
                    // Loading and no-service states share one header with no sub-container; both
                    // action buttons have empty click handlers here.
                    RetailServiceUiState.NoServiceState,
                    RetailServiceUiState.LoadingState,
                    -> {
                        HeaderPrimaryComponent.Default(
                            title = stringResource(id = R.string.bottom_navigation_item_contact),
                            setStatusBarColor = topBar,
                            actionButtons = listOf(
                                TopBarPrimaryActionButton(
                                    icon = painterResource(id = R.drawable.icon_generic_notification),
                                    contentDescription = stringResource(R.string.appbar_notification),
                                    content = { },
                                    onClick = { },
                                ),
                                TopBarPrimaryActionButton(
                                    icon = painterResource(id = R.drawable.icon_action_logout),
                                    contentDescription = stringResource(R.string.logout_icon),
                                    content = { },
                                    onClick = { },
                                ),
                            ),
                        )
                    }
                    is RetailServiceUiState.RetailServiceUiSate -> {

                        // Read once so that the sheet lambda and the header both use the same
                        // display model from this state.
                        val serviceDisplayModel = state.displayModel
                        // Assigned during composition, so every recomposition in this branch
                        // replaces the sheet body with one bound to the latest label and
                        // description resource ids.
                        sheetContent = {
                            ServiceInfoContent(
                                title = serviceDisplayModel.label,
                                subtitle = serviceDisplayModel.description,
                            )
                        }

                        // Same title and buttons as the other branch, plus a sub-container showing
                        // the service label; its info button launches show() in the remembered
                        // scope because show() suspends while the sheet animates.
                        HeaderPrimaryComponent.Default(
                            title = stringResource(id = R.string.bottom_navigation_item_contact),
                            setStatusBarColor = topBar,
                            actionButtons = listOf(
                                TopBarPrimaryActionButton(
                                    icon = painterResource(id = R.drawable.icon_generic_notification),
                                    contentDescription = stringResource(R.string.appbar_notification),
                                    content = { },
                                    onClick = { },
                                ),
                                TopBarPrimaryActionButton(
                                    icon = painterResource(id = R.drawable.icon_action_logout),
                                    contentDescription = stringResource(R.string.logout_icon),
                                    content = { },
                                    onClick = { },
                                ),
                            ),
                            subContainer = HeaderSubContainer(
                                text = stringResource(id = serviceDisplayModel.label),
                                iconButton = HeaderSubContainerIconButton(
                                    drawable = R.drawable.icon_info_info,
                                    contentDescription = "",
                                    onClick = {
                                        coroutineScope.launch { bottomSheetState.show() }
                                    },
                                ),
                            ),
                        )
                    }
                    else -> Unit
                }

                // verticalScroll is applied before background and padding, so the background fills
                // the full width including the horizontal screen margins, while the content is
                // inset by screenMargin on each side.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxWidth()
                        .background(GYTheme.colorAliases.background)
                        .padding(horizontal = GYTheme.spacingAlias.screenMargin.dp),
                ) {
                    ContactScreenContent()
                }
            }
        },
    )
}

@Composable
fun ContactScreenContent() {
}

/**
 * Takes string resource ids, not text, and resolves each with stringResource, so the caller passes
 * label and description ids such as those on the service display model.
 */
@Composable
fun ServiceInfoContent(
    title: Int,
    subtitle: Int,
) {
    // Places the title above the subtitle with the theme's medium spacing between them.
    Column(
        verticalArrangement = Arrangement.spacedBy(GYTheme.spacingAlias.medium.dp),
    ) {
        // The title uses the theme's title style so it stands out from the body text below.
        Text(
            text = stringResource(id = title),
            style = GYTheme.typography.title,
        )

        // The subtitle uses the body style, matching the service description passed by
        // ContactScreen.
        Text(
            text = stringResource(id = subtitle),
            style = GYTheme.typography.body,
        )
    }
}
