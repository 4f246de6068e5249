/*
 * Shows a two-option toggle above a continue button, with the selected option's index kept in one
 * state object created in PersonalLoanChoiceScreenContent. A click on the toggle writes its index
 * into that state. The toggle and the button both read it, so a change redraws both, and the
 * button is enabled only once an index has been stored.
 */
package net.norvemex.mescomptes.personalloan.loanchoice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.tabs.McToggleButton
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.HeadingTextStyle
import net.norvemex.mescomptes.R

/**
 * Public entry point called by PersonalLoanChoiceActivity; it takes no parameters and hands all
 * layout to the private content.
 */
@Composable
fun PersonalLoanChoiceScreen() {
    PersonalLoanChoiceScreenContent()
}

/**
 * The selection is held with remember, not rememberSaveable, so it survives recomposition but
 * returns to -1 when the Activity is recreated, for example on rotation.
 */
@Composable
private fun PersonalLoanChoiceScreenContent() {
    // -1 means no choice selected yet
    val selectedItem = remember { mutableStateOf(-1) }
    // SpaceBetween puts the scrollable choices at the top and the button column at the bottom of
    // the full-size white area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(id = R.color.white))
            .padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            // Title
            Text(
                text = stringResource(R.string.personal_loan_multiple_choice),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                color = colorResource(R.color.black_opa),
                style = HeadingTextStyle.textStyle.copy(fontSize = 18.sp),
                textAlign = TextAlign.Center,
            )
            // The Spacer has no size of its own, so its height comes only from its padding: 32 +
            // 32 gives a 64dp gap between the title and the toggle.
            Spacer(
                modifier = Modifier
                    .padding(top = 32.dp, bottom = 32.dp)
            )
            // List order sets the index the toggle reports: 0 is the personal_loan_only_choice
            // text and 1 is the personal_loan_together_choice text.
            val list = listOf(
                stringResource(id = R.string.personal_loan_only_choice),
                stringResource(id = R.string.personal_loan_together_choice)
            )
            // It starts with selectedIndex -1, which matches neither of the two positions; onClick
            // stores the clicked index.
            McToggleButton(
                modifier = Modifier.padding(8.dp),
                selectedIndex = selectedItem.value,
                items = list,
                unselectedTextColor = Color.Unspecified,
                selectedTextColor = colorResource(id = R.color.mineShaft),
                selectedBackgroundColor = colorResource(id = R.color.greenLight),
                backgroundColor = Color.Unspecified,
                onClick = {
                    selectedItem.value = it
                }
            )
        }
        // PrimaryButton
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .fillMaxWidth()
        ) {
            // enabled tracks selectedItem, so the button turns on after the first toggle click; no
            // code path sets the value back to -1, so it then stays on.
            MCButtons.PrimaryButton(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.personal_loan_go_on),
                enabled = selectedItem.value != -1,
                onClick = { }
            )
        }

    }
}
