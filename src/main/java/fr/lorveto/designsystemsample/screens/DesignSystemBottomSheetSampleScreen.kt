/*
 * Shows one modal bottom sheet whose body three buttons swap at run time. Screen keeps the current
 * body as a remembered composable lambda and hands it to BottomSheetComponent. Each button
 * launches a coroutine that first replaces that lambda and then suspends on show().
 * ActionBottomSheet gets the same sheet state so its own button can hide the sheet. The other two
 * bodies are lists built from menuItems and listItems.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.bottomsheet.BottomSheetComponent
import fr.lorveto.designsystem.components.buttons.ButtonsComponent
import fr.lorveto.designsystem.components.lists.NavigationComponent
import fr.lorveto.designsystem.components.lists.NavigationItem
import fr.lorveto.designsystem.components.lists.NavigationItemIcon
import fr.lorveto.designsystem.components.lists.NavigationItemListCard
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystemsample.SampleResources
import kotlinx.coroutines.launch

/**
 * A singleton screen, so the two lists below are built once and shared by every composition of it;
 * name is also passed as the scaffold title.
 */
object DesignSystemBottomSheetSampleScreen : SampleScreen {
    override val name = "Bottom Sheets"
    override val route = "bottomSheets"

    /**
     * Seven identical pairs of icon and label, which FullScreenBottomSheet draws one row each; run
     * keeps the shared icon value local to this initialiser.
     */
    private val menuItems = run {
        val icon = SampleResources.y
        listOf(
            icon to "Faire un virement",
            icon to "Faire un virement",
            icon to "Faire un virement",
            icon to "Faire un virement",
            icon to "Faire un virement",
            icon to "Faire un virement",
            icon to "Faire un virement",
        )
    }

    /**
     * Two entries, rendered one card each by ItemBottomSheet: the first has only a header, the
     * second also carries an illustration icon.
     */
    private val listItems = listOf(
        NavigationItem(header = "Dashboard"),
        NavigationItem(
            illustrationIcon = NavigationItemIcon(SampleResources.r),
            header = "Paiement",
        ),
    )

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController
    ) {
        SetupScreen(setStatusBarColor, navController)
        val scaffoldState = rememberScaffoldState()
        // The sheet body is stored as state so that assigning a new lambda recomposes the sheet;
        // it starts as ItemBottomSheet so the sheet has content before any button is pressed.
        var sheetContent by remember {
            mutableStateOf<@Composable
            () -> Unit>({ ItemBottomSheet() })
        }

        // The half-expanded state is never accepted
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmStateChange = { sheetValue ->
                sheetValue != ModalBottomSheetValue.HalfExpanded
            },
        )
        // show() and hide() are suspend functions, so button handlers need this composition-bound
        // scope to call them from onClick.
        val coroutineScope = rememberCoroutineScope()


        // The sheet slot wraps the call in a new lambda so the delegated state is read inside the
        // sheet's composition; a change to sheetContent then recomposes the sheet body.
        BottomSheetComponent(
            sheetContent = { sheetContent() },
            sheetState = sheetState,
            scaffoldContent = {
                ScaffoldComponent.Scaffold(
                    title = name,
                    setStatusBarColor = setStatusBarColor,
                    navController = navController,
                    scaffoldState = scaffoldState,
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        ButtonsComponent.Primary(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                                .align(Alignment.CenterHorizontally),
                            text = "full screnn bottom sheet",
                            enabled = true,
                            onClick = {
                                coroutineScope.launch {
                                    // Content is set before show() so the sheet opens already
                                    // showing the new body; in the reverse order, the previous
                                    // body would be visible during the opening animation, because
                                    // show() suspends until it ends.
                                    sheetContent = { FullScreenBottomSheet() }
                                    sheetState.show()
                                }
                            }
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        ButtonsComponent.Primary(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                                .align(Alignment.CenterHorizontally),
                            text = "bottom sheet with action",
                            enabled = true,
                            onClick = {
                                coroutineScope.launch {
                                    // Reopens the default list body, which matters when a previous
                                    // button left another body in place.
                                    sheetContent = { ItemBottomSheet() }
                                    sheetState.show()
                                }
                            }
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        ButtonsComponent.Primary(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                                .align(Alignment.CenterHorizontally),
                            text = "bottom sheet with action",
                            enabled = true,
                            onClick = {
                                coroutineScope.launch {
                                    // The sheet state is passed in so the body can close its own
                                    // sheet without reaching back into this screen.
                                    sheetContent = { ActionBottomSheet(sheetState) }
                                    sheetState.show()
                                }
                            }
                        )
                    }
                }
            },
        )
    }

    /**
     * Closes the sheet from inside its own content. It remembers a separate coroutine scope
     * because it composes within the sheet, apart from Screen's scope. hide() suspends until the
     * sheet is hidden.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ActionBottomSheet(sheetState: ModalBottomSheetState) {
        val coroutineScope = rememberCoroutineScope()

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            ButtonsComponent.Primary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .align(Alignment.CenterHorizontally),
                text = "Close",
                enabled = true,
                onClick = {
                    coroutineScope.launch {
                        sheetState.hide()
                    }
                }
            )
        }
    }

    /**
     * Renders every entry of menuItems as a row of image and label. All rows sit inside a single
     * LazyColumn item wrapped in a plain Column, so all seven compose together instead of lazily
     * one by one. A null content description marks each image as decorative for accessibility
     * services.
     */
    @Composable
    fun FullScreenBottomSheet() {

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                Column(modifier = Modifier.fillMaxWidth()) {
                    menuItems.forEach { (icon, label) ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(
                                painter = painterResource(id = icon),
                                contentDescription = null
                            )
                            Text(text = label)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses items(listItems) so the LazyColumn emits one NavigationItemListCard per NavigationItem,
     * each holding a NavigationComponent.Primary for that item. With the two entries in listItems,
     * this yields exactly two cards.
     */
    @Composable
    fun ItemBottomSheet() {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            items(listItems) { item ->
                NavigationItemListCard(
                    modifier = Modifier,
                ) {
                    NavigationComponent.Primary(
                        item = item,
                        onClick = {},
                    )
                }
            }
        }

    }
}
