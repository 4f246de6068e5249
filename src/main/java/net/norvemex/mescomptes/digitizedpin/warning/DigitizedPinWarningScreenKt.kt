/*
 * Renders the digitized PIN warning screen in Compose: a titled screen with a back button, and a
 * scrolling column holding a themed illustration, four bullet-point texts and a primary Next
 * button. The composable keeps no state of its own. Its behaviour comes from the two callbacks and
 * the optional error resource id that the caller passes in. When an error id is given, a general
 * error dialog is drawn over the content, and confirming it calls the same back callback as the
 * navigation button.
 */
package net.norvemex.mescomptes.digitizedpin.warning

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.BulletPointTextView
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.shared.android.util.ResourceUtils
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

/**
 * Every parameter has a default (no-op lambdas, no error), so calling this with no arguments shows
 * the static screen with inert buttons.
 */
@Composable
fun DigitizedPinWarningScreen(
    onBackClick: () -> Unit = {},
    onNextClick: () -> Unit = {},
    errorMessage: Int? = null
) {
    ScreenContent(
        title = stringResource(R.string.digitized_pin_title),
        navigationItem = NavigationItem.BackButton,
        onNavigationClick = onBackClick,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top
            ) {
                Spacer(modifier = Modifier.height(55.dp))
                // The drawable is looked up from a theme attribute through ResourceUtils at
                // composition time, so the picture follows the active theme. The null
                // contentDescription marks it as decorative for accessibility.
                Image(
                    painter = painterResource(id = ResourceUtils.resolveDrawableResId(LocalContext.current, R.attr.ic_digitized_pin_warning)),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
                Spacer(modifier = Modifier.height(40.dp))
                BulletPointTextView(text = stringResource(id = R.string.digitized_pin_text_one))
                Spacer(modifier = Modifier.height(20.dp))
                BulletPointTextView(text = stringResource(id = R.string.digitized_pin_text_two))
                Spacer(modifier = Modifier.height(20.dp))
                BulletPointTextView(text = stringResource(id = R.string.digitized_pin_text_three))
                Spacer(modifier = Modifier.height(20.dp))
                BulletPointTextView(text = stringResource(id = R.string.digitized_pin_text_for))
                Spacer(Modifier.weight(1f).height(32.dp))
                // Tapping only calls onNextClick, so any navigation after the warning is left to
                // the caller.
                MCButtons.PrimaryButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(id = R.string.digitized_pin_next),
                    onClick = onNextClick
                )
                Spacer(modifier = Modifier.height(30.dp))

                // errorMessage is a string resource id. The dialog stays composed for as long as
                // the caller keeps it non-null, so the caller must clear it to hide the dialog.
                // Confirming leaves the screen through onBackClick.
                if (errorMessage != null) {
                    MCCommonGeneralErrorDialog(
                        message = stringResource(errorMessage),
                        onConfirm = {
                            onBackClick()
                        }
                    )
                }
            }
        }
    )
}
