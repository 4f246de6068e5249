/*
 * Renders a scrollable catalogue of the design system's buttons in nine sections: primary, primary
 * reversed, secondary, secondary reversed, tertiary, and the primary and secondary text buttons
 * with their reversed forms. Screen remembers one ScaffoldState, wraps everything in the secondary
 * default scaffold, and places each section as its own LazyColumn item. Four sections receive that
 * ScaffoldState and, through a coroutine scope each remembers, show a snackbar from their enabled
 * button; the rest only lay out buttons whose clicks do nothing. Each section shows a title, then
 * enabled, disabled and icon variants, and each reversed section sits on a gery50 band.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import fr.lorveto.designsystem.DesignSystemResources
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.buttons.ButtonsComponent
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.utils.TitleText
import kotlinx.coroutines.launch

/**
 * A single object instance serves this screen; name and route read the two private constants
 * below, so editing title also changes the scaffold's top bar text, which is taken from name.
 */
object ButtonSampleScreen : SampleScreen {
    /**
     * Read through name, which Screen passes on as topBarTitle.
     */
    private val title = "Buttons"
    /**
     * Exposed only through route; the getter returns this fixed string on every access.
     */
    private val screenRoute = "buttons"

    /**
     * A getter rather than a stored override, so each read returns title.
     */
    override val name: String
        get() = title
    /**
     * Same pattern as name: every read returns screenRoute.
     */
    override val route: String
        get() = screenRoute

    /**
     * Composes the whole screen. Both callbacks go to renderScreen and to the scaffold; the
     * remembered ScaffoldState is the one object shared with the sections that show snackbars.
     */
    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController:
        NavController
    ) {
        // Receives the same two arguments the scaffold gets and is composed ahead of it.
        renderScreen(setStatusBarColor, navController)
        // remember keeps one ScaffoldState across recompositions; a fresh state on each pass would
        // give a new snackbar host and drop any snackbar being shown or queued.
        val scaffoldState = rememberScaffoldState()
        // This scaffoldState and the one passed to four sections are the same object, so they
        // share a single snackbarHostState.
        ScaffoldComponent.secondaryDefault(
            topBarTitle = name,
            navController = navController,
            setStatusBarColor = setStatusBarColor,
            scaffoldState = scaffoldState
        ) {
            // Modifier order matters: padding comes before background, so the 16 dp above and
            // below stay unpainted and gery300 fills only the inner area. fillMaxSize gives the
            // LazyColumn all remaining height to scroll in.
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 16.dp)
                .background(GYTheme.colors.gery300)) {
                // Items compose lazily, so sections far off screen are not composed. A section's
                // remembered coroutine scope is cancelled when its item leaves composition, which
                // also cancels any showSnackbar call that section still has running.
                LazyColumn {

                    // Each item wraps its section in a Column with 16 dp top padding, which makes
                    // the gap between sections; the item order here is the top-to-bottom display
                    // order.
                    item {
                        Column(modifier = Modifier.padding(top = 16.dp)) {
                            // First of the four sections given scaffoldState; its enabled button
                            // always shows a snackbar.
                            primaryButtons(scaffoldState)
                        }
                    }
                    item {
                        Column(modifier = Modifier.padding(top = 16.dp)) {
                            // Reversed sections take no parameters and only render buttons.
                            primaryReversedButtons()
                        }
                    }
                    item {
                        Column(modifier = Modifier.padding(top = 16.dp)) {
                            // Takes no scaffoldState, so none of its buttons can show a snackbar.
                            secondaryButtons()
                        }
                    }
                    item {
                        Column(modifier = Modifier.padding(top = 16.dp)) {
                            secondaryReversedButtons()
                        }
                    }
                    item {
                        Column(modifier = Modifier.padding(top = 16.dp)) {
                            // Second section given scaffoldState; the enabled Tertiary button
                            // shows a snackbar on every click.
                            tertiaryButtons(scaffoldState)
                        }
                    }
                    item {
                        Column(modifier = Modifier.padding(top = 16.dp)) {
                            // Third section given scaffoldState; here the snackbar also depends on
                            // a ReduceMotion check inside the section.
                            textPrimaryButtons(scaffoldState)
                        }
                    }
                    item {
                        Column(modifier = Modifier.padding(top = 16.dp)) {
                            textPrimaryReversedButtons()
                        }
                    }
                    item {
                        Column(modifier = Modifier.padding(top = 16.dp)) {
                            // Fourth and last section given scaffoldState; its enabled button
                            // shows a snackbar unconditionally.
                            textSecondaryButtons(scaffoldState)
                        }
                    }
                    item {
                        Column(modifier = Modifier.padding(top = 16.dp)) {
                            textSecondaryReversedButtons()
                        }
                    }
                }
            }
        }
    }

    /**
     * Centred column with 20 dp between children: title, an enabled button that shows a snackbar,
     * a disabled one, then left-icon, right-icon and both-icon variants, all enabled with no-op
     * clicks. It sets no background, so the outer gery300 shows behind it.
     */
    @Composable
    private fun primaryButtons(
        scaffoldState: ScaffoldState
    ) {
        val context = LocalContext.current
        // The scope must be created here, in composition: onClick is not composable and cannot
        // call rememberCoroutineScope, and showSnackbar is a suspend function that needs a scope
        // to run in.
        val coroutineScope = rememberCoroutineScope()
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleText("ButtonsComponent.Primary")

            // Each click launches a new coroutine. SnackbarHostState shows one snackbar at a time,
            // so three quick clicks queue three snackbars, each waiting until the one before is
            // dismissed or times out.
            ButtonsComponent.Primary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Primary Enabled",
                isEnabled = true,
                onClick = {
                    // Executing suspend calls passed as parameters
                    // Example:
                    coroutineScope.launch {
                        scaffoldState.snackbarHostState.showSnackbar("Component is a suspend function")
                    }
                })
            // Same button with isEnabled false and an empty onClick, shown so the disabled styling
            // can be compared with the one above.
            ButtonsComponent.Primary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Primary Disabled",
                isEnabled = false,
                onClick = {}
            )
            TitleText("ButtonsComponent.PrimaryWithLeftIcon")

            // painterResource loads the drawable during composition. Every icon variant on this
            // screen reuses the same two ids, iconLeft and iconRight.
            ButtonsComponent.PrimaryWithLeftIcon(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Primary LEFT icon",
                isEnabled = true,
                leftIcon = painterResource(DesignSystemResources.iconLeft),
                onClick = {}
            )

            TitleText("ButtonsComponent.PrimaryWithRightIcon")

            ButtonsComponent.PrimaryWithRightIcon(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Primary RIGHT icon",
                isEnabled = true,
                rightIcon = painterResource(DesignSystemResources.iconRight),
                onClick = {}
            )

            TitleText("ButtonsComponent.PrimaryWithIcons")

            // Takes both leftIcon and rightIcon; the single-icon variants above take only one of
            // the two.
            ButtonsComponent.PrimaryWithIcons(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Primary BOTH icons",
                isEnabled = true,
                leftIcon = painterResource(DesignSystemResources.iconLeft),
                rightIcon = painterResource(DesignSystemResources.iconRight),
                onClick = {}
            )
        }
    }

    /**
     * Full-width gery50 band. Titles pass paragraph1Regular instead of TitleText's default style.
     * Children use the same 20 dp spacedBy gaps as the non-reversed sections, and a trailing
     * Spacer pads the bottom of the band.
     */
    @Composable
    private fun primaryReversedButtons(
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(GYTheme.colors.gery50),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleText(
                "ButtonsComponent.PrimaryReversed",
                style = GYTheme.typography.paragraph1Regular
            )

            // Enabled and disabled reversed buttons sit back to back, so their styles can be
            // compared directly.
            ButtonsComponent.PrimaryReversed(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Primary Reversed Enabled",
                isEnabled = true,
                onClick = {}
            )
            ButtonsComponent.PrimaryReversed(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Primary Reversed Disabled",
                isEnabled = false,
                onClick = {}
            )

            TitleText(
                "ButtonsComponent.PrimaryReversedWithLeftIcon",
                style = GYTheme.typography.paragraph1Regular
            )

            // Same icon pattern as the primary section, using the reversed component.
            ButtonsComponent.PrimaryReversedWithLeftIcon(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Primary Reversed LEFT icon",
                isEnabled = true,
                leftIcon = painterResource(DesignSystemResources.iconLeft),
                onClick = {}
            )

            TitleText(
                "ButtonsComponent.PrimaryReversedWithRightIcon",
                style = GYTheme.typography.paragraph1Regular
            )

            ButtonsComponent.PrimaryReversedWithRightIcon(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Primary Reversed RIGHT icon",
                isEnabled = true,
                rightIcon = painterResource(DesignSystemResources.iconRight),
                onClick = {}
            )

            TitleText(
                "ButtonsComponent.PrimaryReversedWithIcons",
                style = GYTheme.typography.paragraph1Regular

            )

            // Passes both icons, matching PrimaryWithIcons above.
            ButtonsComponent.PrimaryReversedWithIcons(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Primary Reversed BOTH icon",
                isEnabled = true,
                leftIcon = painterResource(DesignSystemResources.iconLeft),
                rightIcon = painterResource(DesignSystemResources.iconRight),
                onClick = {}

            )
            // spacedBy adds 20 dp before this spacer and the spacer adds 16 dp, giving 36 dp of
            // gery50 below the last button; without it the band would end flush with that button.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    /**
     * Full-width column on GYTheme.colors.background, centred, with 20 dp gaps. It takes no
     * ScaffoldState, so every click handler here is a no-op.
     */
    @Composable
    private fun secondaryButtons(
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(GYTheme.colors.background),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleText("ButtonsComponent.Secondary")

            // This onClick holds only a comment, so pressing the enabled button does nothing in
            // this sample.
            ButtonsComponent.Secondary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Secondary Enabled",
                isEnabled = true,
                onClick = {
                    // Executing functions passed as parameters
                },
            )
            ButtonsComponent.Secondary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Secondary Disabled",
                isEnabled = false,
                onClick = {}
            )
            TitleText("ButtonsComponent.SecondaryWithLeftIcon")

            // The left-icon, right-icon and both-icon variants follow the same order as in the
            // primary section.
            ButtonsComponent.SecondaryWithLeftIcon(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Secondary LEFT icon",
                isEnabled = true,
                leftIcon = painterResource(DesignSystemResources.iconLeft),
                onClick = {}
            )

            TitleText("ButtonsComponent.SecondaryWithRightIcon")

            ButtonsComponent.SecondaryWithRightIcon(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Secondary RIGHT icon",
                isEnabled = true,
                rightIcon = painterResource(DesignSystemResources.iconRight),
                onClick = {}
            )

            TitleText("ButtonsComponent.SecondaryWithIcons")

            ButtonsComponent.SecondaryWithIcons(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Secondary BOTH icon",
                isEnabled = true,
                leftIcon = painterResource(DesignSystemResources.iconLeft),
                rightIcon = painterResource(DesignSystemResources.iconRight),
                onClick = {}
            )
        }
    }

    /**
     * Same layout as primaryReversedButtons: a gery50 band, paragraph1Regular titles, 20 dp gaps
     * and a closing 16 dp spacer, here holding the SecondaryReversed family.
     */
    @Composable
    private fun secondaryReversedButtons(
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(GYTheme.colors.gery50),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleText(
                "ButtonsComponent.SecondaryReversed",
                style = GYTheme.typography.paragraph1Regular
            )

            // Enabled first, then disabled, as in every section.
            ButtonsComponent.SecondaryReversed(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Secondary Reversed Enabled",
                isEnabled = true,
                onClick = {}
            )
            ButtonsComponent.SecondaryReversed(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Secondary Reversed Disabled",
                isEnabled = false,
                onClick = {}
            )

            TitleText(
                "ButtonsComponent.SecondaryReversedWithLeftIcon",
                style = GYTheme.typography.paragraph1Regular
            )

            ButtonsComponent.SecondaryReversedWithLeftIcon(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Secondary Reversed LEFT icon",
                isEnabled = true,
                leftIcon = painterResource(DesignSystemResources.iconLeft),
                onClick = {}
            )

            TitleText(
                "ButtonsComponent.SecondaryReversedWithRightIcon",
                style = GYTheme.typography.paragraph1Regular
            )

            ButtonsComponent.SecondaryReversedWithRightIcon(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Secondary Reversed RIGHT icon",
                isEnabled = true,
                rightIcon = painterResource(DesignSystemResources.iconRight),
                onClick = {}
            )

            TitleText(
                "ButtonsComponent.SecondaryReversedWithIcons",
                style = GYTheme.typography.paragraph1Regular

            )

            // Both icons come from the same resource ids used across the screen.
            ButtonsComponent.SecondaryReversedWithIcons(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Secondary Reversed BOTH icon",
                isEnabled = true,
                leftIcon = painterResource(DesignSystemResources.iconLeft),
                rightIcon = painterResource(DesignSystemResources.iconRight),
                onClick = {}

            )
            // Adds 16 dp after the last 20 dp gap, giving 36 dp of gery50 below the last button,
            // as in the other reversed bands.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    /**
     * Builds the Tertiary family on GYTheme.colors.background; its enabled button always shows a
     * snackbar through the shared scaffoldState.
     */
    @Composable
    private fun tertiaryButtons(
        scaffoldState: ScaffoldState
    ) {
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        // Inside a LazyColumn item the available height is unbounded, so fillMaxSize only fills
        // the width and the column's height wraps its content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(GYTheme.colors.background),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleText("ButtonsComponent.Tertiary")

            // Every click launches its own coroutine, so repeated clicks queue snackbars in the
            // shared host, as the primary button does.
            ButtonsComponent.Tertiary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Tertiary Enabled",
                isEnabled = true,
                onClick = {
                    // Executing suspend calls passed as parameters
                    // Example:
                    coroutineScope.launch {
                        scaffoldState.snackbarHostState.showSnackbar("Component is a suspend function")
                    }
                }
            )
            // Disabled Tertiary with an empty handler.
            ButtonsComponent.Tertiary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Tertiary Disabled",
                isEnabled = false,
                onClick = {}
            )
            TitleText("ButtonsComponent.TertiaryWithLeftIcon")

            // Icon variants are all enabled, with no-op clicks.
            ButtonsComponent.TertiaryWithLeftIcon(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Tertiary LEFT icon",
                isEnabled = true,
                leftIcon = painterResource(DesignSystemResources.iconLeft),
                onClick = {}
            )

            TitleText("ButtonsComponent.TertiaryWithRightIcon")

            ButtonsComponent.TertiaryWithRightIcon(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Tertiary RIGHT icon",
                isEnabled = true,
                rightIcon = painterResource(DesignSystemResources.iconRight),
                onClick = {}
            )

            TitleText("ButtonsComponent.TertiaryWithIcons")

            ButtonsComponent.TertiaryWithIcons(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Tertiary BOTH icon",
                isEnabled = true,
                leftIcon = painterResource(DesignSystemResources.iconLeft),
                rightIcon = painterResource(DesignSystemResources.iconRight),
                onClick = {}
            )
        }
    }

    /**
     * Column with 20 dp gaps but no horizontalAlignment, so children align to the start. The first
     * button has no fillMaxWidth, so it wraps its text and sits at the left after 16 dp of
     * padding, while the buttons below span the full width.
     */
    @Composable
    private fun textPrimaryButtons(
        scaffoldState: ScaffoldState
    ) {
        // LocalContext.current must be read here in composition, not inside onClick; the captured
        // context is what the ReduceMotion check in the click handler receives.
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            TitleText("ButtonsComponent.Text.Primary")

            // The snackbar is gated: a click shows it only when
            // ReduceMotion.isReduceMotionEnabled(context) returns true, and otherwise the click
            // does nothing.
            ButtonsComponent.Text.Primary(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = "Text Primary Enabled",
                isEnabled = true,
                onClick = {
                    // Executing suspend calls passed as parameters
                    // Example:
                    if (ReduceMotion.isReduceMotionEnabled(context)) {
                        // Reached only when that check passes; the launched coroutine then queues
                        // a snackbar on the shared host like the other sections do.
                        coroutineScope.launch {
                            scaffoldState.snackbarHostState.showSnackbar("Component is a suspend function")
                        }
                    }
                })
            // Unlike the enabled button above, this one fills the width.
            ButtonsComponent.Text.Primary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Text Primary Disabled",
                isEnabled = false,
                onClick = {},
            )

            TitleText("ButtonsComponent.Text.PrimaryWithIcon")

            // Text buttons in this section offer a single icon, passed as rightIcon.
            ButtonsComponent.Text.PrimaryWithIcon(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Text Primary icon",
                isEnabled = true,
                rightIcon = painterResource(DesignSystemResources.iconRight),
                onClick = {}
            )
        }
    }

    /**
     * Same gery50 band as the other reversed sections, holding the Text.PrimaryReversed family; it
     * takes no ScaffoldState, so every click does nothing.
     */
    @Composable
    private fun textPrimaryReversedButtons() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(GYTheme.colors.gery50),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleText(
                "ButtonsComponent.Text.PrimaryReversed",
                style = GYTheme.typography.paragraph1Regular
            )

            ButtonsComponent.Text.PrimaryReversed(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Text Primary Reversed Enabled",
                isEnabled = true,
                onClick = {},
            )
            // onClick comes before isEnabled here; with named arguments the order has no effect on
            // the call.
            ButtonsComponent.Text.PrimaryReversed(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Text Primary Reversed Disabled",
                onClick = {},
                isEnabled = false
            )

            TitleText(
                "ButtonsComponent.Text.PrimaryReversedWithIcon",
                style = GYTheme.typography.paragraph1Regular
            )
            // Single right icon, mirroring Text.PrimaryWithIcon above.
            ButtonsComponent.Text.PrimaryReversedWithIcon(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Text Primary Reversed icon",
                isEnabled = true,
                rightIcon = painterResource(DesignSystemResources.iconRight),
                onClick = {}
            )

            // 20 dp spacedBy gap plus this 16 dp spacer leaves 36 dp of gery50 below the last
            // button.
            Spacer(modifier = Modifier.height(16.dp))
        }

    }

    /**
     * Like textPrimaryButtons but without the ReduceMotion gate. There is no horizontalAlignment,
     * yet every button fills the width, so start alignment makes no visible difference to them.
     */
    @Composable
    private fun textSecondaryButtons(
        scaffoldState: ScaffoldState
    ) {
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            TitleText("ButtonsComponent.Text.Secondary")
            // Each click launches a coroutine in this section's scope, which is cancelled if the
            // item leaves composition.
            ButtonsComponent.Text.Secondary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Text Secondary Enabled",
                isEnabled = true,
                onClick = {
                    // Executing suspend calls passed as parameters
                    // Example:
                    coroutineScope.launch {
                        // Suspends until the snackbar is dismissed or times out, so the coroutine
                        // lives at least that long.
                        scaffoldState.snackbarHostState.showSnackbar("Component is a suspend function")
                    }
                })
            // Disabled counterpart with an empty handler.
            ButtonsComponent.Text.Secondary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Text Secondary Disabled",
                isEnabled = false,
                onClick = {},
            )

            TitleText("ButtonsComponent.Text.SecondaryWithIcon")
            // Single right icon, the only icon this text variant is given.
            ButtonsComponent.Text.SecondaryWithIcon(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Text Secondary icon",
                isEnabled = true,
                rightIcon = painterResource(DesignSystemResources.iconRight),
                onClick = {}
            )
        }
    }

    /**
     * Last reversed band, holding the Text.SecondaryReversed family in the same layout as the
     * other reversed sections.
     */
    @Composable
    private fun textSecondaryReversedButtons() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(GYTheme.colors.gery50),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleText(
                "ButtonsComponent.Text.SecondaryReversed",
                style = GYTheme.typography.paragraph1Regular
            )
            ButtonsComponent.Text.SecondaryReversed(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Text Secondary Reversed Enabled",
                isEnabled = true,
                onClick = {},
            )
            // Named arguments again make the swapped onClick and isEnabled order harmless.
            ButtonsComponent.Text.SecondaryReversed(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Text Secondary Reversed Disabled",
                onClick = {},
                isEnabled = false
            )
            TitleText(
                "ButtonsComponent.Text.SecondaryReversedWithIcon",
                style = GYTheme.typography.paragraph1Regular
            )
            // Right icon only, as in the other text-button variants.
            ButtonsComponent.Text.SecondaryReversedWithIcon(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = "Text Secondary Reversed icon",
                isEnabled = true,
                rightIcon = painterResource(DesignSystemResources.iconRight),
                onClick = {}
            )
            // Closes the band with 36 dp of gery50 below the last button: 20 dp from spacedBy plus
            // this 16 dp spacer.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

}
