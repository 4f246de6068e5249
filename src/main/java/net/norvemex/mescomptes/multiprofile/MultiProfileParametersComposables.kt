package net.norvemex.mescomptes.multiprofile

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.multiprofile.parameters.MultiProfileParametersUiState
import net.norvemex.mescomptes.R

internal object MultiProfileParametersComposables {

    val deleteAccountLambda = @Composable {
        // Only the end side gets padding (16 dp), spacing the 24 dp icon from what follows. The
        // content description comes from a string resource so screen readers can announce the
        // icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_delete_account),
            contentDescription = stringResource(R.string.accessibility_multi_profile_parameters_enrolled_delete),
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    end = 16.dp,
                    top = 0.dp,
                    bottom = 0.dp,
                )
                .size(24.dp),
            tint = colorAccent()
        )
    }

    val multiProfileListLambda = @Composable {
        // The empty callbacks mean tapping add or delete here does nothing.
        MultiProfileParametersScreen(
            multiProfileParametersUiState = MultiProfileParametersUiState.NoSecondaryProfile,
            onAddSecondaryProfile = {},
            onTrackDeletePopIn = {},
            onDeleteSecondaryProfile = {},
            onError = {
            },
        )
    }

    val multiProfileItemLambda = @Composable {
        // Account name and last connection are literal strings, not read from any profile.
        MultiProfileParametersScreen(
            multiProfileParametersUiState = MultiProfileParametersUiState.OtherUserEnrolledMultiProfileParametersUiState(
                accountName = "Marie DUPONT",
                lastConnection = "Hier à 21:45",
            ),
            onAddSecondaryProfile = {},
            onTrackDeletePopIn = {},
            onDeleteSecondaryProfile = {},
            onError = {
            },
        )
    }

}
