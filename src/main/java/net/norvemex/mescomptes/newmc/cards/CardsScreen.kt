/*
 * Renders the cards screen as a modal bottom sheet wrapped around a secondary scaffold whose body
 * switches on the view model's CardsState. The view model's state flow is collected as Compose
 * state, so each emission recomposes both the sheet content and the scaffold. The sheet state,
 * coroutine scope and selected index are created once here and shared by the sheet content, the
 * list content and the header filter button.
 */
package net.norvemex.mescomptes.newmc.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import fr.lorveto.compose.legacyui.utils.daggerViewModel
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.bars.top.secondary.HeaderSecondaryItem
import fr.lorveto.designsystem.components.bottomsheet.BottomSheetComponent
import fr.lorveto.designsystem.components.loader.LoaderComponent
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.mescomptes.card.refonte.CardsState
import fr.lorveto.mescomptes.card.refonte.CardsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun CardsScreen(
    contentPadding: PaddingValues = PaddingValues(),
    setStatusBarColor: @Composable (data: StatusBarData) -> Unit,
    navController: NavController
) {
    // Read once per composition and passed to the Ready and Empty bodies.
    val context = LocalContext.current
    // The factory lambda builds NewMcCardsComponent on top of AppComponentHolder.component and
    // returns its cardRefonte view model.
    val viewModel = daggerViewModel<CardsViewModel> {
        NewMcCardsComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .build()
            .cardRefonte
    }
    // Starts hidden; the header filter button built by scaffoldAction opens it.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        // The sheet never settles half-expanded
        confirmValueChange = { sheetValue -> sheetValue != ModalBottomSheetValue.HalfExpanded })

    // A new state emission recomposes both the sheet content and the scaffold, including the
    // header action.
    val cardsState by viewModel.state.collectAsState()
    // Shared with the sheet content and the header button so their suspend sheet calls run in a
    // scope tied to this composable.
    val scope = rememberCoroutineScope()

    // The same MutableState object goes to both BottomSheetContent and CardsScreenContent, so a
    // change made in the sheet recomposes the list. It starts at -1, which is not a valid list
    // index.
    val selectedCardIndex = remember { mutableStateOf(-1) }

    BottomSheetComponent.ModalBottomSheet(
        sheetState = sheetState,
        sheetContent = {
            BottomSheetContent(
                paddingValues = contentPadding,
                selectedOwnerIndex = selectedCardIndex,
                bottomSheetState = sheetState,
                cardsUiState = cardsState,
                coroutineScope = scope
            )
        }
    ) {
        // Only the bottom inset of contentPadding is applied here, while the sheet content
        // receives the whole PaddingValues.
        ScaffoldComponent.secondaryAlternative(
            modifier = Modifier.padding(bottom = contentPadding.calculateBottomPadding()),
            title = stringResource(id = R.string.card_screen_title),
            navController = navController,
            setStatusBarColor = setStatusBarColor,
            headerItem = scaffoldAction(
                cardsState = cardsState,
                sheetState = sheetState,
                scope = scope
            ),
            content = {
                when (val cardsState = cardsState) {
                    is CardsState.Loading -> {
                        // While loading, the big brand loader is centered horizontally across the
                        // full width.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            LoaderComponent.BrandBig()
                        }
                    }

                    is CardsState.Ready -> CardsScreenContent(
                        selectedOwnerIndex = selectedCardIndex,
                        state = cardsState,
                        context = context
                    )

                    is CardsState.Empty -> CardEmptyState(context = context)
                    is CardsState.LoadError -> {}
                }
            }
        )
    }
}

/**
 * Returns a header action only when the state is Ready and its display model's shouldShowFilter is
 * true. Otherwise it returns null, so the header has no action while loading, empty, on error, or
 * when the filter is disabled.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun scaffoldAction(
    cardsState: CardsState,
    sheetState: ModalBottomSheetState,
    scope: CoroutineScope
): HeaderSecondaryItem.ButtonList? =
    (cardsState as? CardsState.Ready)
        ?.takeIf { it.cardsListDisplayModel.shouldShowFilter }
        ?.let {
            // show() is a suspend call, so the click launches it in the scope remembered by
            // CardsScreen rather than calling it directly from the click handler.
            HeaderSecondaryItem.ButtonList(
                listOf(
                    HeaderSecondaryItem.Button(
                        icon = painterResource(id = R.drawable.ic_filter),
                        contentDescription = "",
                        onClick = { scope.launch { sheetState.show() } },
                    )
                )
            )
        }
