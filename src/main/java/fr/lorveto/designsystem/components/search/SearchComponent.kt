/*
 * Exposes a single composable entry point, Default, which fills in defaults and passes every
 * argument unchanged to SearchBar2.
 */
package fr.lorveto.designsystem.components.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object SearchComponent {
    /**
     * Only enabled and the two callbacks must be given. Otherwise the bar starts active with a
     * maxSearchHeight of 60, no suggestions, no icons and no query, using the radius from
     * SearchBarRadius.rounded() and the colors from SearchBarColors.normal().
     */
    @Composable
    fun Default(
        modifier: Modifier = Modifier,
        active: Boolean = true,
        enabled: Boolean,
        maxSearchHeight: Int = 60,
        suggestions: List<String> = listOf(),
        leadingIcon: Painter? = null,
        trailingIcon: Painter? = null,
        query : String? = null,
        radius: SearchBarStateRadius = SearchBarRadius.rounded(),
        colors: SearchBarStateColors = SearchBarColors.normal(),
        onActiveChange: (Boolean) -> Unit,
        onQueryChange: (String) -> Unit,
    ) {
        SearchBar2(
            modifier = modifier,
            active = active,
            enabled = enabled,
            maxSearchHeight = maxSearchHeight,
            suggestions = suggestions,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            radius = radius,
            colors = colors,
            onQueryChange = onQueryChange,
            onActiveChange = onActiveChange,
            query = query
        )
    }
}
