/*
 * Draws step two of keypass activation: a subtitle, a tinted mail icon, three instruction
 * paragraphs, a spinner and a tappable "not received" text, with extra behaviour layered on
 * depending on the state passed in. The caller owns the state, and the screen only reads it and
 * reports back through two callbacks, both of which do nothing by default. The list content never
 * changes. Only the Success and ErrorWithMessage states add behaviour: Success fires onSuccess
 * from an effect, and ErrorWithMessage adds an error dialog.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.step2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.utils.colorAttribute
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.step2.ActivationStep2State
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.keypassrewrite.enrolment.component.KeypassActivationSubTitle
import net.norvemex.mescomptes.ui.composable.BnppCircularIndicator

/**
 * Stateless: the screen keeps no state of its own, so what it shows for the state depends entirely
 * on the state value the caller passes in on each recomposition.
 */
@Composable
fun KeypassRewriteActivationStep2Screen(
    modifier: Modifier = Modifier,
    state: ActivationStep2State,
    onSuccess: () -> Unit = {},
    onNotReceive: () -> Unit = {},
) {
    // The when block further down is emitted inside this Box after the LazyColumn, so anything it
    // draws sits on top of the list content.
    Box(
        modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.white)),
        contentAlignment = Alignment.Center
    ) {
        // The list holds a single item, which takes the full viewport size through
        // fillParentMaxSize.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            item {
                // Because the Column is as tall as the viewport, the weighted Box below gets
                // whatever height the subtitle, icon and texts leave over.
                Column(
                    Modifier.fillMaxWidth().fillParentMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Kotlin's uppercase() uses locale-independent rules, so the casing does not
                    // change with the device language.
                    KeypassActivationSubTitle(
                        step = stringResource(id = R.string.keypass_otp_sub_label_step_two),
                        text = stringResource(R.string.keypass_otp_sub_label).uppercase()
                    )
                    // A null contentDescription makes accessibility services skip the icon. Its
                    // tint is read from the theme's colorAccent attribute, not from a fixed
                    // colour.
                    Image(
                        painter = painterResource(id = R.drawable.ic_mail_28dp),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 40.dp).width(70.dp),
                        colorFilter = ColorFilter.tint(
                            color = colorAttribute(android.R.attr.colorAccent)
                        )
                    )
                    // All three paragraphs share this styling: 20dp above each one and 36dp of
                    // side padding, applied in that order.
                    Text(
                        text = stringResource(id = R.string.keypass_enrolment_auto_otp_activate_text_first),
                        modifier = Modifier.padding(top = 20.dp).padding(horizontal = 36.dp),
                        color = colorResource(id = R.color.text_lightGrey),
                        textAlign = TextAlign.Center,
                        style = AppTheme.bodyTextStyle,
                    )
                    Text(
                        text = stringResource(id = R.string.keypass_enrolment_auto_otp_activate_text_second),
                        modifier = Modifier.padding(top = 20.dp).padding(horizontal = 36.dp),
                        color = colorResource(id = R.color.text_lightGrey),
                        textAlign = TextAlign.Center,
                        style = AppTheme.bodyTextStyle,
                    )
                    Text(
                        text = stringResource(id = R.string.keypass_enrolment_auto_otp_activate_text_third),
                        modifier = Modifier.padding(top = 20.dp).padding(horizontal = 36.dp),
                        color = colorResource(id = R.color.text_lightGrey),
                        textAlign = TextAlign.Center,
                        style = AppTheme.bodyTextStyle,
                    )
                    // weight(1f) stretches this Box over the leftover height. The spinner
                    // therefore centres in that space, and the text is pinned 24dp above the
                    // bottom.
                    Box(
                        modifier = Modifier
                            .padding(bottom = 24.dp)
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        // The spinner is shown for every state, not only Loading, because nothing
                        // here checks the state.
                        BnppCircularIndicator(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .width(50.dp)
                        )
                        // Only the text's own bounds respond to taps. Each tap calls onNotReceive,
                        // with no check of the current state.
                        Text(
                            text = stringResource(id = R.string.keypass_enrolment_auto_otp_not_receive_button),
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .clickable(onClick = { onNotReceive() }),
                            color = colorResource(id = R.color.text_lightGrey),
                            style = AppTheme.caption,
                        )
                    }
                }
            }
        }
        // The Loading case adds nothing, so the layout above is all the user sees until the state
        // moves on.
        when (state) {
            is ActivationStep2State.Success -> {
                // onSuccess is called from an effect keyed on the state, so it runs once when the
                // state becomes Success rather than on every recomposition.
                LaunchedEffect(state) {
                    // A Success value that is not equal to the previous one restarts the effect,
                    // which means onSuccess runs again.
                    onSuccess()
                }
            }
            is ActivationStep2State.Loading -> {
            }
            is ActivationStep2State.ErrorWithMessage -> {
                // The dialog stays in composition for as long as the state remains
                // ErrorWithMessage. Its text comes straight from that state.
                MCCommonGeneralErrorDialog(message = state.message)
            }
        }
    }
}
