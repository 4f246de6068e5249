// Stand-in for MDC-Android Compose Theme Adapter (com.google.android.material:compose-theme-adapter),
// which only Google's repository serves: the Material theme of the context's colorPrimary and colorAccent.
package com.google.android.material.composethemeadapter

import android.content.Context
import android.util.TypedValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * Only primary, primaryVariant and secondary come from the theme, over lightColors; the adapter
 * also reads the theme's other colors, dark themes, typography and shapes.
 */
@Composable
fun MdcTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    val defaults = lightColors()
    val colors = defaults.copy(
        primary = context.themeColor(android.R.attr.colorPrimary) ?: defaults.primary,
        primaryVariant = context.themeColor(android.R.attr.colorPrimaryDark) ?: defaults.primaryVariant,
        secondary = context.themeColor(android.R.attr.colorAccent) ?: defaults.secondary
    )
    MaterialTheme(colors = colors, content = content)
}

private fun Context.themeColor(attr: Int): Color? {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return null
    return if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) Color(value.data) else null
}
