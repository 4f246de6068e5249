/*
 * Renders the multi-profile settings screen and connects it to a ViewModel obtained from a Dagger
 * component. The stateful entry point builds the component, gets the ViewModel, starts the load
 * once, and passes the collected UI state and the callbacks into a stateless screen. That screen
 * chooses a spinner, an add-profile button or the enrolled profile's details from the state, and
 * it always ends with an information warning row. Deletion goes through a confirmation dialog
 * whose visibility is local remembered state. The tracking callback fires before the ViewModel
 * delete call, and a DeleteFailed state triggers the error callback.
 */
package net.norvemex.mescomptes.multiprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.MCAlertDialog
import fr.lorveto.compose.legacyui.theme.LegacyTypography
import fr.lorveto.compose.legacyui.theme.MCTypography
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.compose.legacyui.utils.daggerViewModel
import fr.lorveto.multiprofile.parameters.MultiProfileParametersUiState
import fr.lorveto.multiprofile.parameters.MultiProfileParametersViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Creates the Composable for the multi-profile parameters screen and the ViewModel used for this screen.
 *
 * @param onAddSecondaryProfile Action to perform when the user adds a secondary profile on the current logged in session
 * @param onTrackDeleteProfilePopIn Callback when the user click to delete the secondary profile
 * @param onTrackDeleteProfileRequest Callback when the user click on confirm to delete the secondary profile
 * @param onError Callback when an error occurred while deleting
 */
@Composable
fun MultiProfilParametersStatefulScreen(
    onAddSecondaryProfile: () -> Unit,
    onTrackDeleteProfilePopIn: () -> Unit,
    onTrackDeleteProfileRequest: () -> Unit,
    onError: () -> Unit,
) {
    // The component is built on top of the application-wide component held by AppComponentHolder,
    // and its parameters entry is what the ViewModel lambda below returns.
    val component = MultiProfileParametersComponent.builder()
        .setMainComponent(AppComponentHolder.component)
        .build()
    // The lambda only supplies the ViewModel from the component; that ViewModel's state and delete
    // action decide everything the screen shows.
    val viewModel: MultiProfileParametersViewModel = daggerViewModel {
        component.parameters
    }

    // This call sits in an effect keyed on the ViewModel, so it runs on first display and not on
    // every recomposition of this screen.
    LaunchedEffect(viewModel) {
        viewModel.loadMultiProfileParameters()
    }

    // Reading collectAsState().value here subscribes this composable to the ViewModel state, so
    // each new state value recomposes the stateless screen with the matching branch. The delete
    // callback first reports the confirmation to tracking and only then asks the ViewModel to
    // delete.
    MultiProfileParametersScreen(
        multiProfileParametersUiState = viewModel.state.collectAsState().value,
        onAddSecondaryProfile = onAddSecondaryProfile,
        onTrackDeletePopIn = onTrackDeleteProfilePopIn,
        onDeleteSecondaryProfile = {
            onTrackDeleteProfileRequest()
            viewModel.deleteSecondaryProfile()
        },
        onError = onError,
    )
}

/**
 * Shows a centered progress indicator across the available width, both while the state is Initial
 * and after a failed delete.
 */
@Composable
fun MultiProfileParametersLoading() {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            color = colorAccent()
        )
    }
}

/**
 * Holds no state of its own: everything it shows comes from the state argument, and every user
 * action leaves through a callback.
 */
@Composable
fun MultiProfileParametersScreen(
    modifier: Modifier = Modifier,
    multiProfileParametersUiState: MultiProfileParametersUiState,
    onAddSecondaryProfile: () -> Unit,
    onTrackDeletePopIn: () -> Unit,
    onDeleteSecondaryProfile: () -> Unit,
    onError: () -> Unit,
) {
    // The caller's modifier applies only to this outer column; the inner children start from fresh
    // modifiers.
    Column(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // A white block with 16dp side padding and 24dp vertical padding holds the title, the
        // description and the state-dependent slot.
        Column(
            modifier = Modifier
                .background(
                    color = colorResource(R.color.white),
                )
                .padding(horizontal = 16.dp, vertical = 24.dp),
        ) {
            Text(
                text = stringResource(R.string.multi_profile_parameters_title),
                color = colorResource(R.color.mineShaft),
                style = MCTypography.headline1,
            )
            Text(
                text = stringResource(id = R.string.multi_profile_parameters_description),
                color = colorResource(R.color.doveGray),
                style = LegacyTypography.body,
                modifier = Modifier
                    .padding(bottom = 24.dp, top = 8.dp),
            )
            when (multiProfileParametersUiState) {
                MultiProfileParametersUiState.Initial -> MultiProfileParametersLoading()
                MultiProfileParametersUiState.DeleteFailed -> {
                    // After a failed delete, the spinner stays in the slot while onError is
                    // raised.
                    MultiProfileParametersLoading()
                    // This is called from an effect, so it runs once each time this branch enters
                    // the composition, not on every recomposition while the state is DeleteFailed.
                    LaunchedEffect(Unit) {
                        onError()
                    }
                }
                MultiProfileParametersUiState.NoSecondaryProfile ->
                    MCButtons.PrimaryButton(
                        text = stringResource(id = R.string.multi_profile_parameters_add_secondary_profile),
                        onClick = onAddSecondaryProfile,
                    )
                is MultiProfileParametersUiState.OtherUserEnrolledMultiProfileParametersUiState -> MultiProfileParametersUserInformation(
                    accountName = multiProfileParametersUiState.accountName,
                    lastConnection = multiProfileParametersUiState.lastConnection,
                    onTrackDeletePopIn = onTrackDeletePopIn,
                    onDeleteSecondaryProfile = onDeleteSecondaryProfile,
                )
                else -> Unit
            }
        }
        // This information row sits outside the white block and the when, so it shows in every
        // state.
        Row(
            modifier = Modifier
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the icon as decorative; the text beside it carries
            // the message.
            Icon(
                modifier = Modifier
                    .padding(end = 8.dp),
                painter = painterResource(id = R.drawable.ic_icon_infos),
                tint = colorAccent(),
                contentDescription = null
            )
            Text(
                text = stringResource(id = R.string.multi_profile_parameters_segment_warning),
                color = colorResource(id = R.color.doveGray),
                style = LegacyTypography.body,
            )
        }
    }
}

/**
 * Shows the enrolled account's name and last connection text, with a delete button that opens a
 * confirmation dialog before any deletion is requested.
 */
@Composable
fun MultiProfileParametersUserInformation(
    modifier: Modifier = Modifier,
    accountName: String,
    lastConnection: String,
    onTrackDeletePopIn: () -> Unit,
    onDeleteSecondaryProfile: () -> Unit,
) {
    // Dialog visibility lives here and survives recompositions only while this composable stays in
    // the composition. When the parent state switches to another branch, the flag starts again at
    // false.
    val showDeleteSecondaryProfilePopIn = remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
    ) {
        Text(
            text = stringResource(id = R.string.multi_profile_parameters_enrolled_description),
            color = colorResource(id = R.color.doveGray),
            style = LegacyTypography.body,
        )
        Row(
            modifier = Modifier
                .padding(top = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_user),
                tint = colorResource(id = R.color.mineShaft),
                contentDescription = null,
            )
            // weight(1f) gives this text column all the width left after the two icons, which
            // pushes the delete button to the end of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
            ) {
                Text(
                    text = accountName,
                    color = colorResource(R.color.mineShaft),
                    style = MCTypography.headline1,
                )
                Text(
                    text = stringResource(
                        id = R.string.multi_profile_parameters_enrolled_last_connection),
                    color = colorResource(id = R.color.doveGray),
                    style = LegacyTypography.body,
                )
                // lastConnection is shown exactly as passed in, with no formatting here, under the
                // fixed label above it.
                Text(
                    text = lastConnection,
                    color = colorResource(id = R.color.doveGray),
                    style = LegacyTypography.body,
                )
            }
            // A click only opens the dialog and reports the pop-in to tracking; nothing is deleted
            // until the dialog is confirmed.
            IconButton(
                onClick = {
                    showDeleteSecondaryProfilePopIn.value = true
                    onTrackDeletePopIn()
                },
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_can_2_skeleton),
                    tint = colorResource(id = R.color.mineShaft),
                    contentDescription = "",
                )
            }
        }
    }

    // The dialog is declared after the column, outside its layout. Dismissing it clears the flag.
    // Confirming hands off to onDeleteSecondaryProfile, which in the stateful screen tracks the
    // request and then calls the ViewModel delete.
    if (showDeleteSecondaryProfilePopIn.value) {
        MCAlertDialog(
            titleText = stringResource(id = R.string.multi_profile_parameters_unroll_popin_title),
            messageText = stringResource(id = R.string.multi_profile_parameters_unroll_popin_message),
            confirmButtonText = stringResource(id = R.string.multi_profile_parameters_unroll_popin_confirm),
            dismissButtonText = stringResource(id = R.string.multi_profile_parameters_unroll_popin_cancel),
            onDismissRequest = { showDeleteSecondaryProfilePopIn.value = false },
            onConfirm = onDeleteSecondaryProfile,
        )
    }
}
