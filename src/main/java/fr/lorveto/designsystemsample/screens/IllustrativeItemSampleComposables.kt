/*
 * Holds the composable lambdas for the illustrative item sample screen: a top-bar lambda that
 * draws nothing and a scrolling content lambda. The content places a text caption above each demo
 * of an IllustrativeItemComponent function. The container variants are shown in pairs, first with
 * the default colours and then with colours passed in. The drawable, picto and card variants
 * follow. Every demo takes its image from SampleResources.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.illustrativeitem.IllustrativeItemComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.SampleResources

/**
 * Composable lambdas used by the illustrative item sample screen.
 */
internal object IllustrativeItemSampleComposables {
    /**
     * Ignores the StatusBarData it receives and emits nothing.
     */
    val topBarLambda: @Composable (StatusBarData) -> Unit = {}

    /**
     * The theme's medium spacing sets both the padding around the column and the gap between each
     * caption and demo.
     */
    val illustrativeItemSampleContent: @Composable (PaddingValues) -> Unit = {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(GYTheme.spacing.medium.dp),
            verticalArrangement = Arrangement.spacedBy(GYTheme.spacing.medium.dp),
            horizontalAlignment = Alignment.g(),
        ) {
            Text("IllustrativeItemComponent.IconWithContainerDefault")
            // The two icons sit 20 dp apart: the first overrides only the icon colour, the second
            // also overrides the container colour.
            Row(
                horizontalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                IllustrativeItemComponent.iconWithContainerDefault(
                    icon = SampleResources.sampleIcon,
                    iconColor = Color.f(),
                )
                IllustrativeItemComponent.iconWithContainerDefault(
                    icon = SampleResources.sampleIcon,
                    iconColor = Color.a(),
                    containerColor = Color.e(),
                )
            }
            Text("IllustrativeItemComponent.IconWithContainerAlternative")
            // Same pairing as above for the alternative container style, so the two styles can be
            // compared.
            Row(
                horizontalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                IllustrativeItemComponent.iconWithContainerAlternative(
                    icon = SampleResources.sampleIcon,
                    iconColor = Color.f(),
                )
                IllustrativeItemComponent.iconWithContainerAlternative(
                    icon = SampleResources.sampleIcon,
                    iconColor = Color.d(),
                    containerColor = Color.b(),
                )
            }
            Text("IllustrativeItemComponent.IconWithoutContainer")
            // The first call keeps the default icon colour, and the second passes one explicitly.
            Row(
                horizontalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                IllustrativeItemComponent.iconWithoutContainer(
                    icon = SampleResources.sampleIcon,
                )
                IllustrativeItemComponent.iconWithoutContainer(
                    icon = SampleResources.sampleIcon,
                    iconColor = Color.b(),
                )
            }
            Text("IllustrativeItemComponent.Other")
            IllustrativeItemComponent.other(
                drawableRes = SampleResources.sampleIllustration,
            )
            Text("IllustrativeItemComponent.Picto")
            // picto takes a Painter, so the drawable id is resolved here with painterResource,
            // whereas other takes the resource id directly.
            IllustrativeItemComponent.picto(
                pictoRes = painterResource(SampleResources.samplePicto),
            )
            Text("IllustrativeItemComponent.CardOn")
            // cardOn and cardOff get the same card resource, so these two demos differ only in
            // which function draws it.
            IllustrativeItemComponent.cardOn(
                picto = SampleResources.sampleCard,
            )
            Text("IllustrativeItemComponent.CardOff")
            IllustrativeItemComponent.cardOff(
                picto = SampleResources.sampleCard,
            )
        }
    }
}
