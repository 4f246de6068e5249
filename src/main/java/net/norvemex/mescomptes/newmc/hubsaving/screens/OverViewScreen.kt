/*
 * Renders a savings synthesis as one scrolling column: a header with the total balance, a row of
 * weighted bars and an optional notice card, then each category's title followed by its account
 * rows, then a footer with default text and a navigation card. OverViewScreen passes only the
 * display model to OverViewContentScreen. That function builds the lazy list and calls the header
 * and footer composables inside its first and last items. All displayed data comes from the
 * HubSavingSynthesisDisplayModel passed in, and no composable here remembers state, so each
 * recomposition redraws from that model.
 */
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
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.lists.ListIcon
import fr.lorveto.designsystem.components.lists.NavigationComponentNew
import fr.lorveto.designsystem.components.lists.NavigationItemNew
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.hubsaving.synthesis.presentation.AccountDisplayModel
import fr.lorveto.hubsaving.synthesis.presentation.DisplayCanvas
import fr.lorveto.hubsaving.synthesis.presentation.HubSavingSynthesisDisplayModel

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.newmc.hubsaving.rows.AccountCategoryTitle
import net.norvemex.mescomptes.newmc.hubsaving.rows.AccountRow

@Suppress("CyclomaticComplexMethod")
@Composable
fun OverViewScreen(navController: NavController, displayModel: HubSavingSynthesisDisplayModel) {
    OverViewContentScreen(displayModel)
}

@Suppress("CyclomaticComplexMethod")
@Composable
fun OverViewContentScreen(displayModel: HubSavingSynthesisDisplayModel) {
    // Padding is applied before the background, so the background colour covers only the area
    // inside the side and bottom padding.
    LazyColumn(
        modifier = Modifier
            .padding(
                start = GYTheme.spacing.s.dp,
                end = GYTheme.spacing.s.dp,
                bottom = GYTheme.spacing.m.dp
            )
            .background(color = GYTheme.colorAliases.screenBackground)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(GYTheme.spacing.xxs)
    ) {
        // The header and its spacer share one lazy item, so they scroll as a single unit.
        item {
            OverViewHeader(displayModel)
            Spacer(
                modifier = Modifier.height(GYTheme.spacing.xxxs.dp)
            )
        }
        // Only the first account group is shown, and first() throws NoSuchElementException on an
        // empty list, so at least one group is a precondition. Each category adds one title item
        // plus one item per account.
        displayModel.accountGroupsDisplayModel.first().categories.forEach { category ->
            item {
                AccountCategoryTitle(category)
                Spacer(
                    modifier = Modifier.height(GYTheme.spacing.xxs)
                )
            }
            // Only the first association of each category supplies rows, so a category with no
            // associations makes first() throw. An association with no accounts leaves a title
            // with no rows. Example: categories with 3 and 2 accounts give 1 + (1 + 3) + (1 + 2) +
            // 1 = 9 lazy items.
            itemsIndexed(category.associations.first().accounts) { _, association: AccountDisplayModel ->
                AccountRow(association)
            }
        }
        // The footer comes last, framed by equal large spacers above and below.
        item {
            Spacer(
                modifier = Modifier.height(GYTheme.spacing.l.dp)
            )
            OverViewFooter(displayModel)
            Spacer(
                modifier = Modifier.height(GYTheme.spacing.l.dp)
            )
        }
    }
}

@Suppress("CyclomaticComplexMethod")
@Composable
fun OverViewHeader(displayModel: HubSavingSynthesisDisplayModel) {
    Column(
        modifier = Modifier
            .padding(top = GYTheme.spacing.l.dp)
            .background(color = GYTheme.colorAliases.screenBackground),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // This fixed 24 dp gap comes on top of the theme's large top padding.
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(
                id = R.string.overView_title_total_balance
            ),
            textAlign = TextAlign.Center,
            style = GYTheme.typographyAlias.title1
        )
        // The balance's toString() text fills the resource's format argument, so how the amount is
        // shown depends on that type's toString.
        Text(
            text = stringResource(
                R.string.overView_total_balance,
                displayModel.clientDisplayModel.patrimonyBalance.toString()
            ),
            textAlign = TextAlign.Center,
            style = GYTheme.typographyAlias.subtitle1
        )
        Spacer(
            modifier = Modifier.height(GYTheme.spacing.s.dp)
        )
        UpdateAccountTitleCanvas(canvas = displayModel.weight)
        // The card is only shown once the data has been requested
        if (displayModel.clientDisplayModel.externalAccountsRequestStatus != "NOT_REQUESTED") {
            Spacer(
                modifier = Modifier.height(GYTheme.spacing.xs.dp)
            )
            CardsComponent.Default(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = GYTheme.spacing.s.dp),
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
        // Each entry becomes a 16 dp bar whose share of the row is its weight over the sum of all
        // weights. For example, weights 3.0 and 1.0 take about three quarters and one quarter of
        // the width, less the padding. Compose rejects a weight of zero or below, so every entry
        // needs a positive weight.
        canvas.forEachIndexed { index, item ->
            Box(
                modifier = Modifier
                    .padding(GYTheme.spacing.xs.dp)
                    .fillMaxWidth()
                    .weight(item.weight.toFloat())
                    .height(16.dp)
                    .background(
                        color = canvas[index].background,
                        shape = RoundedCornerShape(
                            GYTheme.borderRadius.small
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
    // The synthesis carries no update date or time, so the footer shows its default text.
    TextWithLink(
        text = stringResource(R.string.overView_footer_default_title),
        textStyle = GYTheme.typographyAlias.body1
            .copy(
                textAlign = TextAlign.Start
            ),
        color = colorResource(id = R.color.black)
    )
    // This extra-large gap separates the footer text from the card below it.
    Spacer(
        modifier = Modifier.height(GYTheme.spacing.xl.dp)
    )
    // The card holds a single navigation entry whose header, body and icon all come from app
    // resources.
    CardsComponent.Default(
        content = {
            // The entry to manage the external accounts (as the compiled screen shows it).
            NavigationComponentNew.Alternative(
                navigationItem = NavigationItemNew(
                    header = stringResource(id = R.string.overView_footer_manage_external_account_title),
                    body = stringResource(id = R.string.overView_footer_manage_external_account_description),
                    illustrativeItemData = ListIcon.Other(R.drawable.ic_hub_add_profile),
                    onClick = {}
                ),
            )
        }
    )
}
