/*
 * Holds a shared, fixed list of eight NavigationItem samples that covers combinations of the
 * optional parts. The leading icon may be present or null, and the nav label may be present or
 * null. Each item can also carry an optional status, pill or trailing content, each supplied as a
 * lambda from NavigationItemSampleComposables.
 */
package fr.lorveto.designsystemsample.screens

import fr.lorveto.designsystem.components.lists.NavigationItem
import fr.lorveto.designsystem.components.lists.NavigationItemIcon
import fr.lorveto.designsystemsample.SampleResources

/**
 * This is initialised once as a top-level property, so every reader gets the same list. The "no
 * label" entry also has a null icon. Entries six and seven repeat entries one and two but use the
 * preview lambdas. The last entry puts an error status in trailingContent instead of status.
 */
val dashboardListItems: List<NavigationItem> = listOf(
    NavigationItem(
        leadingIcon = NavigationItemIcon(
            iconParams = SampleResources.dashboardIcon,
        ),
        navTypeLabel = "Dashboard",
        navLabel = "Accueil",
        status = NavigationItemSampleComposables.getSuccessStatusLambda(),
    ),
    NavigationItem(
        leadingIcon = NavigationItemIcon(
            iconParams = SampleResources.paymentIcon,
        ),
        navTypeLabel = "Paiement",
        navLabel = "paiement",
        pill = NavigationItemSampleComposables.getPillLambda(),
    ),
    // no label
    NavigationItem(
        leadingIcon = null,
        navTypeLabel = "Dashboard",
        navLabel = null,
    ),
    // no status
    NavigationItem(
        leadingIcon = NavigationItemIcon(SampleResources.dashboardIcon),
        navTypeLabel = "Dashboard",
        navLabel = null,
    ),
    // no icon
    NavigationItem(
        leadingIcon = null,
        navTypeLabel = "Dashboard",
        navLabel = "Accueil",
    ),
    NavigationItem(
        leadingIcon = NavigationItemIcon(
            iconParams = SampleResources.dashboardIcon,
        ),
        navTypeLabel = "Dashboard",
        navLabel = "Accueil",
        status = NavigationItemSampleComposables.getSuccessStatusPreviewLambda(),
    ),
    NavigationItem(
        leadingIcon = NavigationItemIcon(
            iconParams = SampleResources.paymentIcon,
        ),
        navTypeLabel = "Paiement",
        navLabel = "paiement",
        pill = NavigationItemSampleComposables.getPillPreviewLambda(),
    ),
    NavigationItem(
        leadingIcon = null,
        navTypeLabel = "Dashboard",
        navLabel = "Accueil",
        trailingContent = NavigationItemSampleComposables.getErrorStatusLambda(),
    ),
)
