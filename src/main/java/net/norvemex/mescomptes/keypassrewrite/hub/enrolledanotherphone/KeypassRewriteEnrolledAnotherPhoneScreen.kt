/*
 * Renders one scrollable status screen: a white card with a title, a checked chip, several
 * resource texts, the given device name and a primary button, followed by a separate white menu
 * row. The only data input is deviceName. The two click lambdas are handed unchanged to the button
 * and the menu row, so the caller decides what each click does. No state is kept here.
 */
package net.norvemex.mescomptes.keypassrewrite.hub.enrolledanotherphone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.resolveColorAttribute
import fr.lorveto.shared.android.util.ResourceUtils
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.keypassrewrite.components.KeypassChipText
import net.norvemex.mescomptes.keypassrewrite.components.KeypassMenuItem

/**
 * Both callbacks default to no-ops, so a caller may leave either one out. deviceName has no
 * default and must always be passed; an empty string still leaves an empty line with its 5dp top
 * padding.
 */
@Composable
fun KeypassRewriteEnrolledAnotherPhoneScreen(
    modifier: Modifier = Modifier,
    onMenuItemClick: () -> Unit = {},
    onPrimaryButtonClick: () -> Unit = {},
    deviceName: String,
) {
    // The caller's modifier comes first, so fillMaxSize and the theme's primary-colour background
    // are applied after whatever the caller set. That colour shows wherever the white blocks don't
    // cover, such as the 15dp gap above the menu row.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(color = resolveColorAttribute(android.R.attr.colorPrimary)),
    ) {
        // Everything sits in a single item, so the lazy list composes this whole block at once and
        // the screen scrolls as one unit.
        item {
            Column {
                // Background comes before padding, so the white also fills the 15dp side and 25dp
                // vertical insets. Swapping the order would leave the primary colour showing
                // around the text.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = colorResource(R.color.white),
                        )
                        .padding(horizontal = 15.dp, vertical = 25.dp),
                ) {
                    // Title and chip are each centred vertically in the row, and the chip is kept
                    // 10dp from the title.
                    Row {
                        Text(
                            text = stringResource(R.string.keypass_cd_manage_title),
                            modifier = Modifier.align(Alignment.CenterVertically),
                            color = colorResource(R.color.black),
                            style = LegacyTextStyles.titleStyle,
                        )
                        // isChecked is fixed at true, so the chip always appears checked. Kotlin's
                        // uppercase() uses locale-independent rules, so the label's casing does
                        // not change with the device language.
                        KeypassChipText(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 10.dp),
                            isChecked = true,
                            text = stringResource(R.string.keypass_already_enrolled_status).uppercase(),
                        )
                    }
                    Text(
                        text = stringResource(R.string.keypass_already_enrolled_desc),
                        modifier = Modifier.padding(top = 10.dp),
                        color = colorResource(R.color.black),
                        style = AppTheme.bodyTextStyle,
                    )
                    Text(
                        text = stringResource(R.string.keypass_already_enrolled_device_label),
                        modifier = Modifier.padding(top = 30.dp),
                        color = colorResource(R.color.black),
                        style = AppTheme.bodyTextStyle,
                    )
                    // The colour is looked up from a theme attribute through the current Context
                    // at composition time, so it follows whatever theme is active.
                    Text(
                        text = deviceName,
                        modifier = Modifier.padding(top = 5.dp),
                        color = colorResource(
                            ResourceUtils.resolveColorResId(LocalContext.current, R.attr.colorBurgerMenu),
                        ),
                        style = AppTheme.highlightSubtitleBold,
                    )
                    Text(
                        text = stringResource(R.string.keypass_already_enrolled_device_question),
                        modifier = Modifier.padding(top = 23.dp),
                        color = colorResource(R.color.black),
                        style = AppTheme.highlightSubtitleBold,
                    )
                    Text(
                        text = stringResource(R.string.keypass_already_enrolled_device_info),
                        modifier = Modifier.padding(top = 10.dp),
                        color = colorResource(R.color.black),
                        style = AppTheme.bodyTextStyle,
                    )
                    // Column children align to the start by default. align(CenterHorizontally)
                    // centres the text block, and TextAlign.Center centres each wrapped line
                    // inside it; both are needed when the text spans several lines.
                    Text(
                        text = stringResource(R.string.keypass_already_enrolled_device_question_two),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 35.dp),
                        color = colorResource(R.color.black),
                        textAlign = TextAlign.Center,
                        style = LegacyTextStyles.titleStyle,
                    )
                    MCButtons.PrimaryButton(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .align(Alignment.CenterHorizontally),
                        text = stringResource(R.string.keypass_already_enrolled_device_button),
                        onClick = onPrimaryButtonClick,
                    )
                }
                // Padding comes before background, so the 15dp top gap stays outside the white.
                // The LazyColumn's primary colour shows through it as a strip separating the card
                // from this row.
                KeypassMenuItem(
                    modifier = Modifier
                        .padding(top = 15.dp)
                        .background(
                            color = colorResource(R.color.white),
                        ),
                    label = stringResource(R.string.keypass_already_enrolled_device_help),
                    iconPainter = painterResource(R.drawable.ic_infos),
                    endIconPainter = painterResource(R.drawable.ic_group_2),
                    tint = resolveColorAttribute(android.R.attr.colorAccent),
                    onClick = onMenuItemClick,
                )
            }
        }
    }
}
