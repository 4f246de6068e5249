package fr.lorveto.compose.legacyui.utils

import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource

@Composable
@ReadOnlyComposable
internal fun colorAttribute(@AttrRes attr: Int): Color {
    val context = LocalContext.current
    val value = TypedValue()
    // resolveRefs is true so that chained attribute references are followed to the final resource.
    context.theme.resolveAttribute(attr, value, true)
    return colorResource(value.resourceId)
}

@Composable
@ReadOnlyComposable
internal fun colorPrimary(): Color {
    return colorAttribute(android.R.attr.colorPrimary)
}

@Composable
@ReadOnlyComposable
internal fun colorAccent(): Color {
    return colorAttribute(android.R.attr.colorAccent)
}

/**
 * The disc behind a progress spinner: the theme's primary colour.
 */
@Composable
@ReadOnlyComposable
fun indicatorBackgroundColor(): Color {
    return colorPrimary()
}

/**
 * The band behind a screen's header illustration: the theme's primary colour.
 */
@Composable
@ReadOnlyComposable
fun headerBackgroundColor(): Color {
    return colorPrimary()
}

@Composable
@ReadOnlyComposable
internal fun colorWindowBackground(): Color {
    // This works only if the theme's window background is a color resource, not a drawable.
    return colorAttribute(android.R.attr.windowBackground)
}

@Composable
@ReadOnlyComposable
internal fun focusedColor(): Color {
    return colorAccent()
}

@Composable
@ReadOnlyComposable
internal fun textFieldCursorColor(): Color {
    return colorAccent()
}

/**
 * The colour a theme attribute points to (the key pass screens' accent shades).
 */
@Composable
@ReadOnlyComposable
fun resolveColorAttribute(@AttrRes id: Int): Color = colorAttribute(id)

/**
 * The theme's accent colour (info icons, tags of the subscription summary).
 */
@Composable
@ReadOnlyComposable
fun accentColor(): Color = colorAccent()

/**
 * The theme's primary colour (checkboxes of the subscription summary).
 */
@Composable
@ReadOnlyComposable
fun primaryColor(): Color = colorPrimary()
