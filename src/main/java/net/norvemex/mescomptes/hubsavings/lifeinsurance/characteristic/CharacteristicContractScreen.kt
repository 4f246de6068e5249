/*
 * Renders a life-insurance contract's characteristics as a scrolling list inside a screen scaffold
 * with a close button. CharacteristicContractScreen collects the view model's state flow and
 * switches on it: a spinner while loading, a generic error dialog on error, and, once loaded, the
 * display model is passed to CharacteristicContractView. That view lays out one
 * CharacteristicContractItem per characteristic: a label on the left, a right-aligned name and
 * optional description, and a divider underneath.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.characteristic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.lifeinsurance.infrastructure.CharacteristicDisplayModel
import fr.lorveto.lifeinsurance.infrastructure.CharacteristicsDisplayModel
import fr.lorveto.lifeinsurance.infrastructure.CharacteristicsUiState
import fr.lorveto.lifeinsurance.infrastructure.LifeInsuranceCharacteristicViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

/**
 * Draws one characteristic row on a white background, so each row stands out against the grey list
 * behind it.
 */
@Composable
fun CharacteristicContractItem(characteristic: CharacteristicDisplayModel) {

    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label and value columns split the row by weight, 1.1 to 1, so the label gets about
        // 52% of the width and the value about 48%, less its 8dp start padding.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth(),
        ) {
            Text(
                text = characteristic.label,
                modifier = Modifier.weight(1.1f),
                color = colorResource(id = R.color.doveGray),
                style = AppTheme.b1
            )

            // Right-aligned value column next to the label
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    text = characteristic.name,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.mineShaft),
                    textAlign = TextAlign.End,
                    style = LegacyTextStyles.caption
                )
                // The description line is shown only when description is non-null, so an
                // item without one is just the label and name.
                characteristic.description?.let {
                    Text(
                        text = it,
                        color = colorResource(id = R.color.mineShaft),
                        textAlign = TextAlign.End,
                        style = AppTheme.b1
                    )
                }
            }
        }

        // Every item ends with its own divider, including the last one in the list.
        Divider(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.lightGrey)
        )
    }
}

/**
 * Screen entry point; onBackClicked is wired to the close button, and onCloseGeneralError is
 * handed to the error dialog's confirm action.
 */
@Composable
fun CharacteristicContractScreen(
    lifeInsuranceCharacteristicViewModel: LifeInsuranceCharacteristicViewModel,
    onCloseGeneralError: () -> Unit,
    onBackClicked: () -> Unit,
) {
    ScreenContent(
        title = stringResource(id = R.string.life_insurance_caracteristic_contract_title),
        navigationItem = NavigationItem.CloseButton,
        onNavigationClick = onBackClicked,
        content = {
            val characteristicsUiState by lifeInsuranceCharacteristicViewModel.stateFlow.collectAsState()

            when (characteristicsUiState) {
                is CharacteristicsUiState.Loading -> {
                    // Shown alone in the content slot until the state leaves Loading.
                    MCCircularProgressIndicator()
                }

                is CharacteristicsUiState.Error -> {
                    // Any Error state shows the same fallback message string, whatever failed;
                    // dismissing it is left to the caller through onCloseGeneralError.
                    MCCommonGeneralErrorDialog(
                        message = stringResource(id = R.string.common_ws_generic_error_message_fallback),
                        onConfirm = onCloseGeneralError
                    )
                }

                is CharacteristicsUiState.Loaded -> {
                    // The explicit cast is needed because Kotlin cannot smart-cast a property read
                    // through a delegate such as the collected state.
                    CharacteristicContractView(characteristicsDisplayModel = (characteristicsUiState as CharacteristicsUiState.Loaded).characteristicsDisplayModel)
                }

                else -> {}
            }
        }
    )
}

@Composable
fun CharacteristicContractView(characteristicsDisplayModel: CharacteristicsDisplayModel) {
    // Background comes before padding in the modifier chain, so the grey fills the 16dp top and
    // 40dp bottom gaps around the white items.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.lightGrey))
            .padding(
                top = 16.dp,
                bottom = 40.dp
            )
    ) {
        val characteristicsList = characteristicsDisplayModel.characteristics
        // Items are keyed by position only, and an empty characteristics list leaves just the grey
        // padded area.
        items(characteristicsList) {
            CharacteristicContractItem(it)
        }
    }
}
