/*
 * Builds SearchBarStateColors for three search bar states, error, valid and normal, filling every
 * slot from GYTheme colors unless the caller passes its own. The three builders map parameters to
 * fields identically and differ only in their defaults. Container and search text colors always
 * get the theme content alpha, replacing any alpha a caller passes, while the background gets the
 * background alpha only through its default.
 */
package fr.lorveto.designsystem.components.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import fr.lorveto.designsystem.foundation.GYTheme

object SearchBarColors {
    /**
     * Error state defaults. The three disabled slots reuse the error search label, helper and
     * focused border colors, so disabled content matches enabled content unless overridden.
     * Example: error(containerColor = c) yields c with alpha GYTheme.opacity.contentAlpha,
     * whatever alpha c had.
     */
    @Composable
    fun error(
        backgroundColor: Color = Color.g().copy(alpha = GYTheme.opacity.backgroundAlpha),
        containerColor: Color = GYTheme.colors.searchBarErrorContainer,
        text: Color = GYTheme.colors.searchBarErrorText,
        label: Color = GYTheme.colors.searchBarErrorLabel,
        helper: Color = GYTheme.colors.searchBarErrorHelper,
        icons: Color = GYTheme.colors.searchBarErrorIcons,
        searchText: Color = GYTheme.colors.searchBarErrorSearchText,
        searchLabel: Color = GYTheme.colors.searchBarErrorSearchLabel,
        searchHelper: Color = GYTheme.colors.searchBarErrorSearchHelper,
        searchFocusedBorder: Color = GYTheme.colors.searchBarErrorSearchFocusedBorder,
        searchDisabledText: Color = GYTheme.colors.searchBarErrorSearchLabel,
        searchDisabledLabel: Color = GYTheme.colors.searchBarErrorSearchHelper,
        searchDisabledIcons: Color = GYTheme.colors.searchBarErrorSearchFocusedBorder,
    ) = SearchBarStateColors(
        backgroundColor = backgroundColor,
        containerColor = containerColor.copy(alpha = GYTheme.opacity.contentAlpha),
        text = text,
        label = label,
        helper = helper,
        icons = icons,
        contentColorSearch = searchText.copy(alpha = GYTheme.opacity.contentAlpha),
        contentColorSearchLabel = searchLabel,
        contentColorSearchHelper = searchHelper,
        contentColorSearchIcons = searchFocusedBorder,
        contentColorSearchDisabled = searchDisabledText,
        contentColorSearchLabelDisabled = searchDisabledLabel,
        contentColorSearchIconsDisabled = searchDisabledIcons
    )

    /**
     * Valid state defaults, built the same way as error. The focused border color feeds
     * contentColorSearchIcons, not a border field, and the disabled slots fall back to the valid
     * search label, helper and focused border colors.
     */
    @Composable
    fun valid(
        backgroundColor: Color = Color.e().copy(alpha = GYTheme.opacity.backgroundAlpha),
        containerColor: Color = GYTheme.colors.searchBarValidContainer,
        text: Color = GYTheme.colors.searchBarValidText,
        label: Color = GYTheme.colors.searchBarValidLabel,
        helper: Color = GYTheme.colors.searchBarValidHelper,
        icons: Color = GYTheme.colors.searchBarValidIcons,
        searchText: Color = GYTheme.colors.searchBarValidSearchText,
        searchLabel: Color = GYTheme.colors.searchBarValidSearchLabel,
        searchHelper: Color = GYTheme.colors.searchBarValidSearchHelper,
        searchFocusedBorder: Color = GYTheme.colors.searchBarValidSearchFocusedBorder,
        searchDisabledText: Color = GYTheme.colors.searchBarValidSearchLabel,
        searchDisabledLabel: Color = GYTheme.colors.searchBarValidSearchHelper,
        searchDisabledIcons: Color = GYTheme.colors.searchBarValidSearchFocusedBorder,
    ) = SearchBarStateColors(
        backgroundColor = backgroundColor,
        containerColor = containerColor.copy(alpha = GYTheme.opacity.contentAlpha),
        text = text,
        label = label,
        helper = helper,
        icons = icons,
        contentColorSearch = searchText.copy(alpha = GYTheme.opacity.contentAlpha),
        contentColorSearchLabel = searchLabel,
        contentColorSearchHelper = searchHelper,
        contentColorSearchIcons = searchFocusedBorder,
        contentColorSearchDisabled = searchDisabledText,
        contentColorSearchLabelDisabled = searchDisabledLabel,
        contentColorSearchIconsDisabled = searchDisabledIcons
    )

    /**
     * Normal state defaults; unlike error and valid it takes dedicated disabled text, label and
     * icon colors from the theme. A backgroundColor passed in keeps its own alpha, since only the
     * default is copied with backgroundAlpha.
     */
    @Composable
    fun normal(
        backgroundColor: Color = Color.f().copy(alpha = GYTheme.opacity.backgroundAlpha),
        containerColor: Color = GYTheme.colors.searchBarNormalContainer,
        text: Color = GYTheme.colors.searchBarNormalText,
        label: Color = GYTheme.colors.searchBarNormalLabel,
        helper: Color = GYTheme.colors.searchBarNormalHelper,
        icons: Color = GYTheme.colors.searchBarNormalIcons,
        searchText: Color = GYTheme.colors.searchBarNormalSearchText,
        searchLabel: Color = GYTheme.colors.searchBarNormalSearchLabel,
        searchHelper: Color = GYTheme.colors.searchBarNormalSearchHelper,
        searchFocusedBorder: Color = GYTheme.colors.searchBarNormalSearchFocusedBorder,
        searchDisabledText: Color = GYTheme.colors.searchBarNormalSearchDisabledText,
        searchDisabledLabel: Color = GYTheme.colors.searchBarNormalSearchDisabledLabel,
        searchDisabledIcons: Color = GYTheme.colors.searchBarNormalSearchDisabledIcons,
    ) = SearchBarStateColors(
        backgroundColor = backgroundColor,
        containerColor = containerColor.copy(alpha = GYTheme.opacity.contentAlpha),
        text = text,
        label = label,
        helper = helper,
        icons = icons,
        contentColorSearch = searchText.copy(alpha = GYTheme.opacity.contentAlpha),
        contentColorSearchLabel = searchLabel,
        contentColorSearchHelper = searchHelper,
        contentColorSearchIcons = searchFocusedBorder,
        contentColorSearchDisabled = searchDisabledText,
        contentColorSearchLabelDisabled = searchDisabledLabel,
        contentColorSearchIconsDisabled = searchDisabledIcons
    )
}
