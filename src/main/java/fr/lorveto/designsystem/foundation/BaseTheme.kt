/*
 * Makes the design system's tokens available to a subtree. It reads the system dark-mode setting
 * and hands it to the token provider. It then publishes each token group from the provider's
 * resources through its matching CompositionLocal, and finally runs the content inside a default
 * MaterialTheme.
 */
package fr.lorveto.designsystem.foundation

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import fr.lorveto.designsystem.utils.TokenProvider

/**
 * Base theme that provides all design system tokens via CompositionLocals
 * and wraps the content in a MaterialTheme.
 */
@Composable
public fun BaseTheme(
    tokenProvider: TokenProvider,
    content: @Composable () -> Unit
) {
    // isSystemInDarkTheme reads the current configuration, so a system mode change recomposes this
    // function and sends the new flag to the provider.
    val isSystemInDarkTheme = isSystemInDarkTheme()
    // The flag is set before tokenResources is read, so the resources are read after the mode is
    // set.
    tokenProvider.setDarkMode(isSystemInDarkTheme)
    val tokenResources = tokenProvider.tokenResources

    CompositionLocalProvider(
        ColorsLocal provides tokenResources.colors,
        ColorAliasesLocal provides tokenResources.colorAlias,
        TypographyLocal provides tokenResources.typography,
        TypographyAliasLocal provides tokenResources.typographyAlias,
        BorderRadiusLocal provides tokenResources.borderRadius,
        BorderWidthLocal provides tokenResources.borderWidth,
        SpacingLocal provides tokenResources.spacing,
        OpacityLocal provides tokenResources.opacity,
        BorderRadiusAliasLocal provides tokenResources.borderRadiusAlias,
        BorderWidthAliasLocal provides tokenResources.borderWidthAlias,
        SpacingAliasLocal provides tokenResources.spacingAlias,
        OpacityAliasLocal provides tokenResources.opacityAlias
    ) {
        // MaterialTheme is used with its defaults, so content reaches the design tokens through
        // the locals above rather than through Material's color scheme or typography.
        MaterialTheme(content = content)
    }
}
