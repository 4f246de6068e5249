/*
 * Builds the services block of a settings screen: a heading, a small gap, then one card whose
 * column stacks tappable navigation rows. Each row's click builds an intent through the target
 * activity's createIntent(context) and starts it with the passed Context. The rows always appear
 * in this order: notifications, categories, extra banking services when its state allows,
 * transfer, documents, and aggregation when its state allows. Nothing is remembered here, so each
 * state change from the caller recomposes the card with rows added or removed.
 */
package net.norvemex.mescomptes.newmc.profile.parameters

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.badge.BadgeComponent
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.cards.HorizontalPadding
import fr.lorveto.designsystem.components.cards.VerticalPadding
import fr.lorveto.designsystem.components.lists.NavigationComponent
import fr.lorveto.designsystem.components.lists.NavigationItem
import fr.lorveto.designsystem.components.lists.NavigationItemIcon
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.parameters.presentation.AggregationUiState
import fr.lorveto.parameters.presentation.PhoneStatusUiState
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.demat.cdemat.StatementsAndDocumentsReceptionConsentActivity
import net.norvemex.mescomptes.extrabankingservices.hub.ExtraBankingServicesHubActivity
import net.norvemex.mescomptes.profile.aggregation.AggregationProfileActivity
import net.norvemex.mescomptes.profile.notification.NewProfileNotificationActivity
import net.norvemex.mescomptes.profile.pfmAutoCateg.ProfilePfmAutoCategActivity
import net.norvemex.mescomptes.profile.transfer.ProfileTransferActivity

/**
 * The caller supplies the Context and both states. Intents are created inside the click lambdas,
 * so createIntent runs only when a row is tapped, never during composition.
 */
@Composable
fun ServicesEntries(
    context: Context,
    extraBankingServicesState: PhoneStatusUiState,
    aggregationState: AggregationUiState,
) {
    // ── Services section ──────────────────────────────────────────────────────
    Text(
        text = stringResource(id = R.string.parameters_services),
        style = GYTheme.typography.headingXSmall
    )

    // The theme's xs spacing is a plain number turned into Dp here. It sets the only gap between
    // the heading and the card.
    Spacer(modifier = Modifier.height(GYTheme.spacing.xs.dp))

    // The card's own onClick is an empty lambda, so tapping the card's padding does nothing.
    // Navigation comes only from the rows inside the Column.
    CardsComponent.Default(
        modifier = Modifier.fillMaxWidth(),
        verticalPadding = VerticalPadding.VerticalPaddingSpacious,
        horizontalPadding = HorizontalPadding.HorizontalPaddingWide,
        onClick = {},
        content = {
            Column {
                // Every row pairs a leading illustration with the same chevron. stringResource
                // reads the labels during composition, so they follow the current configuration's
                // language.
                NavigationComponent.Primary(
                    navigationItem = NavigationItem(
                        illustrationIcon = NavigationItemIcon(drawable = R.drawable.icon_generic_notification),
                        navigationIcon = NavigationItemIcon(drawable = R.drawable.ic_chevron_right),
                        header = stringResource(id = R.string.parameters_notification_label),
                        body = stringResource(id = R.string.parameters_notification_description),
                    ),
                    onClick = { context.startActivity(NewProfileNotificationActivity.createIntent(context)) },
                )

                // This row always shows, whatever either state holds, and opens the categories
                // screen.
                NavigationComponent.Primary(
                    navigationItem = NavigationItem(
                        illustrationIcon = NavigationItemIcon(drawable = R.drawable.icon_bank_finance_graph),
                        navigationIcon = NavigationItemIcon(drawable = R.drawable.ic_chevron_right),
                        header = stringResource(id = R.string.parameters_operations_categories_label),
                        body = stringResource(id = R.string.parameters_operations_categories_description),
                    ),
                    onClick = {
                        context.startActivity(ProfilePfmAutoCategActivity.createIntent(context))
                    },
                )

                // Extra banking services entry; the Error state adds a badge
                when (extraBankingServicesState) {
                    // In Idle the extra banking row is not drawn at all. The transfer row then
                    // sits directly under the categories row.
                    PhoneStatusUiState.Idle -> {}

                    // Loading also draws nothing, so no placeholder row appears while the phone
                    // status is pending.
                    PhoneStatusUiState.Loading -> {}

                    // In Empty a plain extra banking row is shown, with no badge. A tap opens the
                    // services hub.
                    PhoneStatusUiState.Empty -> NavigationComponent.Primary(
                        navigationItem = NavigationItem(
                            illustrationIcon = NavigationItemIcon(drawable = R.drawable.icon_generic_puzzle),
                            navigationIcon = NavigationItemIcon(drawable = R.drawable.ic_chevron_right),
                            header = stringResource(
                                id = R.string.parameters_extra_banking_label
                            ),
                            body = stringResource(
                                id = R.string.parameters_extra_banking_description
                            ),
                        ),
                        onClick = {
                            context.startActivity(ExtraBankingServicesHubActivity.createIntent(context))
                        },
                    )

                    // In Error the row stays visible and leads to the same hub, so the user can
                    // still reach it.
                    PhoneStatusUiState.Error -> {
                        // The only difference from the Empty branch is headerPill, which puts an
                        // indeterminate transparent badge beside the header.
                        NavigationComponent.Primary(
                            navigationItem = NavigationItem(
                                illustrationIcon = NavigationItemIcon(R.drawable.icon_generic_puzzle),
                                navigationIcon = NavigationItemIcon(R.drawable.ic_chevron_right),
                                header = stringResource(R.string.parameters_extra_banking_label),
                                body = stringResource(
                                    R.string.parameters_extra_banking_description
                                ),
                                headerPill = { BadgeComponent.IndeterminateTransparent() },
                            ),
                            onClick = {
                                context.startActivity(
                                    ExtraBankingServicesHubActivity.createIntent(
                                        context
                                    )
                                )
                            },
                        )
                    }

                    else -> {}
                }

                // Transfer feature
                NavigationComponent.Primary(
                    navigationItem = NavigationItem(
                        illustrationIcon = NavigationItemIcon(drawable = R.drawable.icon_banking_actions_transfer),
                        navigationIcon = NavigationItemIcon(drawable = R.drawable.ic_chevron_right),
                        header = stringResource(id = R.string.parameters_transfer_label),
                        body = stringResource(id = R.string.parameters_transfer_description),
                    ),
                    onClick = { context.startActivity(ProfileTransferActivity.createIntent(context)) },
                )

                // The documents row is unconditional and opens the screen for consent to receive
                // statements and documents.
                NavigationComponent.Primary(
                    navigationItem = NavigationItem(
                        illustrationIcon = NavigationItemIcon(R.drawable.icon_document_document),
                        navigationIcon = NavigationItemIcon(R.drawable.ic_chevron_right),
                        header = stringResource(R.string.parameters_demat_label),
                        body = stringResource(R.string.parameters_demat_description),
                    ),
                    onClick = { context.startActivity(StatementsAndDocumentsReceptionConsentActivity.createIntent(context)) },
                )
                // Only Ready produces a row. For Loading the outer test is false, and for any
                // other value the inner is-check fails, so in both cases nothing is drawn and the
                // card ends at the documents row.
                if (aggregationState != AggregationUiState.Loading) {
                    // The is-check smart-casts aggregationState, which lets the next lines read
                    // displayModel.
                    if (aggregationState is AggregationUiState.Ready) {
                        // Unlike the other rows, the header and body resource IDs come from the
                        // state's displayModel, so the wording changes with whatever Ready
                        // carries. Both must be valid string resource IDs, because stringResource
                        // throws when an ID is not found.
                        NavigationComponent.Primary(
                            navigationItem = NavigationItem(
                                illustrationIcon = NavigationItemIcon(drawable = R.drawable.icon_bank_finance_agency),
                                navigationIcon = NavigationItemIcon(drawable = R.drawable.ic_chevron_right),
                                header = stringResource(id = aggregationState.displayModel.label),
                                body = stringResource(id = aggregationState.displayModel.description),
                            ),
                            onClick = { context.startActivity(AggregationProfileActivity.createIntent(context)) },
                        )
                    }
                }
            }
        },
    )
}
