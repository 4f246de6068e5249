/*
 * Draws a static, scrollable help page about changing phone: an illustration, a title and
 * description, three numbered steps with a note under the last, a tinted info block, and a close
 * button. Everything sits in a single LazyColumn item, so the whole page scrolls as one unit
 * rather than being split into separately composed rows. All text comes from string resources,
 * while the illustration and title color are looked up through theme attributes so they follow the
 * current theme. Apart from the modifier, the only input is onCloseClick, which the close button
 * invokes unchanged, and the screen keeps no state of its own.
 */
package net.norvemex.mescomptes.keypassrewrite.hub.enrolled.changephone

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacySubtitleTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.colorWindowBackground
import fr.lorveto.shared.android.util.ResourceUtils
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.keypassrewrite.components.NumberedTextItem

/**
 * The caller's modifier is applied before fillMaxSize and the white background, so any padding
 * passed in insets the whole page, background included.
 */
@Composable
fun KeypassRewriteChangePhoneScreen(modifier: Modifier = Modifier, onCloseClick: () -> Unit) {


    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white))
    ) {
        // Wrapping every child in one Column, rather than emitting several items, lets them all
        // share the 16dp padding and start alignment set below.
        item {

            // Children default to start alignment; the illustration, title and button override it
            // with align(CenterHorizontally), which is only available inside this ColumnScope.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Illustration and title color are resolved from theme attributes
                Image(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 59.dp)
                        .width(120.dp),
                    painter = painterResource(
                        ResourceUtils.resolveDrawableResId(
                            LocalContext.current,
                            R.attr.keypass_ic_help_transfer
                        )
                    ),
                    contentDescription = null
                )

                // The title is centered both as a box and as text, so a title that wraps keeps
                // each line centered; its color comes from the colorBurgerMenu theme attribute,
                // resolved at composition time.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 40.dp),
                    text = stringResource(id = R.string.keypass_help_mobile_change_title),
                    color = colorResource(
                        ResourceUtils.resolveColorResId(
                            LocalContext.current,
                            R.attr.colorBurgerMenu
                        )
                    ),
                    textAlign = TextAlign.Center,
                    style = LegacySubtitleTheme.textStyle
                )

                // TextAlign.Center is set here, but the text is not aligned as a box and has no
                // fillMaxWidth, so a short single line sits at the start and centering only shows
                // once it wraps onto several lines.
                Text(
                    modifier = Modifier
                        .padding(top = 8.dp),
                    text = stringResource(id = R.string.keypass_help_mobile_change_desc),
                    color = colorResource(id = R.color.black),
                    textAlign = TextAlign.Center,
                    style = LegacyTextStyles.body()
                )

                // Heading for the numbered steps, left-aligned, with a larger 48dp gap separating
                // it from the introduction above.
                Text(
                    modifier = Modifier
                        .padding(top = 48.dp),
                    text = stringResource(id = R.string.keypass_help_mobile_change_activate),
                    color = colorResource(id = R.color.black),
                    style = LegacyTextStyles.body()
                )
                // Each step's marker is passed as text from a string resource rather than as a
                // number, alongside its label.
                NumberedTextItem(
                    modifier = Modifier.padding(top = 25.dp),
                    label = stringResource(id = R.string.keypass_help_mobile_change_label_one),
                    number = stringResource(id = R.string.keypass_help_mobile_change_ic_one)
                )
                NumberedTextItem(
                    modifier = Modifier.padding(top = 25.dp),
                    label = stringResource(id = R.string.keypass_help_mobile_change_label_two),
                    number = stringResource(id = R.string.keypass_help_mobile_change_ic_two)
                )

                NumberedTextItem(
                    modifier = Modifier.padding(top = 25.dp),
                    label = stringResource(id = R.string.keypass_help_mobile_change_label_three),
                    number = stringResource(id = R.string.keypass_help_mobile_change_ic_three)
                )

                // The 46dp start inset indents this gray caption beneath the third step instead of
                // placing it at the column's edge.
                Text(
                    modifier = Modifier.padding(
                        start = 46.dp,
                        top = 8.dp
                    ),
                    text = stringResource(id = R.string.keypass_help_mobile_change_label_three_bis),
                    color = colorResource(id = R.color.doveGray),
                    style = AppTheme.captionStyle()
                )

                // Order matters: padding(top) comes before background, so the 32dp gap stays
                // outside the rounded, window-colored block instead of being painted.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp)
                        .background(colorWindowBackground(), RoundedCornerShape(4.dp)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // The SrcIn tint recolors the icon's opaque pixels gray while keeping its
                    // shape and transparent areas.
                    Image(
                        painter = painterResource(id = R.drawable.ic_infos),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 16.dp
                            ),
                        colorFilter = ColorFilter.tint(
                            color = colorResource(
                                id = R.color.doveGray
                            ), blendMode = BlendMode.SrcIn
                        )
                    )

                    // This inner column has its own 16dp padding, so the block's title and
                    // description sit beside the icon, spaced away from its edge.
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(id = R.string.keypass_help_mobile_change_bloc_title),
                            color = colorResource(id = R.color.black),
                            style = LegacyTextStyles.body()
                        )
                        Text(
                            modifier = Modifier.padding(
                                top = 8.dp
                            ),
                            text = stringResource(id = R.string.keypass_help_mobile_change_bloc_desc),
                            color = colorResource(id = R.color.black),
                            style = AppTheme.captionStyle()
                        )
                    }

                }

                // The close button forwards onCloseClick as is; in the activity, that call
                // finishes the screen.
                MCButtons.PrimaryButton(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .align(Alignment.CenterHorizontally),
                    text = stringResource(id = R.string.common_close),
                    onClick = onCloseClick
                )
            }

        }
    }
}
