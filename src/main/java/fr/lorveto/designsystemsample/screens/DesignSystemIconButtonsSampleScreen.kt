/*
 * Renders a sample screen that shows the design system's icon button variants inside a secondary
 * scaffold, one titled section per variant. `Screen` creates one scaffold state, one coroutine
 * scope and one context, then passes the same three to every section so that each enabled button's
 * click shows a snackbar through the scaffold's own host. The sections are stacked in the order
 * Brand, Reversed, Neutral, Subdued, each followed by a 16dp spacer. Every disabled button gets an
 * empty click handler.
 */
package fr.lorveto.designsystemsample.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import fr.lorveto.designsystem.DesignSystemResources
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.iconbuttons.IconButtonComponent
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.SampleStrings
import fr.lorveto.designsystemsample.utils.TitleText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object DesignSystemIconButtonsSampleScreen : SampleScreen {

    override val route = "iconButtons"
    /**
     * The display name is also passed as the scaffold title in `Screen`, so renaming it changes
     * the visible header too.
     */
    override val name = "Icon Buttons"

    @Composable
    override fun Screen(setStatusBarColor: @Composable (StatusBarData) -> Unit, navController: NavController) {
        // Calls the `SampleScreen` default `renderScreen` with the same two arguments first,
        // before any local state is remembered.
        super.renderScreen(setStatusBarColor, navController)
        // Remembered once here and handed to both the scaffold and every section, so each onClick
        // reaches the same `snackbarHostState` instance the scaffold was given; a state created
        // per section would not be that instance.
        val scaffoldState = rememberScaffoldState()
        // `showSnackbar` is a suspend function and onClick lambdas are plain callbacks, so they
        // need this scope, which is tied to the composition and cancelled when the screen leaves
        // it.
        val scope = rememberCoroutineScope()
        // `LocalContext.current` can only be read during composition, so it is captured here and
        // passed down for use inside the click lambdas.
        val context = LocalContext.current

        ScaffoldComponent.secondaryDefault(
            title = name,
            navController = navController,
            scaffoldState = scaffoldState,
            setStatusBarColor = setStatusBarColor
        ) {
            // Horizontal padding is zero on purpose so that the Reversed section's background can
            // stretch edge to edge; only 16dp is added at top and bottom.
            Column(
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Every section receives the same three shared objects, and each one, including
                // the last, is followed by a 16dp spacer.
                BrandIconButtons(scaffoldState, scope, context)
                Spacer(Modifier.height(16.dp))
                ReversedIconButtons(scaffoldState, scope, context)
                Spacer(Modifier.height(16.dp))
                NeutralIconButtons(scaffoldState, scope, context)
                Spacer(Modifier.height(16.dp))
                SubduedIconButtons(scaffoldState, scope, context)
                Spacer(Modifier.height(16.dp))
            }
        }
    }

    /**
     * Shows two rows: an enabled and a disabled brand button, then a single enabled button that
     * also sets a content description.
     */
    @Composable
    private fun BrandIconButtons(
        scaffoldState: ScaffoldState,
        scope: CoroutineScope,
        context: Context
    ) {
        Column(
            Modifier.fillMaxWidth()
        ) {
            TitleText(text = "IconButtonComponent.Brand")
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                IconButtonComponent.brand(
                    icon = DesignSystemResources.DrawableRes,
                    enabled = true,
                    onClick = {
                        scope.launch {
                            // The string is resolved at click time inside the coroutine and is
                            // used as both the message and the action label, so the snackbar shows
                            // the same text twice.
                            val message = context.getString(SampleStrings.snack_bar_message)
                            // Suspends until the snackbar is dismissed or its action is pressed;
                            // each click launches a new coroutine, and `SnackbarHostState` shows
                            // one snackbar at a time, so rapid clicks queue up rather than
                            // overlap.
                            scaffoldState.snackbarHostState.showSnackbar(
                                message = message,
                                actionLabel = message
                            )
                        }
                    }
                )
                // Disabled variant; its onClick is empty, so nothing happens even if the handler
                // is called.
                IconButtonComponent.brand(
                    icon = DesignSystemResources.DrawableRes,
                    enabled = false,
                    onClick = {

                    }
                )
            }
            TitleText(text = "IconButtonComponent.Brand - with content description")
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                // Only this button passes `contentDescription`, which accessibility services can
                // read out; every other button on the screen omits it.
                IconButtonComponent.brand(
                    icon = DesignSystemResources.DrawableRes,
                    contentDescription = "Clickable button",
                    enabled = true,
                    onClick = {
                        scope.launch {
                            val message = context.getString(SampleStrings.snack_bar_message)
                            scaffoldState.snackbarHostState.showSnackbar(
                                message = message,
                                actionLabel = message
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Follows the same enabled/disabled pair pattern as the brand section, without the
     * content-description row.
     */
    @Composable
    private fun NeutralIconButtons(
        scaffoldState: ScaffoldState,
        scope: CoroutineScope,
        context: Context
    ) {
        Column(
            Modifier.fillMaxWidth()
        ) {
            // Neutral and Reversed pass `sectionTitle` explicitly, while Brand and Subdued rely on
            // `TitleText`'s default style.
            TitleText(text = "IconButtonComponent.Neutral", style = GYTheme.typography.sectionTitle)
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                IconButtonComponent.neutral(
                    icon = DesignSystemResources.DrawableRes,
                    enabled = true,
                    onClick = {
                        scope.launch {
                            val message = context.getString(SampleStrings.snack_bar_message)
                            scaffoldState.snackbarHostState.showSnackbar(
                                message = message,
                                actionLabel = message
                            )
                        }
                    }
                )
                IconButtonComponent.neutral(
                    icon = DesignSystemResources.DrawableRes,
                    enabled = false,
                    onClick = {

                    }
                )
            }
        }
    }

    /**
     * Same enabled/disabled pair, drawn on the reversed background colour.
     */
    @Composable
    private fun ReversedIconButtons(
        scaffoldState: ScaffoldState,
        scope: CoroutineScope,
        context: Context
    ) {
        // The background is applied to the whole column, so the title, the row and the trailing
        // spacer all sit on `reversedBackground`, forming one full-width band.
        Column(
            Modifier
                .fillMaxWidth()
                .background(GYTheme.colors.reversedBackground)
        ) {
            // The title is drawn on the reversed background, so its style must stay readable
            // against that colour.
            TitleText(text = "IconButtonComponent.Reversed", style = GYTheme.typography.sectionTitle)
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                IconButtonComponent.reversed(
                    icon = DesignSystemResources.DrawableRes,
                    enabled = true,
                    onClick = {
                        scope.launch {
                            val message = context.getString(SampleStrings.snack_bar_message)
                            scaffoldState.snackbarHostState.showSnackbar(
                                message = message,
                                actionLabel = message
                            )
                        }
                    }
                )
                // Disabled reversed button with an empty handler, matching the other sections.
                IconButtonComponent.reversed(
                    icon = DesignSystemResources.DrawableRes,
                    enabled = false,
                    onClick = {

                    }
                )
            }
            // Placed inside the coloured column, this spacer extends the band 16dp below the
            // buttons; the 16dp spacer added in `Screen` then follows outside it.
            Spacer(Modifier.height(16.dp))
        }
    }

    /**
     * Same layout as the neutral section, using the subdued variant and the default title style.
     */
    @Composable
    private fun SubduedIconButtons(
        scaffoldState: ScaffoldState,
        scope: CoroutineScope,
        context: Context
    ) {
        Column(
            Modifier.fillMaxWidth()
        ) {
            TitleText(text = "IconButtonComponent.Subdued")
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                IconButtonComponent.subdued(
                    icon = DesignSystemResources.DrawableRes,
                    enabled = true,
                    onClick = {
                        scope.launch {
                            val message = context.getString(SampleStrings.snack_bar_message)
                            scaffoldState.snackbarHostState.showSnackbar(
                                message = message,
                                actionLabel = message
                            )
                        }
                    }
                )
                // Disabled subdued button; this is the last element on the screen, followed only
                // by the spacer added in `Screen`.
                IconButtonComponent.subdued(
                    icon = DesignSystemResources.DrawableRes,
                    enabled = false,
                    onClick = {

                    }
                )
            }
        }
    }
}
