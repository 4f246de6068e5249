/*
 * Renders the screen for a user with no key enrolled. It is a full-size Box holding a scrollable
 * column of an illustration, explanatory texts, a tinted help block and an activate button. After
 * the layout, the InitializeState supplied by the caller decides whether the button is enabled,
 * shows an error dialog, or forwards the phone number or the activated-elsewhere event through the
 * callbacks. The button only reports clicks upward, and the resulting progress comes back as a new
 * state value passed in by the caller.
 */
package net.norvemex.mescomptes.keypassrewrite.hub.notenrolled

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.lorveto.compose.legacyui.composable.button.MCLoadingButton
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.keypass.rewrite.viewmodel.initialize.InitializeState
import fr.lorveto.shared.android.util.ResourceUtils
import net.norvemex.mescomptes.R

@Composable
fun KeypassRewriteNotEnrolledScreen(
    modifier: Modifier = Modifier,
    state: InitializeState,
    onActivateClicked: () -> Unit,
    onPhoneNumber: (String) -> Unit = {},
    onKeyActivatedElsewhere: () -> Unit = {},
) {
    // Remembered across recompositions and false on the first pass, so the button starts disabled.
    // The when block below writes it after the button has already been composed in the same pass.
    // For example, with state Loading the first pass draws a disabled button and then sets true,
    // and the button shows as enabled on the following recomposition.
    var isActivateEnabled by remember { mutableStateOf(false) }
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // A single item holds all the content, so the whole page scrolls as one block when it is
        // taller than the screen.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white))
        ) {
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The drawable is resolved from a theme attribute rather than a fixed
                    // resource, so which image appears depends on the active theme. It is clipped
                    // to a 120dp circle.
                    Image(
                        painter = painterResource(
                            ResourceUtils.resolveDrawableResId(LocalContext.current, R.attr.keypass_ic_activation_cd)
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(120.dp)
                    )

                    Text(
                        text = stringResource(id = R.string.keypass_profile01_status),
                        modifier = Modifier.padding(top = 32.dp),
                        color = colorResource(id = R.color.black),
                        textAlign = TextAlign.Center,
                        style = LegacyTextStyles.title()
                    )

                    Text(
                        text = stringResource(id = R.string.keypass_profile01_description),
                        modifier = Modifier.padding(top = 16.dp),
                        color = colorResource(id = R.color.black),
                        style = AppTheme.body()
                    )

                    Text(
                        text = stringResource(id = R.string.keypass_profile01_info),
                        modifier = Modifier.padding(top = 24.dp),
                        color = colorResource(id = R.color.black),
                        style = AppTheme.body()
                    )

                    // Aligned to Start, which overrides the parent column's horizontal centering
                    // for this text only. The explicit 19sp line height spaces out its lines.
                    Text(
                        text = stringResource(id = R.string.keypass_profile01_list),
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(top = 8.dp),
                        color = colorResource(id = R.color.black),
                        lineHeight = 19.sp,
                        style = AppTheme.body()
                    )

                    // Help block
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp)
                            .background(
                                color = colorResource(
                                    id = ResourceUtils.resolveColorResId(LocalContext.current, R.attr.colorAccentLight)
                                ),
                                shape = RoundedCornerShape(4.dp)
                            )
                    ) {

                        // The header row of the help block carries only horizontal and top
                        // padding. The block's bottom spacing comes from the description text
                        // below it.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .padding(top = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The tint comes from the platform colorAccent attribute of the
                            // current theme, while the block background uses the app's
                            // colorAccentLight attribute.
                            Image(
                                painter = painterResource(id = R.drawable.ic_idea_hints),
                                contentDescription = null,
                                modifier = Modifier.padding(end = 8.dp),
                                colorFilter = ColorFilter.tint(
                                    colorResource(
                                        id = ResourceUtils.resolveColorResId(
                                            LocalContext.current,
                                            android.R.attr.colorAccent
                                        )
                                    )
                                )
                            )

                            Text(
                                text = stringResource(id = R.string.keypass_profile01_help_bloc_title),
                                color = colorResource(id = R.color.black),
                                style = LegacyTextStyles.sectionTitleStyle
                            )
                        }

                        Text(
                            text = stringResource(id = R.string.keypass_profile01_help_bloc_desc),
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 16.dp),
                            color = colorResource(id = R.color.black),
                            style = AppTheme.body()
                        )
                    }

                    // Whether the button is clickable depends only on isActivateEnabled, and a
                    // click simply calls onActivateClicked with no further checks here.
                    MCLoadingButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 24.dp),
                        text = stringResource(id = R.string.keypass_profile01_activate),
                        enabled = isActivateEnabled,
                        onClick = { onActivateClicked() }
                    )
                }
            }
        }

        // Placed after the LazyColumn so that anything a branch composes sits inside the same Box
        // as the list. Every branch writes isActivateEnabled, and any state not listed falls to
        // the else branch, which disables the button.
        when (state) {
            is InitializeState.Loading -> {
                // Loading is the only state that enables the activate button.
                isActivateEnabled = true
            }
            is InitializeState.ErrorWithMessage ->  {
                isActivateEnabled = false
                // The dialog stays composed for as long as the caller keeps passing
                // ErrorWithMessage, and it displays the message carried by that state.
                MCCommonGeneralErrorDialog(
                    title = stringResource(R.string.keypass_title_digital_key),
                    message = state.message,
                    confirmText = stringResource(R.string.keypass_button_close).uppercase()
                )
            }
            is InitializeState.EnrolmentInitialized -> {
                isActivateEnabled = false
                // Keyed on Unit, so the effect runs once when this branch enters composition,
                // using the state captured at that moment. If a later EnrolmentInitialized value
                // with a different phone number arrives while this branch is still composed, the
                // key does not change and onPhoneNumber is not called again.
                LaunchedEffect(Unit) {
                    onPhoneNumber(state.phoneNumber)
                }
            }

            is InitializeState.KeyActivatedElsewhere -> {
                isActivateEnabled = false
                // Uses the same run-once pattern as the branch above. With the default parameter
                // the callback does nothing, so the screen only disables the button.
                LaunchedEffect(Unit) {
                    onKeyActivatedElsewhere()
                }
            }
            else -> isActivateEnabled = false
        }
    }

}
