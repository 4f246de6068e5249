/*
 * Builds full-screen Material Scaffold layouts whose top bar is one of the design system's
 * headers, so screens get a consistent header, background and snackbar setup from a single call.
 * Each function forwards modifier, scaffoldState, snackbarHost and content to Scaffold unchanged
 * and only decides what goes in the topBar slot and which background colour applies. The primary
 * variants pass a list of action buttons to HeaderPrimaryComponent, while the secondary variants
 * pass a navigation icon, an optional header item and a back callback to HeaderSecondaryComponent.
 * Whoever needs to show snackbars should create the ScaffoldState themselves and pass it in, since
 * the default is remembered inside the call and is not reachable from outside.
 */
package fr.lorveto.designsystem.components.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController

import fr.lorveto.designsystem.DesignSystemResources
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.bars.top.primary.HeaderPrimaryComponent
import fr.lorveto.designsystem.components.bars.top.primary.TopBarPrimaryActionButton
import fr.lorveto.designsystem.components.bars.top.secondary.HeaderSecondaryComponent
import fr.lorveto.designsystem.components.bars.top.secondary.HeaderSecondaryItem
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Groups the scaffold factories as functions on one object, so callers write
 * ScaffoldComponent.primaryDefault and similar. Each function is an expression body returning what
 * Scaffold returns, so it is used as a composable call and not as a value. The
 * rememberScaffoldState default is evaluated in the caller's composition. Each call site therefore
 * keeps its own state across recompositions, and two screens never share it unless the same
 * instance is passed to both.
 */
object ScaffoldComponent {

    /**
     * The background is always GYTheme.colorAliases.screenBackground, and callers cannot change it. An
     * empty actions list gives a header with no action buttons.
     */
    @Composable
    fun primaryDefault(
        title: String,
        modifier: Modifier = Modifier,
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        bottomBar: @Composable () -> Unit = {},
        scaffoldState: ScaffoldState = rememberScaffoldState(),
        actions: List<TopBarPrimaryActionButton> = emptyList(),
        snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
        content: @Composable (PaddingValues) -> Unit
    ) =
        Scaffold(
            modifier = modifier,
            scaffoldState = scaffoldState,
            topBar = {
                HeaderPrimaryComponent.Default(
                    title = title,
                    setStatusBarColor = setStatusBarColor,
                    actionButtons = actions
                )
            },
            bottomBar = bottomBar,
            snackbarHost = snackbarHost,
            backgroundColor = GYTheme.colorAliases.screenBackground,
            content = content
        )


    /**
     * This variant takes no bottomBar, so the scaffold always has an empty bottom slot. Unlike
     * primaryDefault, the background can be overridden through containerColor.
     */
    @Composable
    fun primaryAlternative(
        title: String,
        modifier: Modifier = Modifier,
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        scaffoldState: ScaffoldState = rememberScaffoldState(),
        actions: List<TopBarPrimaryActionButton> = emptyList(),
        containerColor: Color = GYTheme.colorAliases.screenBackground,
        snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
        content: @Composable (PaddingValues) -> Unit
    ) = Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            HeaderPrimaryComponent.Alternative(
                title = title,
                setStatusBarColor = setStatusBarColor,
                actionButtons = actions
            )
        },
        snackbarHost = snackbarHost,
        backgroundColor = containerColor,
        content = content
    )

    /**
     * navController must be passed even when a custom onNavigate replaces the default, because it
     * is a required parameter. headerItem and subtitle are optional, and null is simply forwarded
     * to HeaderSecondaryComponent.Default.
     */
    @Composable
    fun secondaryDefault(
        title: String,
        modifier: Modifier = Modifier,
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController,
        bottomBar: @Composable () -> Unit = {},
        scaffoldState: ScaffoldState = rememberScaffoldState(),
        containerColor: Color = GYTheme.colorAliases.screenBackground,
        snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
        headerItem: HeaderSecondaryItem? = null,
        subtitle: String? = null,
        iconRes: Int = DesignSystemResources.navigationIcon,
        // By default the navigation icon goes back through the nav controller
        onNavigate: () -> Unit = { navController.popBackStack() },
        content: @Composable (PaddingValues) -> Unit,
    ) = Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            HeaderSecondaryComponent.Default(
                title = title,
                navigationIcon = iconRes,
                onBackIconPressed = onNavigate,
                action = headerItem,
                subtitle = subtitle,
                setStatusBarColor = setStatusBarColor
            )
        },
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        backgroundColor = containerColor,
        content = content
    )

    /**
     * Differs from secondaryDefault in three ways: the header is
     * HeaderSecondaryComponent.Alternative, there is no bottomBar parameter, and the default
     * background is GYTheme.colors.alternativeScreenBackground, not colorAliases.screenBackground.
     * modifier is declared first here, so callers should use named arguments; positional calls
     * written for the other variants would not line up. The default onNavigate discards the
     * Boolean from popBackStack, so a press that finds nothing to pop gives no signal to the
     * caller. A custom onNavigate still requires navController, because that parameter has no
     * default.
     */
    @Composable
    fun secondaryAlternative(
        modifier: Modifier = Modifier,
        title: String,
        subtitle: String? = null,
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController,
        scaffoldState: ScaffoldState = rememberScaffoldState(),
        containerColor: Color = GYTheme.colors.alternativeScreenBackground,
        snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
        headerItem: HeaderSecondaryItem? = null,
        iconRes: Int = DesignSystemResources.navigationIcon,
        // By default the navigation icon goes back through the nav controller
        onNavigate: () -> Unit = { navController.popBackStack() },
        content: @Composable (PaddingValues) -> Unit
    ) = Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            HeaderSecondaryComponent.Alternative(
                setStatusBarColor = setStatusBarColor,
                title = title,
                subtitle = subtitle,
                navigationIcon = iconRes,
                action = headerItem,
                onBackIconPressed = onNavigate
            )
        },
        snackbarHost = snackbarHost,
        backgroundColor = containerColor,
        content = content
    )

}
