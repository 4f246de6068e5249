/*
 * Builds a sample screen that shows the design system's Brand, Neutral and Reverse loaders in
 * regular, big and small sizes. Each variant is a composable lambda with a LazyItemScope receiver.
 * Each lambda emits a TitleText naming the variant, then calls that LoaderComponent with
 * GYTheme.spacing.spacing16 padding converted to dp. lazyColumnLambda passes these lambdas by
 * reference to item(content = ...), so their order there sets the order on screen.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.loader.LoaderComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.utils.TitleText

object DesignSystemLoaderSampleComposables {

    val topBarLambda:
            @Composable
            (StatusBarData) -> Unit =
        {
        }
    /**
     * Unlike the other items, this one puts its three loaders in one Column, so they share a
     * single background in GYTheme.colors.blackRock. Its titles also use the timeOfDayLabel style
     * rather than TitleText's default.
     */
    val reverseLoaderLambda:
            @Composable
            LazyItemScope.() -> Unit =
        {
            Column(
                modifier = Modifier.background(
                    color = GYTheme.colors.blackRock,
                ),
            ) {
                TitleText(
                    text = "LoaderComponent.Reverse",
                    style = GYTheme.typography.timeOfDayLabel,
                )
                // Every Reverse size gets the same spacing16 padding as the other items, so the
                // sizes can be compared on equal spacing.
                LoaderComponent.Reverse(
                    modifier = Modifier.padding(
                        GYTheme.spacing.spacing16.dp,
                    ),
                )
                TitleText(
                    text = "LoaderComponent.ReverseBig",
                    style = GYTheme.typography.timeOfDayLabel,
                )
                LoaderComponent.ReverseBig(
                    modifier = Modifier.padding(
                        GYTheme.spacing.spacing16.dp,
                    ),
                )
                TitleText(
                    text = "LoaderComponent.ReverseSmall",
                    style = GYTheme.typography.timeOfDayLabel,
                )
                LoaderComponent.ReverseSmall(
                    modifier = Modifier.padding(
                        GYTheme.spacing.spacing16.dp,
                    ),
                )
            }
        }
    /**
     * Uses TitleText's default style. The label string matches the LoaderComponent function called
     * just below, the same pattern every brand and neutral lambda follows.
     */
    val neutralSmallLoaderLambda:
            @Composable
            LazyItemScope.() -> Unit =
        {
            TitleText(
                text = "LoaderComponent.NeutralSmall",
            )
            LoaderComponent.NeutralSmall(
                modifier = Modifier.padding(
                    GYTheme.spacing.spacing16.dp,
                ),
            )
        }
    val neutralBigLoaderLambda:
            @Composable
            LazyItemScope.() -> Unit =
        {
            TitleText(
                text = "LoaderComponent.NeutralBig",
            )
            LoaderComponent.NeutralBig(
                modifier = Modifier.padding(
                    GYTheme.spacing.spacing16.dp,
                ),
            )
        }
    val neutralLoaderLambda:
            @Composable
            LazyItemScope.() -> Unit =
        {
            TitleText(
                text = "LoaderComponent.Neutral",
            )
            LoaderComponent.Neutral(
                modifier = Modifier.padding(
                    GYTheme.spacing.spacing16.dp,
                ),
            )
        }
    val brandSmallLoaderLambda:
            @Composable
            LazyItemScope.() -> Unit =
        {
            TitleText(
                text = "LoaderComponent.BrandSmall",
            )
            LoaderComponent.BrandSmall(
                modifier = Modifier.padding(
                    GYTheme.spacing.spacing16.dp,
                ),
            )
        }
    val brandBigLoaderLambda:
            @Composable
            LazyItemScope.() -> Unit =
        {
            TitleText(
                text = "LoaderComponent.BrandBig",
            )
            LoaderComponent.BrandBig(
                modifier = Modifier.padding(
                    GYTheme.spacing.spacing16.dp,
                ),
            )
        }
    /**
     * Appears first on screen, because lazyColumnLambda adds it before every other item.
     */
    val brandLoaderLambda:
            @Composable
            LazyItemScope.() -> Unit =
        {
            TitleText(
                text = "LoaderComponent.Brand",
            )
            LoaderComponent.Brand(
                modifier = Modifier.padding(
                    GYTheme.spacing.spacing16.dp,
                ),
            )
        }
    /**
     * A content lambda that takes PaddingValues. Its LazyColumn fills all the size it is given and
     * scrolls when the seven items need more room.
     */
    val lazyColumnLambda:
            @Composable
            (PaddingValues) -> Unit =
        {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The screen order is Brand, BrandBig and BrandSmall, then the Neutral loaders in
                // the same size order, then the whole Reverse group as one item. The properties
                // are read only when this lambda runs, so the vals declared above are already set
                // by then.
                item(content = brandLoaderLambda)
                item(content = brandBigLoaderLambda)
                item(content = brandSmallLoaderLambda)
                item(content = neutralLoaderLambda)
                item(content = neutralBigLoaderLambda)
                item(content = neutralSmallLoaderLambda)
                // The three Reverse loaders form one item, so they scroll as a block rather than
                // as separate rows.
                item(content = reverseLoaderLambda)
            }
        }
}
