/*
 * A sample screen that shows each snackbar variant of the design system, one button per variant,
 * inside the shared scaffold. Screen creates a remembered coroutine scope, a scaffold state, one
 * SnackbarHostState and a visibility flag. The host state is handed both to the scaffold's
 * snackbar host and to every button, so all snackbars are shown through that one host. Each button
 * builds a DismissiveSnackbar, DismissiveWithCancelSnackbar or NonDismissiveSnackbar and passes
 * it, with the scope and host state, to SnackbarComponent.showSnackbar. The flag is set by one
 * button and cleared by that snackbar's onDismissed callback, and it decides whether BottomBar is
 * composed.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.navigation.BottomNavigationComponent
import fr.lorveto.designsystem.components.bars.navigation.BottomNavigationComponentItem
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.buttons.ButtonsComponent
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.components.snackbars.BaseSnackbarVisuals.DismissiveSnackbar
import fr.lorveto.designsystem.components.snackbars.BaseSnackbarVisuals.DismissiveWithCancelSnackbar
import fr.lorveto.designsystem.components.snackbars.BaseSnackbarVisuals.NonDismissiveSnackbar
import fr.lorveto.designsystem.components.snackbars.SnackbarComponent
import fr.lorveto.designsystem.components.snackbars.SnackbarComponentAction
import fr.lorveto.designsystem.components.snackbars.SnackbarComponentStyle
import fr.lorveto.designsystem.components.snackbars.SnackbarDuration
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.SampleResources
import fr.lorveto.designsystemsample.utils.TitleText

/**
 * A singleton implementation of SampleScreen. name is passed as the scaffold title, and route is
 * the "snackBar" string taken from tag.
 */
object SnackbarSampleScreen : SampleScreen {
    override val name: String = "Snack Bar"
    /**
     * route reuses this constant, so the route string is written only once.
     */
    private const val tag: String = "snackBar"
    override val route: String = tag

    /**
     * Composes the whole sample. All remembered values below live for as long as this screen stays
     * in the composition and are rebuilt when it re-enters.
     */
    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (data: StatusBarData) -> Unit,
        navController: NavController,
    ) {
        // Runs the interface's Screen with the same status bar setter and NavController before
        // this screen's own content is composed.
        super.Screen(setStatusBarColor, navController)
        // Click lambdas are plain, non-suspending callbacks, so this composition-bound scope is
        // handed to showSnackbar with every request. Coroutines started in it end when the screen
        // leaves the composition.
        val scope = rememberCoroutineScope()
        // A material (not material3) scaffold state, passed only to ScaffoldComponent. Snackbars
        // here go through snackbarHostState, not through this state.
        val scaffoldState = rememberScaffoldState()
        // Remembered so that the host composed by the scaffold and every button's onClick refer to
        // the same instance. A fresh instance on each recomposition would leave the buttons
        // posting to a host that is no longer displayed.
        val snackbarHostState = remember { SnackbarHostState() }
        // Controls whether the bottom navigation bar is shown
        val visible = remember { mutableStateOf(false) }
        // secondaryDefault receives the title, the status bar setter, the NavController, the theme
        // background, the snackbar host slot and the bottom bar slot. The trailing lambda is the
        // scrolling body.
        ScaffoldComponent.secondaryDefault(
            title = name,
            setStatusBarColor = setStatusBarColor,
            navController = navController,
            scaffoldState = scaffoldState,
            backgroundColor = GYTheme.colors.background,
            snackbarHost = { SnackbarComponent.SnackbarHost(snackbarHostState) },
            bottomBar = {
                if (visible.value){
                    // visible.value is read inside the slot lambda, so flipping it recomposes the
                    // bottom bar. With true the five-item bar appears; with false the slot is
                    // empty.
                    BottomBar()
                }
            },
        ) {
            // Four lazy items: the first holds all dismissive samples plus the default
            // non-dismissive one, and the next three each show one non-dismissive style (warning,
            // error, success).
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
            ) {

                item {
                    // Buttons after the first in this column add top padding on top of the
                    // horizontal padding, so they are spaced apart vertically. The first button
                    // under each title has only horizontal padding.
                    Column {
                        TitleText("Dismissive Default")
                        // The basic dismissive case: LONG duration, DEFAULT style, flag icon, no
                        // onDismissed callback, and the bottom bar flag is left untouched.
                        ButtonsComponent.Primary(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = GYTheme.spacing.xxxSmall.dp),
                            title = "Show bottom snackbar",
                            enabled = true,
                            onClick = {
                                SnackbarComponent.showSnackbar(
                                    scope = scope,
                                    snackbarHostState = snackbarHostState,
                                    snackbarVisuals = DismissiveSnackbar(
                                        duration = SnackbarDuration.LONG,
                                        style = SnackbarComponentStyle.DEFAULT,
                                        icon = SampleResources.iconFlag,
                                        title = "SnackbarComponent.Dismissive",
                                        body = "Exemple de paragraphe",
                                    )
                                )
                            }
                        )

                        // Sets the flag before requesting the snackbar, so the bottom bar is
                        // composed together with it. The onDismissed callback is the only place
                        // that clears the flag. For example, a click shows the bar and the
                        // snackbar, and the bar stays until that callback sets visible back to
                        // false.
                        ButtonsComponent.Primary(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = GYTheme.spacing.xxxSmall.dp)
                                .padding(top = GYTheme.spacing.xxxSmall.dp),
                            title = "Show bottom nav snackbar",
                            enabled = true,
                            onClick = {
                                visible.value = true
                                SnackbarComponent.showSnackbar(
                                    scope = scope,
                                    snackbarHostState = snackbarHostState,
                                    snackbarVisuals = DismissiveSnackbar(
                                        duration = SnackbarDuration.LONG,
                                        style = SnackbarComponentStyle.DEFAULT,
                                        icon = SampleResources.iconFlag,
                                        title = "SnackbarComponent.Dismissive",
                                        body = "Exemple de paragraphe",
                                        onDismissed = { visible.value = false }
                                    )
                                )
                            }
                        )

                        // Uses the same DismissiveSnackbar type, LONG duration and DEFAULT style
                        // as the first button. Only the title and the quoted body text differ.
                        ButtonsComponent.Primary(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = GYTheme.spacing.xxxSmall.dp)
                                .padding(top = GYTheme.spacing.xxxSmall.dp),
                            title = "Show top snackbar",
                            enabled = true,
                            onClick = {
                                SnackbarComponent.showSnackbar(
                                    scope = scope,
                                    snackbarHostState = snackbarHostState,
                                    snackbarVisuals = DismissiveSnackbar(
                                        duration = SnackbarDuration.LONG,
                                        style = SnackbarComponentStyle.DEFAULT,
                                        icon = SampleResources.iconFlag,
                                        title = "Bad, bad snackbar",
                                        body = "\"Snackbars provide brief messages about app processes at the BOTTOM of the screen\"",
                                    )
                                )
                            }
                        )

                        // Section for the dismissive variant that also carries an action.
                        TitleText("Dismissive Default with cancel button")
                        // Unlike the earlier dismissive samples, this one uses SHORT duration.
                        // firstAction gives the snackbar an "Action" label with an empty click
                        // handler.
                        ButtonsComponent.Primary(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = GYTheme.spacing.xxxSmall.dp),
                            title = "Show snackbar",
                            enabled = true,
                            onClick = {
                                SnackbarComponent.showSnackbar(
                                    scope = scope,
                                    snackbarHostState = snackbarHostState,
                                    snackbarVisuals = DismissiveWithCancelSnackbar(
                                        duration = SnackbarDuration.SHORT,
                                        style = SnackbarComponentStyle.DEFAULT,
                                        icon = SampleResources.iconFlag,
                                        title = "SnackbarComponent.DismissiveWithCancel",
                                        body = "Exemple de paragraphe",
                                        firstAction = SnackbarComponentAction("Action", onClick = {})
                                    )
                                )
                            }
                        )

                        // Section for the snackbar type that is built without a duration argument.
                        TitleText("Non dismissive Default")
                        // NonDismissiveSnackbar takes a style, icon, title, body and a single
                        // action, but no duration, unlike the dismissive visuals above.
                        ButtonsComponent.Primary(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = GYTheme.spacing.xxxSmall.dp),
                            title = "Show snackbar",
                            enabled = true,
                            onClick = {
                                SnackbarComponent.showSnackbar(
                                    scope = scope,
                                    snackbarHostState = snackbarHostState,
                                    snackbarVisuals = NonDismissiveSnackbar(
                                        style = SnackbarComponentStyle.DEFAULT,
                                        icon = SampleResources.iconFlag,
                                        title = "SnackbarComponent.NonDismissive",
                                        body = "Exemple de paragraphe",
                                        action = SnackbarComponentAction("Action", onClick = {})
                                    )
                                )
                            }
                        )
                    }
                }

                // Same non-dismissive visuals as the default sample, with only the style changed
                // to WARNING.
                item {
                    Column {
                        TitleText("Non dismissive Warning")
                        // The only differing argument is SnackbarComponentStyle.WARNING, so any
                        // visual difference comes from the style alone.
                        ButtonsComponent.Primary(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = GYTheme.spacing.xxxSmall.dp),
                            title = "Show snackbar",
                            enabled = true,
                            onClick = {
                                SnackbarComponent.showSnackbar(
                                    scope = scope,
                                    snackbarHostState = snackbarHostState,
                                    snackbarVisuals = NonDismissiveSnackbar(
                                        style = SnackbarComponentStyle.WARNING,
                                        icon = SampleResources.iconFlag,
                                        title = "SnackbarComponent.NonDismissive",
                                        body = "Exemple de paragraphe",
                                        action = SnackbarComponentAction("Action", onClick = {})
                                    )
                                )
                            }
                        )
                    }
                }

                // Same non-dismissive visuals again, with style ERROR.
                item {
                    Column {
                        TitleText("Non dismissive Error")
                        // The only differing argument is SnackbarComponentStyle.ERROR. Title,
                        // body, icon and action match the other non-dismissive samples.
                        ButtonsComponent.Primary(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = GYTheme.spacing.xxxSmall.dp),
                            title = "Show snackbar",
                            enabled = true,
                            onClick = {
                                SnackbarComponent.showSnackbar(
                                    scope = scope,
                                    snackbarHostState = snackbarHostState,
                                    snackbarVisuals = NonDismissiveSnackbar(
                                        style = SnackbarComponentStyle.ERROR,
                                        icon = SampleResources.iconFlag,
                                        title = "SnackbarComponent.NonDismissive",
                                        body = "Exemple de paragraphe",
                                        action = SnackbarComponentAction("Action", onClick = {})
                                    )
                                )
                            }
                        )
                    }
                }

                // Last list item, with style SUCCESS.
                item {
                    // Only this column adds bottom padding, leaving space under the final button
                    // at the end of the list.
                    Column(
                        modifier = Modifier
                            .padding(bottom = GYTheme.spacing.xxxSmall.dp)
                    ) {
                        TitleText("Non dismissive Success")
                        // The only differing argument is SnackbarComponentStyle.SUCCESS, which
                        // completes the set of four styles shown for the non-dismissive type.
                        ButtonsComponent.Primary(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = GYTheme.spacing.xxxSmall.dp),
                            title = "Show snackbar",
                            enabled = true,
                            onClick = {
                                SnackbarComponent.showSnackbar(
                                    scope = scope,
                                    snackbarHostState = snackbarHostState,
                                    snackbarVisuals = NonDismissiveSnackbar(
                                        style = SnackbarComponentStyle.SUCCESS,
                                        icon = SampleResources.iconFlag,
                                        title = "SnackbarComponent.NonDismissive",
                                        body = "Exemple de paragraphe",
                                        action = SnackbarComponentAction("Action", onClick = {})
                                    )
                                )
                            }

                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the bottom navigation bar that is shown only during the "bottom nav snackbar" sample.
     * It takes no NavController. Each of the five items gets a selected icon, a default icon, a
     * plain route string, a title, and a trailing lambda that returns true.
     */
    @Composable
    private fun BottomBar() {
        // Items are passed in display order: dashboard, payments, discover, contact, profile. The
        // routes are literal strings and are not checked against any route defined in this file.
        BottomNavigationComponent(
            items = listOf(
                BottomNavigationComponentItem(
                    selectedIcon = SampleResources.iconDashboardSelected,
                    defaultIcon = SampleResources.iconDashboardDefault,
                    route = "dashboard",
                    title = "Accueil",
                ) { true },
                BottomNavigationComponentItem(
                    selectedIcon = SampleResources.iconPaymentsSelected,
                    defaultIcon = SampleResources.iconPaymentsDefault,
                    route = "payments",
                    title = "Paiements"
                ) { true },
                BottomNavigationComponentItem(
                    selectedIcon = SampleResources.iconDiscoverSelected,
                    defaultIcon = SampleResources.iconDiscoverDefault,
                    route = "discover",
                    title = "Découvrir"
                ) { true },
                BottomNavigationComponentItem(
                    selectedIcon = SampleResources.iconContactSelected,
                    defaultIcon = SampleResources.iconContactDefault,
                    route = "contact",
                    title = "Contact"
                ) { true },
                BottomNavigationComponentItem(
                    selectedIcon = SampleResources.iconProfileSelected,
                    defaultIcon = SampleResources.iconProfileDefault,
                    route = "profile",
                    title = "Vous"
                ) { true }
            )
        )
    }
}
