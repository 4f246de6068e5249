package net.norvemex.mescomptes.newmc.hubsaving.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import fr.lorveto.compose.legacyui.composable.TextWithLink
import fr.lorveto.designsystem.components.cards.AppCard
import fr.lorveto.designsystem.components.cards.CardSize
import fr.lorveto.designsystem.components.cards.CardStyle
import fr.lorveto.designsystem.foundation.Theme
import fr.lorveto.hubsaving.synthesis.presentation.AccountDisplayModel
import fr.lorveto.hubsaving.synthesis.presentation.DisplayCanvas
import fr.lorveto.hubsaving.synthesis.presentation.HubSavingSynthesisDisplayModel

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.newmc.hubsaving.rows.Card
import net.norvemex.mescomptes.newmc.hubsaving.rows.CategoryItem

@Suppress("CyclomaticComplexMethod")
@Composable
fun OverViewScreen(navController: NavController, displayModel: HubSavingSynthesisDisplayModel) {
    OverViewContentScreen(displayModel)
}

@Suppress("CyclomaticComplexMethod")
@Composable
fun OverViewContentScreen(displayModel: HubSavingSynthesisDisplayModel) {
    LazyColumn(
        modifier = Modifier
            .padding(
                start = Theme.spacing.s.dp,
                end = Theme.spacing.s.dp,
                bottom = Theme.spacing.m.dp
            )
            .background(color = Theme.colors.secondaryBackground)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xxs.dp)
    ) {
        // The header and its trailing spacer share one lazy item so they always scroll together.
        item {
            OverViewHeader(displayModel)
            Spacer(
                modifier = Modifier.height(Theme.spacing.xxxs.dp)
            )
        }
        // Only the first element of background() is read; first() throws NoSuchElementException
        // when the list is empty, so this screen requires at least one entry.
        displayModel.background().first().background().forEach { category ->
            item {
                CategoryItem(model = category)
                Spacer(
                    modifier = Modifier.height(Theme.spacing.xxs.dp)
                )
            }
            // Each association becomes its own lazy item, so only the cards on screen are
            // composed; as above, first() throws if a category's balance() is empty.
            itemsIndexed(category.balance().first().associations()) { _, association: AccountDisplayModel ->
                Card(model = association)
            }
        }
        // The footer sits inside the last item, so it only appears after every category has been
        // scrolled past.
        item {
            Spacer(
                modifier = Modifier.height(Theme.spacing.l.dp)
            )
            OverViewFooter(displayModel)
            Spacer(
                modifier = Modifier.height(Theme.spacing.l.dp)
            )
        }
    }
}

@Suppress("CyclomaticComplexMethod")
@Composable
fun OverViewHeader(displayModel: HubSavingSynthesisDisplayModel) {
    Column(
        modifier = Modifier
            .padding(top = Theme.spacing.l.dp)
            .background(color = Theme.colors.secondaryBackground),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // This fixed 24 dp gap is added on top of the large top padding above the title.
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(
                id = R.string.overView_title_total_balance
            ),
            textAlign = TextAlign.Center,
            style = Theme.typeface.title1
        )
        // The total balance is inserted into the string resource with toString(), so no currency
        // or locale formatting is applied here.
        Text(
            text = stringResource(
                R.string.overView_total_balance,
                displayModel.clientDisplayModel.totalBalance.toString()
            ),
            textAlign = TextAlign.Center,
            style = Theme.typeface.subtitle1
        )
        Spacer(
            modifier = Modifier.height(Theme.spacing.s.dp)
        )
        UpdateAccountTitleCanvas(canvas = displayModel.weight())
        // The card is only shown once the data has been requested
        if (displayModel.clientDisplayModel.status != "NOT_REQUESTED") {
            Spacer(
                modifier = Modifier.height(Theme.spacing.xs.dp)
            )
            AppCard.Default(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Theme.spacing.s.dp),
                style = CardStyle.Standard,
                size = CardSize.Standard,
                content = {
                    Text(text = stringResource(id = R.string.data_overlay_text))
                }
            )
        }
    }
}

@Suppress("CyclomaticComplexMethod", "MagicNumber")
@Composable
fun UpdateAccountTitleCanvas(canvas: List<DisplayCanvas>) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Bottom
    ) {
        // Each bar's share of the row width is its weight() relative to the sum of all weights;
        // for example, weights 3 and 1 give bars of about three quarters and one quarter.
        // Compose's weight modifier rejects zero or negative values, so every weight() must be
        // positive.
        canvas.forEachIndexed { index, item ->
            Box(
                modifier = Modifier
                    .padding(Theme.spacing.xs.dp)
                    .fillMaxWidth()
                    .weight(item.weight().toFloat())
                    .height(16.dp)
                    .background(
                        color = canvas[index].background(),
                        shape = RoundedCornerShape(
                            Theme.shape.roundedBoxXSmall
                        )
                    )
            )
        }
    }
}

@Suppress("CyclomaticComplexMethod")
@Composable
fun OverViewFooter(displayModel: HubSavingSynthesisDisplayModel) {
    // Date and time are placed into the footer template in this order, so the resource must take
    // two format arguments matching that order.
    TextWithLink(
        text = stringResource(
            R.string.overView_footer_title,
            displayModel.clientDisplayModel.updateDate.toString(),
            displayModel.clientDisplayModel.updateTime.toString()
        ),
        style = Theme.typeface.body1
            .copy(
                textAlign = TextAlign.Start
            ),
        colorLink = colorResource(id = R.color.black)
    )
    Spacer(
        modifier = Modifier.height(Theme.spacing.xl.dp)
    )
    AppCard.Default(
        style = CardStyle.Standard,
        size = CardSize.Standard,
        content = {
            Text(text = stringResource(id = R.string.overView_footer_default_title))
        }
    )
}
