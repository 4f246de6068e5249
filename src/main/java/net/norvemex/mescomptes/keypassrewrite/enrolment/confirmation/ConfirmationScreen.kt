/*
 * Draws the full-screen enrolment confirmation page: a check icon, an uppercase title, two
 * description paragraphs and a white close button, centred in one column on the accent colour.
 * Everything sits in a single LazyColumn item, so the page is vertically centred when it fits and
 * scrolls when it does not. The screen holds no state, and its only interaction is the close
 * button, which calls the onClose lambda passed in by the caller.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.confirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacySubtitleTheme
import fr.lorveto.compose.legacyui.utils.colorAccent

import java.util.Locale

import net.norvemex.mescomptes.R

/**
 * With the default onClose the close button does nothing, so a caller must pass a handler to react
 * to it.
 */
@Composable
fun ConfirmationScreen(
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
) {
    // Arrangement.Center only applies while the single item is shorter than the viewport; on small
    // screens the tall button padding pushes the content past the bottom, and the list scrolls
    // instead.
    LazyColumn(
        modifier =
            modifier
                .fillMaxSize()
                .background(color = colorAccent()),
        verticalArrangement = Arrangement.Center,
        content = {
            item {
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services skip it and the title carries the meaning.
                    Image(painterResource(R.drawable.ic_check_white),
                        contentDescription = null,
                        modifier = Modifier.size(72.dp),
                    )
                    // Uppercasing with Locale.ROOT keeps the case mapping independent of the
                    // device language; for example, a lowercase i never becomes a dotted capital
                    // under a Turkish locale.
                    Text(
                        modifier =
                            Modifier
                                .padding(top = 20.dp),
                        text = stringResource(R.string.keypass_en05_bis_label).uppercase(Locale.ROOT),
                        style = LegacySubtitleTheme.h1,
                        color = colorResource(id = R.color.white),
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        modifier =
                            Modifier
                                .padding(top = 30.dp),
                        text = stringResource(R.string.keypass_en05_bis_desc1),
                        style = AppTheme.b1,
                        color = colorResource(id = R.color.white),
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        modifier =
                            Modifier
                                .padding(top = 30.dp),
                        text = stringResource(R.string.keypass_en05_bis_desc2),
                        style = AppTheme.b1,
                        color = colorResource(id = R.color.white),
                        textAlign = TextAlign.Center,
                    )

                    // The 200dp top padding separates the button from the text block and is the
                    // main reason the column can grow taller than the screen.
                    MCButtons.WhiteButton(
                        modifier = Modifier.padding(top = 200.dp),
                        text = stringResource(R.string.keypass_button_close),
                        onClick = onClose,
                    )
                }
            }
        },
    )
}
