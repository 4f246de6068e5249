/*
 * Holds composable lambdas that draw parts of the phone-number screen from fixed literal
 * arguments. Two are text labels using string resources, the slightlyGrey color and AppTheme text
 * styles. One draws the country-code spinner over a three-entry list. One renders the whole
 * PhoneNumberScreen in its ready state.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController

import fr.lorveto.anr.presentation.AnrUiState
import fr.lorveto.anr.presentation.PhoneNumberInfoUiState
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.shared.entity.phonenumber.PhoneCode
import fr.lorveto.shared.entity.phonenumber.PhoneStatus

import net.norvemex.mescomptes.R

/**
 * Its members are values, not functions, so each lambda is created once, when the object is first
 * initialized.
 */
internal object PhoneNumberScreenComposables {

    /**
     * Unlike FormCodeHint, it has no modifier, so it takes only the width its text needs.
     */
    val PhoneNumberText = @Composable {
        Text(
            text = stringResource(id = R.string.phone_number_text),
            color = colorResource(R.color.slightlyGrey),
            style = AppTheme.bodyTertiary
        )
    }

    /**
     * Fills the full width with 5 dp of padding below, and uses bodySecondary rather than the
     * bodyTertiary style of PhoneNumberText.
     */
    val FormCodeHint = @Composable {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 5.dp),
            text = stringResource(id = R.string.phone_number_form_code_hint),
            color = colorResource(R.color.slightlyGrey),
            style = AppTheme.bodySecondary
        )
    }

    /**
     * The onSelect lambda is empty, so a chosen entry is not passed on anywhere.
     */
    val CountryList = @Composable {
        showSpinnerPhoneCodes(
            modifier = Modifier,
            codePhoneList = listOf(
                PhoneCode("code", "name"),
                PhoneCode("code2", "name2"),
                PhoneCode("code3", "name3"),
            ),
            onSelect = { }
        )
    }

    val NavHostComposable = @Composable {
        // Passes a ready state with confirmButtonEnabled false and formClean true, plus
        // PhoneStatus.UPDATED and the ANR loading state. Every callback ignores its arguments.
        // rememberNavController keeps one controller across recompositions.
        PhoneNumberScreen(
            modifier = Modifier,
            navHostController = rememberNavController(),
            phoneNumberInfoUiState = PhoneNumberInfoUiState.PhoneNumberInfoReadyUiState(
                phoneNumber = "phoneNumber",
                codePhoneList = listOf(
                    PhoneCode("country", "code"),
                    PhoneCode("country2", "code2"),
                    PhoneCode("country3", "code3"),
                ),
                addressEmail = "addressEmail",
                confirmButtonEnabled = false,
                formClean = true,
                true,
            ),
            phoneStatus = PhoneStatus.UPDATED,
            anrUiState = AnrUiState.LoadingUiState,
            onUserNameChange = { _, _ -> },
            onDomainChange =  { _, _ -> },
            onUserNameFocusChange =  { _, _ -> false },
            onDomainFocusChange =  { _, _ -> "" },
            onDomainClick =  { },
            onTermsClick =  { },
        )
    }
}
