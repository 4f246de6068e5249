/*
 * Builds the scrollable discover hub screen in Jetpack Compose from an offers UI state, a tips UI
 * state and an Android Context used to start activities. DiscoverHubContent stacks headings and
 * spacers around section composables: the offers state feeds MoreOffers and MoreOffersForNeeds,
 * and the tips state feeds Tips. Each of these sections draws only when its state is Ready and its
 * data is present, and otherwise adds nothing, not even its trailing spacer. Offer taps go through
 * openOffer, which maps a destination to a product card or sub-hub activity, while tip taps call
 * startActivity directly.
 */
package net.norvemex.mescomptes.newmc.hubdiscover

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import fr.lorveto.designsystem.components.buttons.ButtonsComponent
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.links.LinksComponent
import fr.lorveto.designsystem.components.lists.NavigationComponent
import fr.lorveto.designsystem.components.lists.NavigationItem
import fr.lorveto.designsystem.components.lists.NavigationItemIcon
import fr.lorveto.designsystem.components.lists.NavigationItemListCard
import fr.lorveto.designsystem.components.navigationcard.NavigationCardComponent
import fr.lorveto.designsystem.components.navigationcard.NavigationCardData
import fr.lorveto.designsystem.components.pill.PillComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.hubdiscover.offers.presentation.DiscoverHubOffersState
import fr.lorveto.hubdiscover.offers.presentation.OfferDestination
import fr.lorveto.hubdiscover.tips.presentation.TipsScreenState
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.newmc.util.FragmentLauncherActivity
import net.norvemex.mescomptes.producthub.card.ProductCardActivity
import net.norvemex.mescomptes.producthub.subhub.ProductSubHubActivity
import net.norvemex.mescomptes.tipsection.home.TipSectionFragment
import net.norvemex.mescomptes.tipsection.tips.TipsActivity

@Composable
public fun DiscoverHubContent(
    discoverHubOffersUiState: DiscoverHubOffersState,
    discoverTipsUiState: TipsScreenState,
    context: Context,
) {
    // The whole hub scrolls vertically as one column; the LazyRow inside Tips scrolls on the
    // horizontal axis.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
    ) {
        // This is the empty Modifier, used as a base chain. Modifiers are immutable, so each use
        // below builds its own chain and padding added in one place never carries over to another.
        val contentModifier = Modifier
        Spacer(modifier = contentModifier.height(33.dp))

        // SpaceBetween puts the heading at the start and the link at the end of the padded row.
        Row(
            modifier = contentModifier
                .fillMaxWidth()
                .padding(horizontal = GYTheme.spacing.m.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.wrapContentWidth(),
                text = stringResource(R.string.hubdiscover_experts),
                style = GYTheme.typography.h3,
            )
            LinksComponent.PrimaryLinkWithRightIcon(
                modifier = contentModifier,
                text = stringResource(R.string.hubdiscover_see_all),
                enabled = true,
                icon = painterResource(R.drawable.ic_see_all),
                onClick = {},
            )
        }
        Spacer(modifier = contentModifier.height(GYTheme.spacing.m.dp))

        Experts()

        // This gap is added whether or not the sections below it draw anything.
        Spacer(modifier = contentModifier.height(GYTheme.spacing.sizeXxxl.dp))
        Text(
            modifier = contentModifier.padding(horizontal = GYTheme.spacing.m.dp),
            text = stringResource(R.string.hubdiscover_offers),
            style = GYTheme.typography.h3,
        )
        Spacer(modifier = contentModifier.height(GYTheme.spacing.m.dp))

        Offers()

        // This spacer always precedes MoreOffers. If MoreOffers draws nothing, Banner follows
        // straight after it.
        Spacer(modifier = contentModifier.height(GYTheme.spacing.sizeXxxl.dp))
        MoreOffers(
            modifier = contentModifier.padding(horizontal = GYTheme.spacing.m.dp),
            offersUiState = discoverHubOffersUiState,
            context = context,
        )

        Banner()

        Spacer(modifier = contentModifier.height(GYTheme.spacing.sizeXxxl.dp))
        // MoreOffersForNeeds ends with its own sizeXxxl spacer, so no spacer is placed between it
        // and Tips.
        MoreOffersForNeeds(
            modifier = contentModifier.padding(horizontal = GYTheme.spacing.m.dp),
            offersUiState = discoverHubOffersUiState,
            context = context,
        )

        // Tips takes no modifier. It applies its own horizontal padding and ends with its own
        // trailing spacer before the closing text.
        Tips(
            tipsUiState = discoverTipsUiState,
            context = context,
        )

        Text(
            modifier = contentModifier
                .padding(horizontal = GYTheme.spacing.m.dp),
            text = stringResource(R.string.hubdiscover_more),
            style = GYTheme.typography.body,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = contentModifier.height(GYTheme.spacing.sizeXl.dp))
    }
}

@Composable
public fun Banner() {
}

@Composable
public fun Experts() {
}

@Composable
public fun Offers() {
}

/**
 * Draws a titled, highlighted navigation card whose entries each open an offer destination. The
 * caller's modifier is used for both the title and the card.
 */
@Composable
public fun MoreOffers(
    modifier: Modifier,
    offersUiState: DiscoverHubOffersState,
    context: Context,
) {
    // Only the Ready state carries a display model. The `is` check smart-casts offersUiState,
    // which lets the next line read discoverHubOffersDisplayModel; every other state renders
    // nothing.
    if (offersUiState != DiscoverHubOffersState.Hidden && offersUiState != DiscoverHubOffersState.Loading && offersUiState is DiscoverHubOffersState.Ready) {
        val moreOffers = offersUiState.discoverHubOffersDisplayModel.moreOffers
        // A null moreOffers removes the whole section, title and spacers included.
        if (moreOffers != null) {
            Text(
                modifier = modifier,
                text = moreOffers.title,
                style = GYTheme.typography.h3,
            )
            Spacer(modifier = Modifier.height(GYTheme.spacing.m.dp))
            // Elements are mapped in list order, so the card shows its entries in the same order
            // the model gives them.
            NavigationCardComponent.highlighted(
                modifier = modifier.wrapContentHeight(),
                items = moreOffers.elements.map {
                    // map is inline, so rememberAsyncImagePainter is called in the composable
                    // scope, once per element. Coil loads each pictureUrl asynchronously into its
                    // painter.
                    NavigationCardData(
                        icon = rememberAsyncImagePainter(it.pictureUrl),
                        label = it.title,
                        action = { openOffer(context, it.action) },
                    )
                },
            )
            Spacer(modifier = Modifier.height(GYTheme.spacing.sizeXxxl.dp))
        }
    }
}

/**
 * Draws a titled list card of offers. Long lists are cut to their first five entries until the
 * user asks for more.
 */
@Composable
public fun MoreOffersForNeeds(
    modifier: Modifier,
    offersUiState: DiscoverHubOffersState,
    context: Context,
) {
    if (offersUiState != DiscoverHubOffersState.Hidden && offersUiState != DiscoverHubOffersState.Loading && offersUiState is DiscoverHubOffersState.Ready) {
        val moreOffers = offersUiState.discoverHubOffersDisplayModel.moreOffersForNeeds
        if (moreOffers != null) {
            // Here isExpanded being true means the list is cut to five entries. It starts true
            // only when there are more than five elements. Example: with 8 elements it starts
            // true, so indices 0–4 show and the button appears. With 5 elements it starts false,
            // so all five show and there is no button.
            var isExpanded by remember { mutableStateOf(moreOffers.elements.size > 5) }
            Text(
                modifier = modifier,
                text = moreOffers.title,
                style = GYTheme.typography.h3,
            )
            Spacer(modifier = Modifier.height(GYTheme.spacing.m.dp))
            NavigationItemListCard(
                modifier = modifier,
                content = {
                    for ((index, element) in moreOffers.elements.withIndex()) {
                        // The break stops at index 5, so at most five items draw while the flag is
                        // true.
                        if (isExpanded && index >= 5) break
                        // Each row gets its own async painter for the element's pictureUrl. A tap
                        // hands the element's destination to openOffer.
                        NavigationComponent.Primary(
                            navigationItem = NavigationItem(
                                illustrativeIconFromUrl = rememberAsyncImagePainter(element.pictureUrl),
                                header = element.title,
                                body = element.subtitle,
                                navigationIcon = NavigationItemIcon(drawable = R.drawable.ic_chevron_right),
                                headerPill = {
                                    if (element.isNew) {
                                        // The "new" pill draws only for elements flagged isNew;
                                        // otherwise the headerPill slot stays empty.
                                        PillComponent.SecondaryDefault(
                                            text = stringResource(R.string.hubdiscover_offers_pill_new),
                                        )
                                    }
                                },
                            ),
                            onClick = { openOffer(context, element.action) },
                        )
                    }
                    if (isExpanded) {
                        // The spacers and button appear only while the list is cut short.
                        Spacer(modifier = Modifier.height(GYTheme.spacing.m.dp))
                        // A tap sets the flag to false, and recomposition then draws every element
                        // and removes this button. Nothing in this code sets the flag back to
                        // true.
                        ButtonsComponent.TertiaryWithRightIcon(
                            modifier = modifier.fillMaxWidth(),
                            text = stringResource(R.string.hubdiscover_offers_see_more),
                            enabled = true,
                            icon = painterResource(R.drawable.ic_chevron_bottom),
                            onClick = { isExpanded = false },
                        )
                        Spacer(modifier = Modifier.height(GYTheme.spacing.m.dp))
                    }
                },
            )
            Spacer(modifier = Modifier.height(GYTheme.spacing.sizeXxxl.dp))
        }
    }
}

/**
 * Draws the tips header row and a horizontal row of tip category cards when the tips state is
 * Ready. Loading, empty and other states draw nothing.
 */
@Composable
public fun Tips(
    tipsUiState: TipsScreenState,
    context: Context,
) {
    // The `is Ready` check smart-casts tipsUiState, which gives access to
    // discoverHubTipsDisplayModel below.
    if (tipsUiState != TipsScreenState.TipsLoading && tipsUiState != TipsScreenState.TipsEmpty && tipsUiState is TipsScreenState.Ready) {
        // stringResource is composable and cannot be called inside the onClick lambda, so the
        // title is resolved here and captured by that lambda.
        val sectionName = stringResource(R.string.hubdiscover_astuces_title)
        val model = tipsUiState.discoverHubTipsDisplayModel
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = GYTheme.spacing.m.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.wrapContentWidth(),
                text = model.title,
                style = GYTheme.typography.h3,
            )
            // Starts FragmentLauncherActivity hosting TipSectionFragment, titled with the section
            // name resolved above.
            LinksComponent.PrimaryLinkWithRightIcon(
                modifier = Modifier,
                text = stringResource(R.string.hubdiscover_see_all),
                enabled = true,
                icon = painterResource(R.drawable.ic_see_all),
                onClick = {
                    context.startActivity(
                        FragmentLauncherActivity.createIntent(
                            context = context,
                            fragmentClass = TipSectionFragment::class.java,
                            title = sectionName,
                        ),
                    )
                },
            )
        }
        Spacer(modifier = Modifier.height(GYTheme.spacing.m.dp))

        // LazyRow composes only the cards that are visible. contentPadding insets the first and
        // last card by spacing.m, and spacedBy puts the same gap between cards.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(GYTheme.spacing.m.dp),
            contentPadding = PaddingValues(
                horizontal = GYTheme.spacing.m.dp,
            ),
        ) {
            // Each cell becomes a card whose tap starts TipsActivity for that cell's id.
            items(model.cells) { item ->
                CardsComponent.Default(
                    onClick = {
                        context.startActivity(
                            TipsActivity.createIntent(
                                context = context,
                                categoryId = item.id,
                            ),
                        )
                    },
                    content = {
                        Column(
                            modifier = Modifier
                                .width(192.dp)
                                .height(182.dp),
                        ) {
                            // A null contentDescription makes accessibility services treat the
                            // image as decorative. Its 64 dp height includes the top padding.
                            Image(
                                modifier = Modifier
                                    .height(64.dp)
                                    .padding(
                                        start = GYTheme.spacing.s.dp,
                                        top = GYTheme.spacing.s.dp,
                                        end = GYTheme.spacing.s.dp,
                                    ),
                                painter = rememberAsyncImagePainter(item.imageUrl),
                                contentDescription = null,
                            )
                            Spacer(modifier = Modifier.height(GYTheme.spacing.sizeM.dp))
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = GYTheme.spacing.sizeM.dp),
                                text = item.title,
                                style = GYTheme.typography.bodyBold,
                            )
                            Spacer(modifier = Modifier.height(GYTheme.spacing.s.dp))
                            // The count comes from the size of the cell's tips list. For example,
                            // a cell with 3 tips passes 3 as the format argument.
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = GYTheme.spacing.sizeM.dp),
                                text = stringResource(R.string.hubdiscover_astuces_count, item.tips.size),
                                style = GYTheme.typography.uxtCaptions,
                            )
                            Spacer(modifier = Modifier.height(GYTheme.spacing.xs.dp))
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = GYTheme.spacing.sizeM.dp),
                                text = item.subtitle,
                                style = GYTheme.typography.cta3,
                            )
                            Spacer(modifier = Modifier.height(GYTheme.spacing.xs.dp))
                        }
                    },
                )
            }
        }
        Spacer(modifier = Modifier.height(GYTheme.spacing.sizeXxxl.dp))
    }
}

/**
 * Turns an offer destination into an activity launch. Each branch passes the destination's url to
 * the target activity's createIntent.
 */
private fun openOffer(
    context: Context,
    offerDestination: OfferDestination?,
) {
    when (offerDestination) {
        is OfferDestination.ProductCard ->
            context.startActivity(ProductCardActivity.createIntent(context = context, url = offerDestination.url))

        is OfferDestination.SousHub ->
            context.startActivity(ProductSubHubActivity.createIntent(context = context, url = offerDestination.url))

        // A null destination does nothing, so taps on offers without an action are silently
        // ignored.
        null -> Unit
    }
}
