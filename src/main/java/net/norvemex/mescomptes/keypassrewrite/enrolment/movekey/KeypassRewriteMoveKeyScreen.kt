/*
 * Shows a scrollable screen with an icon, a title, a description, a grey information block, a
 * primary button and an uppercase cancel link, and reacts to an InitializeState passed in by the
 * caller. Button taps are forwarded straight to onNextClick and onCancelClick. The state drives a
 * local loading flag shown as the button spinner, shows an error dialog, or hands a phone number
 * or a key-activated-elsewhere signal back through callbacks. The caller owns and updates the
 * state; the screen only reads it.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.movekey

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.button.MCLoadingButton
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.keypass.rewrite.viewmodel.initialize.InitializeState
import fr.lorveto.shared.android.util.ResourceUtils
import net.norvemex.mescomptes.R

/**
 * Every callback defaults to an empty lambda, so a caller can leave out any handler it does not
 * need. onPhoneNumber receives the phoneNumber carried by an EnrolmentInitialized state.
 */
@Composable
fun KeypassRewriteMoveKeyScreen(modifier: Modifier = Modifier, state: InitializeState, onNextClick: () -> Unit = {}, onPhoneNumber: (String) -> Unit = {}, onKeyActivatedElsewhere: () -> Unit = {}, onCancelClick: () -> Unit = {}) {
    // Remembered across recompositions, but written during composition by the when block further
    // down, which sets it from the current state. Its only reader is the spinner on
    // MCLoadingButton.
    var isLoading by remember { mutableStateOf(false) }
    Box(modifier = modifier
        .fillMaxSize()
        .background(colorResource(R.color.white)), contentAlignment = Alignment.Center) {
        // The LazyColumn holds one item, so the whole column scrolls as a single block when it is
        // taller than the screen.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)) {
                    // Icon and text colour come from theme attributes
                    Image(painter = painterResource(ResourceUtils.resolveDrawableResId(LocalContext.current, R.attr.ic_phone_unlocked)), contentDescription = null, modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxSize()
                        .clip(CircleShape)
                        .padding(top = 60.dp))
                    Text(text = stringResource(R.string.keypass_already_enrolled_option_title), modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 40.dp), color = colorResource(ResourceUtils.resolveColorResId(LocalContext.current, R.attr.colorBurgerMenu)), textAlign = TextAlign.Center, style = LegacyTextStyles.mainTitle)
                    Text(text = stringResource(R.string.keypass_already_enrolled_option_desc), modifier = Modifier
                        .padding(top = 8.dp), color = colorResource(R.color.black), textAlign = TextAlign.Center, style = AppTheme.bodyTextStyle)
                    // Info block: the light grey rounded background is drawn behind the row, and
                    // the icon inside it is tinted doveGray whatever colours the drawable has.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp)
                        .background(colorResource(R.color.lightGrey), RoundedCornerShape(4.dp))) {
                        Image(painter = painterResource(R.drawable.ic_infos), contentDescription = null, modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp), colorFilter = ColorFilter.tint(colorResource(R.color.doveGray)))
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text(text = stringResource(R.string.keypass_already_enrolled_option_bloc_title), color = colorResource(R.color.mineShaft), style = AppTheme.bodyTextStyle)
                            Text(text = stringResource(R.string.keypass_already_enrolled_option_bloc_desc), modifier = Modifier.padding(top = 8.dp), color = colorResource(R.color.mineShaft), style = AppTheme.paragraph)
                        }
                    }
                    // spinnerVisible follows isLoading. For example, while the state is Loading
                    // the spinner shows, and once the state becomes EnrolmentInitialized it is
                    // hidden again.
                    MCLoadingButton(modifier = Modifier
                        .padding(top = 24.dp)
                        .align(Alignment.CenterHorizontally),
                        text = stringResource(R.string.keypass_already_enrolled_option_next_button),
                        spinnerVisible = isLoading,
                        onClick = { onNextClick() })
                    // The label is uppercased in code with Kotlin's uppercase(), which is
                    // locale-invariant. The click offset is ignored, so a tap anywhere on the text
                    // calls onCancelClick.
                    ClickableText(text = AnnotatedString(stringResource(R.string.keypass_already_enrolled_option_cancel_button).uppercase()),
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .align(Alignment.CenterHorizontally),
                        style = AppTheme.actionTextStyle.copy(color = colorResource(R.color.light_black)),
                        onClick = { onCancelClick() })
                }
            }
        }
        // The state is read on every recomposition, so the loader flag below is set on each one.
        // The callbacks for EnrolmentInitialized and KeyActivatedElsewhere run in an effect keyed
        // on the state, so they fire once per state change.
        state.let {
            // Loading is the only state that sets isLoading to true. Every other state, including
            // those handled by the else branch, sets it to false, so the spinner never outlives a
            // Loading state.
            when (it) {
                is InitializeState.Loading -> isLoading = true
                is InitializeState.ErrorWithMessage -> {
                    isLoading = false
                    // The dialog is part of this branch's composition, so it is shown only while
                    // the state stays ErrorWithMessage. It uses the message text carried by the
                    // state and an uppercased close label.
                    MCCommonGeneralErrorDialog(title = stringResource(R.string.keypass_title_digital_key),
                        message = it.message, confirmText = stringResource(R.string.keypass_button_close).uppercase())
                }
                is InitializeState.EnrolmentInitialized -> {
                    isLoading = false
                    // The phone number from the state is passed to onPhoneNumber unchanged. If the
                    // state moves away from EnrolmentInitialized, the effect leaves the
                    // composition.
                    LaunchedEffect(it) { onPhoneNumber(it.phoneNumber) }
                }
                is InitializeState.KeyActivatedElsewhere -> {
                    isLoading = false
                    // This branch carries no data and only signals the caller. Like the branch
                    // above, it relies on the keyed effect instead of calling the callback
                    // directly during composition.
                    LaunchedEffect(it) { onKeyActivatedElsewhere() }
                }
                else -> isLoading = false
            }
        }
    }
}
