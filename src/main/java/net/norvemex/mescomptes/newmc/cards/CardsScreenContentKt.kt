/*
 * Renders the cards screen in Compose: a list of bank cards grouped by owner, an owner picker
 * shown in a modal bottom sheet, and an empty state. The picker and the list share one
 * MutableState<Int> owned by the caller. In it, -1 means every owner, and any other value is a
 * position in cardsListDisplayModel.cardsByOwner. The picker writes the value and hides the sheet,
 * and the list recomposes from the new value. CardsListContent draws each owner group, turning
 * every card into a navigation row with status, account and number. The discover button under the
 * list and the empty-state button both call openDiscoverCards, which hands a fixed web address to
 * the system through an ACTION_VIEW intent.
 */
package net.norvemex.mescomptes.newmc.cards

import androidx.compose.ui.unit.dp
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import fr.lorveto.designsystem.components.buttons.ButtonsComponent
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.cards.HorizontalPadding
import fr.lorveto.designsystem.components.cards.VerticalPadding
import fr.lorveto.designsystem.components.divider.DividerComponent
import fr.lorveto.designsystem.components.emptystate.EmptyStateButton
import fr.lorveto.designsystem.components.emptystate.EmptyStateComponent
import fr.lorveto.designsystem.components.emptystate.EmptyStateData
import fr.lorveto.designsystem.components.emptystate.EmptyStateIllustration
import fr.lorveto.designsystem.components.lists.ListIcon
import fr.lorveto.designsystem.components.lists.NavigationComponentNew
import fr.lorveto.designsystem.components.lists.NavigationItemNew
import fr.lorveto.designsystem.components.lists.NavigationItemVariant
import fr.lorveto.designsystem.components.optionitem.OptionItemComponent
import fr.lorveto.designsystem.components.optionitem.OptionItemData
import fr.lorveto.designsystem.components.status.StatusComponent
import fr.lorveto.designsystem.components.status.StatusType
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.mescomptes.card.refonte.CardItemDisplayModel
import fr.lorveto.mescomptes.card.refonte.CardsByOwnerDisplayModel
import fr.lorveto.mescomptes.card.refonte.CardsState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import net.norvemex.mescomptes.R

/**
 * Contenu de la bottom sheet permettant de choisir le propriétaire dont les cartes sont affichées.
 *
 * Une sélection met à jour [selectedOwnerIndex] (-1 pour tous les comptes) puis ferme la bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetContent(
    paddingValues: PaddingValues,
    selectedOwnerIndex: MutableState<Int>,
    bottomSheetState: ModalBottomSheetState,
    cardsUiState: CardsState,
    coroutineScope: CoroutineScope,
) {
    // Only the bottom value of paddingValues is applied, so the last option clears whatever the
    // caller's bottom padding reserves, while the top and sides are left as the sheet lays them
    // out.
    Column(
        modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding()),
    ) {
        // For any state other than Ready the sheet body is an empty column, because only Ready
        // carries the owner list the options are built from.
        if (cardsUiState is CardsState.Ready) {
            Text(text = stringResource(R.string.card_screen_bottom_sheet_title))
            Spacer(modifier = Modifier.height(GYTheme.spacing.xxl))
            // Option "tous les comptes"
            OptionItemComponent.PrimaryRadioButtonRight(
                optionItemList = listOf(
                    OptionItemData(
                        label = stringResource(R.string.card_screen_bottom_sheet_all_accounts),
                        isSelected = selectedOwnerIndex.value == -1,
                        onClick = {
                            selectedOwnerIndex.value = -1
                            coroutineScope.launch { bottomSheetState.hide() }
                        },
                    ),
                ),
            )
            // VerticalPadding is fully qualified because the cards package's VerticalPadding is
            // already imported under the same simple name.
            DividerComponent.Default(verticalPadding = fr.lorveto.designsystem.components.divider.VerticalPadding.NoPadding)
            // Une option par propriétaire
            OptionItemComponent.PrimaryRadioButtonRight(
                optionItemList = cardsUiState.cardsListDisplayModel.cardsByOwner.mapIndexed { index, cardsByOwner ->
                    OptionItemData(
                        label = cardsByOwner.ownerName,
                        isSelected = index == selectedOwnerIndex.value,
                        onClick = {
                            selectedOwnerIndex.value = index
                            coroutineScope.launch { bottomSheetState.hide() }
                        },
                    )
                },
            )
        }
    }
}

/**
 * Composable principal affichant le contenu de l'écran des types de cartes.
 *
 * Cette composable gère l'affichage de toutes les cartes ou d'un seul compte selon la sélection.
 * Elle affiche également un call-to-action pour découvrir de nouvelles cartes.
 *
 * @param selectedOwnerIndex Index du compte sélectionné (-1 pour afficher tous les comptes)
 * @param state L'état prêt de l'écran contenant les cartes
 * @param context Contexte Android pour la navigation externe
 */
@Composable

internal fun CardsScreenContent(
    selectedOwnerIndex: MutableState<Int>,
    state: CardsState.Ready,
    context: Context,
) {
    // The whole screen scrolls as a single column, and the horizontal padding applies to every
    // owner group and to the discover button alike.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = GYTheme.spacing.xxl),
        verticalArrangement = Arrangement.Top,
    ) {
        // The value -1 draws every owner group in list order. For example, with owners [A, B] and
        // an index of 1, only B's group is drawn, through the else branch.
        if (selectedOwnerIndex.value == -1) {
            state.cardsListDisplayModel.cardsByOwner.forEach { cardsByOwner ->
                CardsListContent(
                    cardsByOwner = cardsByOwner,
                    context = context,
                )
            }
        } else {
            // The index must lie within cardsByOwner, and the picker only writes positions
            // produced by mapIndexed over this same list, so both sides must read one list for the
            // lookup to line up.
            val cardsByOwner = state.cardsListDisplayModel.cardsByOwner[selectedOwnerIndex.value]
            CardsListContent(
                cardsByOwner = cardsByOwner,
                context = context,
            )
        }

        // Call-to-action pour découvrir d'autres cartes
        Spacer(modifier = Modifier.height(GYTheme.spacing.m.dp))
        // This button is shown below the cards whatever the selection and is always enabled. It
        // opens the same page as the empty-state button.
        ButtonsComponent.Secondary(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.card_screen_discover_cards_button),
            enabled = true,
            onClick = { openDiscoverCards(context) },
        )
        Spacer(modifier = Modifier.height(GYTheme.spacing.l.dp))

    }
}

/**
 * Emits an owner header and that owner's cards straight into the caller's Column, with no
 * container of its own. In all-owners mode the groups therefore stack one after another inside the
 * scrolling column, each opened by a small spacer.
 */
@Composable
private fun CardsListContent(
    cardsByOwner: CardsByOwnerDisplayModel,
    context: Context,
) {
    // Nom du propriétaire en gras
    Spacer(modifier = Modifier.height(GYTheme.spacing.s.dp))
    Text(
        text = cardsByOwner.ownerName,
        style = GYTheme.typography.bodyBold.copy(fontWeight = FontWeight.Bold),
    )
    Spacer(modifier = Modifier.height(GYTheme.spacing.xs.dp))
    // Liste des cartes du propriétaire
    Column(
        verticalArrangement = Arrangement.spacedBy(GYTheme.spacing.xs.dp),
    ) {
        // Each card becomes a card container with no padding, holding one navigation item. A click
        // on that item calls onCardSelected with this card and the screen's context.
        cardsByOwner.cards.map { card ->
            // Contenu de la carte avec détails et visuel

            CardsComponent.Default(
                horizontalPadding = HorizontalPadding.None,
                verticalPadding = VerticalPadding.None,
                content = {
                    NavigationComponentNew.Default(
                        navigationItem = NavigationItemNew(
                            header = card.cardName,
                            body = card.cardNumberAndValidity,
                            slotContainerVerticalStack = NavigationItemVariant.ALTERNATIVE2,
                            illustrativeItemData = if (card.isCardOff) {
                                // isCardOff chooses between the two illustration variants, and
                                // both wrap the same cardVisual, so only the icon's on or off
                                // state differs.
                                ListIcon.CardOff(card.cardVisual)
                            } else {
                                ListIcon.CardOn(card.cardVisual)
                            },
                            slotContainer = {
                                // Statut d'opposition, compte et numéro de la carte
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // An opposed card gets an error status above its details, with
                                    // oppositionDate inserted into the formatted string resource.
                                    // Cards that are not opposed show only the details row.
                                    if (card.isCardOpposed) {
                                        StatusComponent.primaryDefault(
                                            text = stringResource(R.string.card_screen_opposed_card, card.oppositionDate),
                                            icon = painterResource(id = R.drawable.ic_card_opposed),
                                            state = StatusType.ERROR,
                                        )
                                    }

                                    // Détails de la carte
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.spacedBy(GYTheme.spacing.xxs),
                                    ) {

                                        // Icône Compte joint

                                        if (card.isJointAccount) {
                                            // A null contentDescription marks the joint-account
                                            // icon as decorative, so accessibility services skip
                                            // it.
                                            Icon(
                                                painter = painterResource(id = R.drawable.ic_joint_account),
                                                contentDescription = null,
                                            )
                                        }
                                        // A null accountLabel renders as empty text, so the
                                        // formatted card number still follows in the same row.
                                        Text(
                                            text = card.accountLabel ?: "",
                                            style = GYTheme.typography.body,
                                        )

                                        // The card number is passed as a format argument to the
                                        // card_number resource rather than shown as it stands.
                                        Text(
                                            text = stringResource(
                                                R.string.card_number,
                                                card.cardNumber,
                                            ),
                                            style = GYTheme.typography.body,
                                        )
                                    }
                                }
                            },
                            onClick = { onCardSelected(context, card) },
                        ),
                    )
                },
            )
        }
    }
}


/**
 * État vide pour l'écran des cartes.
 *
 * Contient un message explicatif et un bouton pour découvrir les cartes.
 *
 * @param context Contexte Android pour la navigation externe
 */
@Composable

internal fun CardEmptyState(
    context: Context,
) {
    // The column fills the available space and centres the empty state vertically.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
    ) {
        // The button reuses openDiscoverCards, so this state and the list's secondary button lead
        // to the same page.
        EmptyStateComponent.Primary(
            modifier = Modifier.padding(horizontal = GYTheme.spacing.xxl),
            data = EmptyStateData(
                illustration = EmptyStateIllustration.Big(
                    drawable = R.drawable.ic_cards_empty_state,
                ),
                body = stringResource(R.string.card_screen_emptyState_body),
                button = EmptyStateButton(
                    text = stringResource(R.string.card_screen_discover_cards_button),
                    onClick = { openDiscoverCards(context) },
                ),
            ),
        )
    }
}

/**
 * Fonction invoquée lors du clic sur une carte dans la liste.
 *
 * Actuellement sans effet.
 *
 * @param context Contexte Android
 * @param card Modèle de la carte cliquée
 */
private fun onCardSelected(context: Context, card: CardItemDisplayModel) {
}

/**
 * Ouvre la page web de découverte des cartes bancaires.
 *
 * @param context Contexte Android utilisé pour ouvrir l’URL
 */
private fun openDiscoverCards(context: Context) {
    // ACTION_VIEW with an https Uri lets the system choose a browser, or another app registered
    // for that link, to show the page.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bank.example/fr/gerer/cartes-moyens-paiement/cartes-bancaires"))
    // If no installed app can handle the intent, startActivity throws ActivityNotFoundException,
    // and this function does not catch it.
    context.startActivity(intent)
}
