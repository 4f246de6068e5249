/*
 * Renders the security section of a settings screen: a section title, a small gap, then one card
 * that stacks four tappable rows for phone number, keypass, fingerprint and password.
 * SecurityEntries receives the phone number and keypass UI states and hands each one to a private
 * composable, which picks the row's look from that state. The fingerprint and password rows do not
 * depend on any state. Each tap launches an activity through the Context passed in from the top,
 * so that Context must be able to start activities. No state is held here: every recomposition
 * rebuilds the rows from the current inputs.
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
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.cards.HorizontalPadding
import fr.lorveto.designsystem.components.cards.VerticalPadding
import fr.lorveto.designsystem.components.lists.NavigationComponent
import fr.lorveto.designsystem.components.lists.NavigationItem
import fr.lorveto.designsystem.components.lists.NavigationItemIcon
import fr.lorveto.designsystem.components.status.StatusComponent
import fr.lorveto.designsystem.components.status.StatusType
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.parameters.presentation.KeyPassRedirection
import fr.lorveto.parameters.presentation.KeyPassStatusUiState
import fr.lorveto.parameters.presentation.PhoneNumberStatus
import fr.lorveto.parameters.presentation.PhoneNumberUiState
import fr.lorveto.shared.capitalize
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.password.ChangePasswordActivity
import net.norvemex.mescomptes.fingerprint.FingerprintActivationActivity
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteRedirectActivity
import net.norvemex.mescomptes.phonenumber.verification.PhoneNumberRouterActivity

/**
 * Emits the title, spacer and card as siblings with no layout of its own, so the caller's layout
 * decides how they are placed; in a Column they stack vertically.
 */
@Composable
fun SecurityEntries(
    phoneNumberState: PhoneNumberUiState,
    keyPassState: KeyPassStatusUiState,
    context: Context,
) {
    Text(
        text = stringResource(R.string.parameters_security),
        style = GYTheme.typography.sectionTitle,
    )

    Spacer(Modifier.height(GYTheme.spacing.s.dp))

    // The card's own onClick is empty, so tapping the card background does nothing and only the
    // rows inside react to taps.
    CardsComponent.Default(
        modifier = Modifier.fillMaxWidth(),
        verticalPadding = VerticalPadding.VerticalPaddingSpacious,
        horizontalPadding = HorizontalPadding.HorizontalPaddingWide,
        content = {
            Column {
                // The call order inside the Column fixes the row order: phone number, keypass,
                // fingerprint, password. A loading state makes its entry emit nothing, so the card
                // then shows fewer rows.
                PhoneNumberEntry(
                    state = phoneNumberState,
                    context = context,
                )

                KeyPassEntry(
                    state = keyPassState,
                    context = context,
                )

                // Always shown. The intent is built only when the row is tapped, not during
                // composition.
                NavigationComponent.Primary(
                    navigationItem =
                    NavigationItem(
                        illustrationIcon = NavigationItemIcon(R.drawable.icon_generic_fingerprint),
                        header = stringResource(R.string.parameters_fingerprint_label),
                        body = stringResource(R.string.parameters_fingerprint_description),
                        navigationIcon = NavigationItemIcon(R.drawable.ic_chevron_right),
                    ),
                    onClick = {
                        context.startActivity(FingerprintActivationActivity.createIntent(context))
                    },
                )

                // Always shown. Both flags are fixed literals here, so every tap launches the same
                // password screen configuration.
                NavigationComponent.Primary(
                    navigationItem =
                    NavigationItem(
                        illustrationIcon = NavigationItemIcon(R.drawable.icon_bank_finance_pin),
                        header = stringResource(R.string.parameters_password_label),
                        body = stringResource(R.string.parameters_password_description),
                        navigationIcon = NavigationItemIcon(R.drawable.ic_chevron_right),
                    ),
                    onClick = {
                        context.startActivity(
                            ChangePasswordActivity.newIntent(context, shouldProceedToApp = false, allowBack = true),
                        )
                    },
                )
            }
        },
        onClick = {},
    )
}

/**
 * Each branch emits at most one row. The status branch is the only one that both shows a badge and
 * navigates.
 */
@Composable
private fun PhoneNumberEntry(
    state: PhoneNumberUiState,
    context: Context,
) {
    when (state) {
        // Same icon and texts as the status row, but with no badge and an empty onClick, so
        // tapping has no effect.
        PhoneNumberUiState.NoPhoneNumber -> {
            NavigationComponent.Primary(
                navigationItem =
                NavigationItem(
                    illustrationIcon = NavigationItemIcon(R.drawable.icon_device_smartphone),
                    header = stringResource(R.string.parameters_phone_number_label),
                    body = stringResource(R.string.parameters_phone_number_description),
                    navigationIcon = NavigationItemIcon(R.drawable.ic_chevron_right),
                ),
                onClick = {},
            )
        }

        // Emits nothing. The row vanishes while loading instead of showing a placeholder.
        PhoneNumberUiState.Loading -> {
            // Do nothing
        }

        is PhoneNumberUiState.PhoneNumberStatusUiState -> {
            // Adds a headerStatus slot whose label and colour both come from state.displayModel.
            NavigationComponent.Primary(
                navigationItem =
                NavigationItem(
                    illustrationIcon = NavigationItemIcon(R.drawable.icon_device_smartphone),
                    header = stringResource(R.string.parameters_phone_number_label),
                    body = stringResource(R.string.parameters_phone_number_description),
                    navigationIcon = NavigationItemIcon(R.drawable.ic_chevron_right),
                    headerStatus = {
                        StatusComponent.primaryDefault(
                            text = stringResource(state.displayModel.statusLabel).capitalize(),
                            state =
                            when (state.displayModel.status) {
                                // This when is used as an expression over the status values, so it
                                // must cover every constant; a new status value fails compilation
                                // until it is mapped. For example, TO_UPDATE yields an ERROR badge
                                // whose label is first run through capitalize.
                                PhoneNumberStatus.REQUIRED_ACTION -> StatusType.WARNING
                                PhoneNumberStatus.TO_UPDATE -> StatusType.ERROR
                                PhoneNumberStatus.UPDATED -> StatusType.SUCCESS
                                PhoneNumberStatus.INACTIVE -> StatusType.PENDING
                            },
                        )
                    },
                ),
                onClick = {
                    context.startActivity(PhoneNumberRouterActivity.createIntent(context))
                },
            )
        }
    }
}

/**
 * Chooses the keypass row from the state. Only Ready adds a badge and can navigate.
 */
@Composable
private fun KeyPassEntry(
    state: KeyPassStatusUiState,
    context: Context,
) {
    when (state) {
        // Still draws the full row, with the same icon and texts as Ready, but with no badge and
        // an empty onClick.
        KeyPassStatusUiState.Hidden -> {
            NavigationComponent.Primary(
                navigationItem =
                NavigationItem(
                    illustrationIcon = NavigationItemIcon(R.drawable.icon_generic_lock_close),
                    header = stringResource(R.string.parameters_keypass_label),
                    body = stringResource(R.string.parameters_keypass_description),
                    navigationIcon = NavigationItemIcon(R.drawable.ic_chevron_right),
                ),
                onClick = {},
            )
        }
        is KeyPassStatusUiState.Ready -> {
            // The badge label is not capitalized here, unlike the phone number badge.
            NavigationComponent.Primary(
                navigationItem =
                NavigationItem(
                    illustrationIcon = NavigationItemIcon(R.drawable.icon_generic_lock_close),
                    header = stringResource(R.string.parameters_keypass_label),
                    body = stringResource(R.string.parameters_keypass_description),
                    navigationIcon = NavigationItemIcon(R.drawable.ic_chevron_right),
                    headerStatus = {
                        StatusComponent.primaryDefault(
                            text = stringResource(state.displayModel.statusLabel),
                            state =
                            if (state.displayModel.isKeyPassActivated) {
                                // isKeyPassActivated = true gives a SUCCESS badge; false gives an
                                // ERROR badge. The label text comes from statusLabel either way.
                                StatusType.SUCCESS
                            } else {
                                StatusType.ERROR
                            },
                        )
                    },
                ),
                onClick = {
                    when (state.displayModel.redirection) {
                        // The tap is swallowed. The row keeps its chevron even though nothing
                        // opens.
                        KeyPassRedirection.NoRedirection -> {
                            // Do nothing
                        }

                        // This is the only path that leaves the screen from the keypass row.
                        KeyPassRedirection.PhoneSettingsRedirection -> {
                            context.startActivity(
                                KeypassRewriteRedirectActivity.newIntent(context),
                            )
                        }
                    }
                },
            )
        }

        // Emits nothing while loading, like the phone number entry, so the card temporarily has
        // one row fewer.
        KeyPassStatusUiState.Loading -> {
            // Do nothing
        }
    }
}
