/*
 * Holds composable lambdas for the navigation card sample. screenContent wraps itemContent in a
 * LazyColumn as one item. itemContent builds one list of five cards and renders it twice, first
 * through the highlighted style and then through the subdued style, so both variants show
 * identical data.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.DesignSystemResources
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.navigationcard.NavigationCardComponent
import fr.lorveto.designsystem.components.navigationcard.NavigationCardData
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.utils.TitleText

// Composable content shared by the navigation card sample screen.
object NavigationCardSampleComposables {
    /**
     * Both components get the same navigationCards list, so any change to a card shows in both
     * variants.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        val modifier: Modifier = Modifier
        Column(modifier = modifier) {
            // All five painters load the same drawable, DesignSystemResources.DrawableRes, and
            // each card gets its own painter variable.
            val iconRes = DesignSystemResources.DrawableRes
            val icon = painterResource(iconRes)
            val drawableRes = painterResource(iconRes)
            val imageAsset = painterResource(iconRes)
            val imageAsset2 = painterResource(iconRes)
            val imageAsset3 = painterResource(iconRes)

            // The third card passes enabled = false, so each variant shows a disabled card among
            // enabled ones. The first and fifth cards have the same title.
            val navigationCards = listOf(
                NavigationCardData(icon, "Partager un RIB"),
                NavigationCardData(drawableRes, "Gérer mes cartes !!!"),
                NavigationCardData(imageAsset, "Faire un virement", enabled = false),
                NavigationCardData(imageAsset2, "Faire un autre virement"),
                NavigationCardData(imageAsset3, "Partager un RIB")
            )
            TitleText("NavigationCardComponent.Highlighted")
            // Each modifier chain starts again from the bare modifier, so padding added for one
            // component does not carry over to the other.
            NavigationCardComponent.highlighted(
                modifier = modifier
                    .wrapContentHeight()
                    .padding(horizontal = GYTheme.spacing.contentSpacing.dp),
                navigationCards = navigationCards
            )

            TitleText("NavigationCardComponent.Subdued")
            // Only this variant adds bottom padding, which leaves space below the last component
            // in the column.
            NavigationCardComponent.subdued(
                modifier = modifier
                    .wrapContentHeight()
                    .padding(horizontal = GYTheme.spacing.contentSpacing.dp)
                    .padding(bottom = GYTheme.spacing.contentSpacing.dp),
                navigationCards = navigationCards
            )
        }
    }

    /**
     * The PaddingValues argument is ignored, and the whole column goes into one LazyColumn item,
     * so it scrolls as one block.
     */
    val screenContent: @Composable (PaddingValues) -> Unit = {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item(content = itemContent)
        }
    }

    /**
     * This lambda ignores the StatusBarData it receives and draws nothing.
     */
    val emptyStatusBarContent: @Composable (StatusBarData) -> Unit = {
    }
}
