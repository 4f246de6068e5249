/*
 * Renders a demo screen that shows each link style of the design system's LinksComponent, grouped
 * into six stacked sections: primary, secondary and tertiary, each in a normal and a reversed
 * form. Screen creates one ScaffoldState and passes it to every section, so the few links wired to
 * an action all post their snackbars through the same host state. Each section remembers its own
 * coroutine scope, and its click lambdas use that scope to call the suspending showSnackbar. The
 * sections differ only in which LinksComponent factories they call, their background colour and
 * their title style. A change to spacing or padding therefore has to be repeated in all six.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.R as DesignSystemR
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.links.LinksComponent
import fr.lorveto.designsystem.components.links.LinksComponent.LinkVariant
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.R
import fr.lorveto.designsystemsample.utils.TitleText
import kotlinx.coroutines.launch

/**
 * Registered as a SampleScreen through name and route. Being an object, it holds no state beyond
 * those two values; everything that changes while the screen is shown is remembered inside the
 * composition.
 */
object LinkSampleScreen : SampleScreen {
    /**
     * Also passed as the first argument of ScaffoldComponent.secondaryDefault below, so renaming
     * the screen changes what the scaffold receives too.
     */
    override val name = "Links"
    override val route = "links"

    /**
     * Builds the scaffold and fills its content with the six link sections in a fixed
     * top-to-bottom order. The status bar callback and the navigation controller are forwarded
     * unchanged, first to renderScreen and then to the scaffold.
     */
    @Composable
    override fun Screen(setStatusBarColor: @Composable (StatusBarData) -> Unit, navController: androidx.navigation.u) {
        renderScreen(setStatusBarColor, navController)

        // Remembered, so the same ScaffoldState survives recomposition. Creating it without
        // remember would give the scaffold and the sections a fresh snackbar host state on every
        // recomposition.
        val scaffoldState = rememberScaffoldState()

        // The scaffold and every section receive this same scaffoldState instance, so snackbars
        // requested by the sections go to the state the scaffold was given.
        ScaffoldComponent.secondaryDefault(
            name,
            setStatusBarColor = setStatusBarColor,
            navController = navController,
            scaffoldState = scaffoldState
        ) {
            // Sections are emitted in this order, each as a full-width Column. Their backgrounds
            // run none, reversed, alternative, reversed, alternative, reversed, so reordering them
            // changes which coloured bands sit next to each other.
            PrimaryLinks(scaffoldState)
            PrimaryReversedLinks(scaffoldState)
            SecondaryLinks(scaffoldState)
            SecondaryReversedLinks(scaffoldState)
            TertiaryLinks(scaffoldState)
            TertiaryReversedLinks(scaffoldState)
        }
    }

    /**
     * First section. It sets no background, so it shows on whatever the scaffold content draws
     * behind it. It is the only section that demonstrates LinkVariant or a resource label, and the
     * only one with two links that raise a snackbar.
     */
    @Composable
    private fun PrimaryLinks(scaffoldState: ScaffoldState) {
        // Using a state holder that is remembered here
        val snackbarCoroutineScope = rememberCoroutineScope()
        val context = LocalContext.current

        // spacedBy puts 16dp between consecutive children but nothing before the first or after
        // the last. padding(bottom = 16.dp) then adds 16dp below the whole column, which separates
        // it from the next section.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        ) {
            // PrimaryLink
            TitleText("LinksComponent.PrimaryLink")
            // The click launches a coroutine in the remembered scope because showSnackbar suspends
            // until the snackbar goes away. If another snackbar is still showing,
            // SnackbarHostState makes this call wait its turn, so quick repeated taps queue
            // messages rather than replacing them.
            LinksComponent.primaryLink(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Primary Enabled",
                isEnabled = true,
                onClick = { snackbarCoroutineScope.launch { scaffoldState.snackbarHostState.showSnackbar("onPrimaryLink") } })
            // Same action as the link above, but the label is resolved through stringResource
            // against the current configuration, unlike the literal labels around it.
            LinksComponent.primaryLink(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = stringResource(R.string.primary_link_label),
                isEnabled = true,
                onClick = { snackbarCoroutineScope.launch { scaffoldState.snackbarHostState.showSnackbar("onPrimaryLink") } })
            // Disabled sample. Its onClick is an empty lambda, so no click on it can trigger
            // anything.
            LinksComponent.primaryLink(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Primary Disabled",
                isEnabled = false,
                onClick = {})
            // PrimaryLinkWithLeftIcon
            TitleText("LinksComponent.PrimaryLinkWithLeftIcon")
            // The icon painter is loaded with painterResource at each call site. The same
            // drawable, ic_test, serves as the left icon in every section.
            LinksComponent.primaryLinkWithLeftIcon(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Primary LEFT icon",
                isEnabled = true,
                icon = painterResource(DesignSystemR.drawable.ic_test),
                onClick = {})
            // Same left-icon link with variant set to ALTERNATIVE1. The call above leaves variant
            // out, so it renders with the component's default.
            LinksComponent.primaryLinkWithLeftIcon(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Primary LEFT icon Alternative1 Stack",
                isEnabled = true,
                icon = painterResource(DesignSystemR.drawable.ic_test),
                variant = LinkVariant.ALTERNATIVE1,
                onClick = {})
            // ALTERNATIVE2 completes the three left-icon variants shown here. Only the primary
            // left- and right-icon links in this file pass a variant at all.
            LinksComponent.primaryLinkWithLeftIcon(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Primary LEFT icon Alternative2 Stack",
                isEnabled = true,
                icon = painterResource(DesignSystemR.drawable.ic_test),
                variant = LinkVariant.ALTERNATIVE2,
                onClick = {})
            // PrimaryLinkWithRightIcon
            TitleText("LinksComponent.PrimaryLinkWithRightIcon")
            // Right-icon links use ic_right_arrow in every section, mirroring the fixed left-icon
            // drawable.
            LinksComponent.primaryLinkWithRightIcon(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Primary RIGHT icon",
                isEnabled = true,
                icon = painterResource(DesignSystemR.drawable.ic_right_arrow),
                onClick = {})
            // Right-icon counterpart of the ALTERNATIVE1 sample above, using the same label
            // pattern so the two rows read as a pair.
            LinksComponent.primaryLinkWithRightIcon(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Primary RIGHT icon Alternative1 Stack",
                isEnabled = true,
                icon = painterResource(DesignSystemR.drawable.ic_right_arrow),
                variant = LinkVariant.ALTERNATIVE1,
                onClick = {})
            LinksComponent.primaryLinkWithRightIcon(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Primary RIGHT icon Alternative2 Stack",
                isEnabled = true,
                icon = painterResource(DesignSystemR.drawable.ic_right_arrow),
                variant = LinkVariant.ALTERNATIVE2,
                onClick = {})
            // PrimaryLinkWithIcons
            TitleText("LinksComponent.PrimaryLinkWithIcons")
            // The both-icons link takes leftIcon and rightIcon instead of a single icon. It is the
            // last child, so no spacedBy gap follows it; only the column's 16dp bottom padding
            // separates it from the next section.
            LinksComponent.primaryLinkWithIcons(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Primary BOTH icon",
                isEnabled = true,
                leftIcon = painterResource(DesignSystemR.drawable.ic_test),
                rightIcon = painterResource(DesignSystemR.drawable.ic_right_arrow),
                onClick = {})
        }
    }

    /**
     * Reversed counterpart of the primary section. It has the same kinds of link, minus the
     * LinkVariant samples and the resource label, drawn on backgroundReversed. Every heading is
     * given titleReversed so it suits that background.
     */
    @Composable
    private fun PrimaryReversedLinks(scaffoldState: ScaffoldState) {
        val context = LocalContext.current
        // Using a state holder that is remembered here
        val snackbarCoroutineScope = rememberCoroutineScope()

        // Modifier order matters here. padding comes before background, so the colour fills only
        // the area inside the bottom padding, and a 16dp strip below the band keeps whatever is
        // behind it. Swapping the two would paint that strip too and join adjacent bands.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .background(GYTheme.colors.backgroundReversed)
        ) {
            // This spacer plus the 16dp spacedBy gap puts 32dp of coloured band above the first
            // title, because spacedBy alone adds nothing before the first child.
            Spacer(modifier = Modifier.height(16.dp))
            // PrimaryReversedLink
            TitleText("LinksComponent.PrimaryReversedLink", style = GYTheme.typography.titleReversed)
            // Only this link in the section shows a snackbar; the other enabled samples below have
            // empty onClick lambdas. Its message is distinct from the other sections' messages, so
            // the snackbar identifies which group fired.
            LinksComponent.primaryReversedLink(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Primary Reversed Enabled",
                isEnabled = true,
                onClick = { snackbarCoroutineScope.launch { scaffoldState.snackbarHostState.showSnackbar("onPrimaryReverseLink") } })
            LinksComponent.primaryReversedLink(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Primary Reversed Disabled",
                isEnabled = false,
                onClick = {})
            // PrimaryReversedLinkWithLeftIcon
            TitleText("LinksComponent.PrimaryReversedLinkWithLeftIcon", style = GYTheme.typography.titleReversed)
            // As in the other sections, the left icon is ic_test and the right icon is
            // ic_right_arrow, so sections can be compared side by side with only style and
            // background changing.
            LinksComponent.primaryReversedLinkWithLeftIcon(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Primary Reversed LEFT icon",
                isEnabled = true,
                icon = painterResource(DesignSystemR.drawable.ic_test),
                onClick = {})
            // PrimaryReversedLinkWithRightIcon
            TitleText("LinksComponent.PrimaryReversedLinkWithRightIcon", style = GYTheme.typography.titleReversed)
            LinksComponent.primaryReversedLinkWithRightIcon(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Primary Reversed RIGHT icon",
                isEnabled = true,
                icon = painterResource(DesignSystemR.drawable.ic_right_arrow),
                onClick = {})
            // PrimaryReversedLinkWithIcons
            TitleText("LinksComponent.PrimaryReversedLinkWithIcons", style = GYTheme.typography.titleReversed)
            LinksComponent.primaryReversedLinkWithIcons(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Primary Reversed BOTH icon",
                isEnabled = true,
                leftIcon = painterResource(DesignSystemR.drawable.ic_test),
                rightIcon = painterResource(DesignSystemR.drawable.ic_right_arrow),
                onClick = {})
            // Mirrors the top spacer: the 16dp gap plus 16dp height leaves 32dp of band after the
            // last link, before the outer 16dp bottom padding.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    /**
     * Secondary links on backgroundAlternative with the default title style. Apart from the
     * colours, the layout matches the reversed sections, including 32dp of band above and below
     * the content.
     */
    @Composable
    private fun SecondaryLinks(scaffoldState: ScaffoldState) {
        // Using a state holder that is remembered here
        val snackbarCoroutineScope = rememberCoroutineScope()
        val context = LocalContext.current

        // Same arrangement and modifiers as the other coloured sections, but with the arguments
        // named in a different order. That order has no effect on the layout.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .background(GYTheme.colors.backgroundAlternative)
        ) {
            // Opens the band with the same 32dp before the first title as the other coloured
            // sections.
            Spacer(modifier = Modifier.height(16.dp))
            // SecondaryLink
            TitleText("LinksComponent.SecondaryLink")
            // The one snackbar-raising link of this section, with its own message. The disabled
            // and icon samples that follow do nothing on click.
            LinksComponent.secondaryLink(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Secondary Enabled",
                isEnabled = true,
                onClick = { snackbarCoroutineScope.launch { scaffoldState.snackbarHostState.showSnackbar("onSecondLink") } })
            LinksComponent.secondaryLink(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Secondary Disabled",
                isEnabled = false,
                onClick = {})
            // SecondaryLinkWithLeftIcon
            TitleText("LinksComponent.SecondaryLinkWithLeftIcon")
            LinksComponent.secondaryLinkWithLeftIcon(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Secondary LEFT icon",
                isEnabled = true,
                icon = painterResource(DesignSystemR.drawable.ic_test),
                onClick = {})
            // SecondaryLinkWithRightIcon
            TitleText("LinksComponent.SecondaryLinkWithRightIcon")
            LinksComponent.secondaryLinkWithRightIcon(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Secondary RIGHT icon",
                isEnabled = true,
                icon = painterResource(DesignSystemR.drawable.ic_right_arrow),
                onClick = {})
            // SecondaryLinkWithIcons
            TitleText("LinksComponent.SecondaryLinkWithIcons")
            LinksComponent.secondaryLinkWithIcons(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Secondary BOTH icon",
                isEnabled = true,
                leftIcon = painterResource(DesignSystemR.drawable.ic_test),
                rightIcon = painterResource(DesignSystemR.drawable.ic_right_arrow),
                onClick = {})
            // Closing spacer, giving 32dp of alternative-coloured band below the last link.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    /**
     * Reversed secondary links. Like the other reversed sections, it uses backgroundReversed and
     * passes titleReversed to each TitleText. Its only action is the first link's snackbar.
     */
    @Composable
    private fun SecondaryReversedLinks(scaffoldState: ScaffoldState) {
        val context = LocalContext.current
        // Using a state holder that is remembered here
        val snackbarCoroutineScope = rememberCoroutineScope()

        // padding before background again leaves an uncoloured 16dp strip under the band, which
        // keeps it visually apart from the tertiary section below.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .background(GYTheme.colors.backgroundReversed)
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // SecondaryReversedLink
            TitleText("LinksComponent.SecondaryReversedLink", style = GYTheme.typography.titleReversed)
            // Launches in this section's own scope. A scope from rememberCoroutineScope is
            // cancelled when the section leaves the composition, and a pending snackbar request
            // goes with it.
            LinksComponent.secondaryReversedLink(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Secondary Reversed Enabled",
                isEnabled = true,
                onClick = { snackbarCoroutineScope.launch { scaffoldState.snackbarHostState.showSnackbar("onSecondReverseLink") } })
            LinksComponent.secondaryReversedLink(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Secondary Reversed Disabled",
                isEnabled = false,
                onClick = {})
            // SecondaryReversedLinkWithLeftIcon
            TitleText("LinksComponent.SecondaryReversedLinkWithLeftIcon", style = GYTheme.typography.titleReversed)
            LinksComponent.secondaryReversedLinkWithLeftIcon(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Secondary Reversed LEFT icon",
                isEnabled = true,
                icon = painterResource(DesignSystemR.drawable.ic_test),
                onClick = {})
            // SecondaryReversedLinkWithRightIcon
            TitleText("LinksComponent.SecondaryReversedLinkWithRightIcon", style = GYTheme.typography.titleReversed)
            LinksComponent.secondaryReversedLinkWithRightIcon(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Secondary Reversed RIGHT icon",
                isEnabled = true,
                icon = painterResource(DesignSystemR.drawable.ic_right_arrow),
                onClick = {})
            // SecondaryReversedLinkWithIcons
            TitleText("LinksComponent.SecondaryReversedLinkWithIcons", style = GYTheme.typography.titleReversed)
            LinksComponent.secondaryReversedLinkWithIcons(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Secondary Reversed BOTH icon",
                isEnabled = true,
                leftIcon = painterResource(DesignSystemR.drawable.ic_test),
                rightIcon = painterResource(DesignSystemR.drawable.ic_right_arrow),
                onClick = {})
            // Bottom spacer completing the 32dp of band after the last link.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    /**
     * Tertiary links on backgroundAlternative with default titles. Unlike every other section, it
     * places an extra Spacer between its first title and its first link.
     */
    @Composable
    private fun TertiaryLinks(scaffoldState: ScaffoldState) {
        // Using a state holder that is remembered here
        val snackbarCoroutineScope = rememberCoroutineScope()
        val context = LocalContext.current

        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .background(GYTheme.colors.backgroundAlternative)
        ) {
            // Top spacer, giving the usual 32dp above the first title.
            Spacer(modifier = Modifier.height(16.dp))
            // TertiaryLink
            TitleText("LinksComponent.TertiaryLink")
            // With spacedBy adding 16dp on each side of this 16dp spacer, the first title and the
            // first link sit 48dp apart here. Every other title-to-link gap on the screen is 16dp.
            Spacer(modifier = Modifier.height(16.dp))
            // The only snackbar-raising link in this section. It reuses the shared scaffoldState
            // passed in from Screen.
            LinksComponent.tertiaryLink(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Tertiary Enabled",
                isEnabled = true,
                onClick = { snackbarCoroutineScope.launch { scaffoldState.snackbarHostState.showSnackbar("onThirdLink") } })
            LinksComponent.tertiaryLink(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Tertiary Disabled",
                isEnabled = false,
                onClick = {})
            // TertiaryLinkWithLeftIcon
            TitleText("LinksComponent.TertiaryLinkWithLeftIcon")
            LinksComponent.tertiaryLinkWithLeftIcon(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Tertiary LEFT icon",
                isEnabled = true,
                icon = painterResource(DesignSystemR.drawable.ic_test),
                onClick = {})
            // TertiaryLinkWithRightIcon
            TitleText("LinksComponent.TertiaryLinkWithRightIcon")
            LinksComponent.tertiaryLinkWithRightIcon(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Tertiary RIGHT icon",
                isEnabled = true,
                icon = painterResource(DesignSystemR.drawable.ic_right_arrow),
                onClick = {})
            // TertiaryLinkWithIcons
            TitleText("LinksComponent.TertiaryLinkWithIcons")
            LinksComponent.tertiaryLinkWithIcons(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Tertiary BOTH icon",
                isEnabled = true,
                leftIcon = painterResource(DesignSystemR.drawable.ic_test),
                rightIcon = painterResource(DesignSystemR.drawable.ic_right_arrow),
                onClick = {})
            // Closes the band with 32dp below the last link, before the outer bottom padding.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    /**
     * Last section of the screen. It keeps the same 16dp bottom padding as the rest, so the
     * content ends with a 16dp strip below the reversed band.
     */
    @Composable
    private fun TertiaryReversedLinks(scaffoldState: ScaffoldState) {
        val context = LocalContext.current
        // Using a state holder that is remembered here
        val snackbarCoroutineScope = rememberCoroutineScope()

        // Same modifier chain as the other reversed sections. Any change to band spacing has to be
        // matched in all five coloured sections and in the unbanded primary one.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .background(GYTheme.colors.backgroundReversed)
        ) {
            // Opens the reversed band with 32dp above the first heading.
            Spacer(modifier = Modifier.height(16.dp))
            // TertiaryReversedLink
            TitleText("LinksComponent.TertiaryReversedLink", style = GYTheme.typography.titleReversed)
            // Enabled tertiary reversed link. It posts its message through the shared snackbar
            // host state, waiting behind any snackbar already on screen.
            LinksComponent.tertiaryReversedLink(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Tertiary Reversed Enabled",
                isEnabled = true,
                onClick = { snackbarCoroutineScope.launch { scaffoldState.snackbarHostState.showSnackbar("onThirdReverseLink") } })
            LinksComponent.tertiaryReversedLink(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Tertiary Reversed Disabled",
                isEnabled = false,
                onClick = {})
            // TertiaryReversedLinkWithLeftIcon
            TitleText("LinksComponent.TertiaryReversedLinkWithLeftIcon", style = GYTheme.typography.titleReversed)
            LinksComponent.tertiaryReversedLinkWithLeftIcon(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Tertiary Reversed LEFT icon",
                isEnabled = true,
                icon = painterResource(DesignSystemR.drawable.ic_test),
                onClick = {})
            // TertiaryReversedLinkWithRightIcon
            TitleText("LinksComponent.TertiaryReversedLinkWithRightIcon", style = GYTheme.typography.titleReversed)
            LinksComponent.tertiaryReversedLinkWithRightIcon(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Tertiary Reversed RIGHT icon",
                isEnabled = true,
                icon = painterResource(DesignSystemR.drawable.ic_right_arrow),
                onClick = {})
            // TertiaryReversedLinkWithIcons
            TitleText("LinksComponent.TertiaryReversedLinkWithIcons", style = GYTheme.typography.titleReversed)
            // The both-icons link again closes the section's samples, with ic_test on the left and
            // ic_right_arrow on the right as in every other group.
            LinksComponent.tertiaryReversedLinkWithIcons(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                label = "Tertiary Reversed BOTH icon",
                isEnabled = true,
                leftIcon = painterResource(DesignSystemR.drawable.ic_test),
                rightIcon = painterResource(DesignSystemR.drawable.ic_right_arrow),
                onClick = {})
            // Final spacer of the screen: 32dp of reversed band below the last link, followed only
            // by the column's bottom padding.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
