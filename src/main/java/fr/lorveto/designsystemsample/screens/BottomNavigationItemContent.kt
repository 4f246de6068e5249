/*
 * Renders a titled BottomNavigationComponent sample as one lazy-list item. A Column stacks a
 * TitleText caption above a bar built from five BottomNavigationComponentItem entries. Each entry
 * pairs a selected and an unselected icon from SampleResources with a tag and a visible label. The
 * lambda takes LazyItemScope as its receiver, so it can only run inside a LazyColumn or LazyRow
 * item block.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.components.bars.navigation.BottomNavigationComponent
import fr.lorveto.designsystem.components.bars.navigation.BottomNavigationComponentItem
import fr.lorveto.designsystemsample.SampleResources
import fr.lorveto.designsystemsample.utils.TitleText

/**
 * Stored as a value rather than declared as a function, so its LazyItemScope.() -> Unit type can
 * be passed straight to a lazy-list item(content = ...) call.
 */
internal val BottomNavigationItemContent: @Composable LazyItemScope.() -> Unit = {
    Column {
        TitleText(text = "BottomNavigationComponent")
        // Items keep list order, and each tag is a distinct string. Every isSelectedProvider here
        // returns true whatever the current screen is.
        BottomNavigationComponent(
            items = listOf(
                BottomNavigationComponentItem(
                    selected = SampleResources.dashboardSelectedIcon,
                    unselected = SampleResources.dashboardUnselectedIcon,
                    tag = "dashboard",
                    labelText = "Accueil",
                    isSelectedProvider = { true }
                ),
                BottomNavigationComponentItem(
                    selected = SampleResources.paymentsSelectedIcon,
                    unselected = SampleResources.paymentsUnselectedIcon,
                    tag = "payments",
                    labelText = "Paiements",
                    isSelectedProvider = { true }
                ),
                BottomNavigationComponentItem(
                    selected = SampleResources.discoverSelectedIcon,
                    unselected = SampleResources.discoverUnselectedIcon,
                    tag = "discover",
                    labelText = "Découvrir",
                    isSelectedProvider = { true }
                ),
                BottomNavigationComponentItem(
                    selected = SampleResources.contactSelectedIcon,
                    unselected = SampleResources.contactUnselectedIcon,
                    tag = "contact",
                    labelText = "Contact",
                    isSelectedProvider = { true }
                ),
                BottomNavigationComponentItem(
                    selected = SampleResources.profileSelectedIcon,
                    unselected = SampleResources.profileUnselectedIcon,
                    tag = "profile",
                    labelText = "Vous",
                    isSelectedProvider = { true }
                )
            )
        )
    }
}
