/*
 * Shows a read-only summary of a customer's personal details, followed by a button to continue.
 * The public screen collects the view model's state and draws content only in the Ready state. In
 * the Idle state it draws nothing. The content puts six label/value rows on a white panel, then an
 * info note, all inside a scrolling column. A primary button sits at the end and calls the
 * callback passed in by the caller.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.PersonalInformationViewStateDisplayModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.PersonalInformationUiState
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.personalsituattion.PersonalSituationViewModel
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.theme.LegacyTypography
import net.norvemex.mescomptes.R

@Composable
internal fun OnePrevPersonalSituationScreen(
    modifier: Modifier = Modifier,
    viewModel: PersonalSituationViewModel,
    onContinueButtonClick: () -> Unit
) {
    // collectAsState subscribes this composable to the view model's state, and reading the value
    // triggers a recomposition on each new emission, so the screen switches from nothing to
    // content once Ready arrives.
    val state = viewModel.state.collectAsState().currentState()
    when (state) {
        is PersonalInformationUiState.Idle -> Unit
        is PersonalInformationUiState.Ready -> {
            OnePrevPersonalSituationScreenContent(
                modifier = modifier,
                displayModel = state.data,
                onContinueButtonClick = onContinueButtonClick
            )
        }
    }
}

@Composable
private fun OnePrevPersonalSituationScreenContent(
    modifier: Modifier = Modifier,
    displayModel: PersonalInformationViewStateDisplayModel,
    onContinueButtonClick: () -> Unit
) {
    // The outer column scrolls vertically so that long values, such as a multi-line address, stay
    // reachable on small screens.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // This column groups the detail panel and the info note, keeping them apart from the
        // button below.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Only the detail rows get the white background, which sets them off from the info
            // note and the button.
            Column(
                modifier = Modifier
                    .background(color = colorResource(R.color.white))
            ) {
                // The rows appear in call order: first name, last name, birth date, address, phone
                // number, then email. A null field still shows its label and divider.
                OnePrevPersonalSituationScreenItem(
                    textRes = R.string.personal_information_first_name_label,
                    text = displayModel.firstName
                )
                OnePrevPersonalSituationScreenItem(
                    textRes = R.string.personal_information_last_name_label,
                    text = displayModel.lastName
                )
                OnePrevPersonalSituationScreenItem(
                    textRes = R.string.personal_information_birth_date_label,
                    text = displayModel.birthDate
                )
                OnePrevPersonalSituationScreenItem(
                    textRes = R.string.personal_information_address_label,
                    text = displayModel.address
                )
                OnePrevPersonalSituationScreenItem(
                    textRes = R.string.personal_information_phone_number_label,
                    text = displayModel.phoneNumber
                )
                OnePrevPersonalSituationScreenItem(
                    textRes = R.string.personal_information_email_address_label,
                    text = displayModel.mailAddress
                )
            }
            Text(
                text = stringResource(R.string.personal_information_info),
                style = LegacyTextStyles.infoStyle(),
                color = colorResource(R.color.doveGray),
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 32.dp
                )
            )
        }
        // The button is a direct child of the outer column, so it can be centred horizontally. The
        // bottom padding keeps it clear of the screen edge.
        MCButtons.PrimaryButton(
            text = stringResource(id = R.string.one_prev_button_continue),
            onClick = onContinueButtonClick,
            modifier = Modifier
                .padding(bottom = 40.dp)
                .align(Alignment.CenterHorizontally)
        )
    }
}

/**
 * Draws one detail row with a grey label at the start and the value aligned to the end, with a
 * divider under each row. The caller's modifier is applied to the row and to both texts inside it,
 * not to the outer column.
 */
@Composable
private fun OnePrevPersonalSituationScreenItem(
    modifier: Modifier = Modifier,
    textRes: Int,
    text: String?
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier.padding(8.dp)
        ) {
            // Aligning the label to the top keeps it level with the first line when the value
            // wraps onto several lines.
            Text(
                text = stringResource(textRes),
                style = LegacyTextStyles.label,
                color = colorResource(R.color.doveGray),
                textAlign = TextAlign.Start,
                modifier = modifier.align(Alignment.Top)
            )
            // When the value is null, no value text is drawn and the row shows only the label.
            // With weight(1f), the value takes the width left after the label.
            text?.let { text ->
                Text(
                    text = text,
                    style = LegacyTypography.valueStyle(),
                    color = colorResource(R.color.black),
                    textAlign = TextAlign.End,
                    modifier = modifier.weight(1f)
                )
            }
        }
        Divider(color = colorResource(R.color.lightGrey))
    }
}

/**
 * Returns the State's current value, and reading it inside composition registers the caller for
 * recomposition.
 */
private fun State<PersonalInformationUiState>.currentState(): PersonalInformationUiState {
    return this.value
}
